/*
 * Stretches the two labels to the full width and centres the main panel horizontally, leaving the
 * panel's own width unchanged.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_calc_ivdosage
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("label1").vw.setWidth((int)((width)*1d));
		// The panel's left edge is half the width minus half its current width: a width of 720 and
		// a panel of 600 give a left of 60.
		views.get("pnlmain").vw.setLeft((int)(((0.5)*(width)-views.get("pnlmain").vw.getWidth()/2)));
		views.get("lblanswer").vw.setWidth((int)((width)*1d));
	}
}
