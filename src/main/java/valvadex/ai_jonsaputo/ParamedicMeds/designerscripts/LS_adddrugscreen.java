/*
 * Sets the layout builder's scale rate to 0.3, then stretches the adult-dose, drug-info and
 * drug-name header labels to the full width passed in.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_adddrugscreen
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("lbladultdoseheader").vw.setWidth((int)((width)*1d));
		views.get("lbldruginfoheader").vw.setWidth((int)((width)*1d));
		views.get("lbldrugnameheader").vw.setWidth((int)((width)*1d));
	}
}
