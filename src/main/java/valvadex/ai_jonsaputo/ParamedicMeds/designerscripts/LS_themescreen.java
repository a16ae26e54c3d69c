/*
 * Indents the example text by ten scaled units, shortens its width to match, and stretches the
 * example header to the full width.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_themescreen
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("lblexampletext").vw.setLeft((int)((10d)*scale));
		views.get("lblexampletext").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblexampleheader").vw.setWidth((int)((width)*1d));
	}
}
