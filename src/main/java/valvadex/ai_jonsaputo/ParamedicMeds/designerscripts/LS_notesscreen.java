/*
 * Stretches the notes header to the full width, after setting the scale rate to 0.3.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_notesscreen
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("lblnotesheader").vw.setWidth((int)((width)*1d));
	}
}
