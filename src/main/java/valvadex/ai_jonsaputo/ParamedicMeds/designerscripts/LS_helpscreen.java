/*
 * Sizes the help labels to 90% of the width and the email field to 96%, after setting the scale
 * rate to 0.3.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_helpscreen
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("lblhelp").vw.setWidth((int)((width)*0.9d));
		views.get("edthelpemail").vw.setWidth((int)((0.96)*(width)));
		views.get("lblrating").vw.setWidth((int)((width)*0.9d));
	}
}
