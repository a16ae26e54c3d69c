/*
 * Stretches three header labels to the full width and indents the drug-name label by ten scaled
 * units. Each name looked up must exist in the map.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_custmydrugscreen
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("lbladultdoseheader").vw.setWidth((int)((width)*1d));
		views.get("lbldruginfoheader").vw.setWidth((int)((width)*1d));
		// The indent scales with density: scale 2 puts the label at left 20.
		views.get("lbldrugname").vw.setLeft((int)((10d)*scale));
		views.get("lbldrugname").vw.setWidth((int)((width)*1d));
		views.get("lbldrugnameheader").vw.setWidth((int)((width)*1d));
	}
}
