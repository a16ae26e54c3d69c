/*
 * Scales every view in the map first. It then pins the title bar to the top across the full width,
 * puts the title at left 0 and right-aligns the menu image.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_title
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// This runs before the explicit placements, so for the views and properties set below,
		// those values replace the scaled ones.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("pnlab").vw.setTop((int)(0));
		views.get("pnlab").vw.setWidth((int)((width)*1d));
		views.get("lbltitle").vw.setLeft((int)(0));
		views.get("imgmenu").vw.setLeft((int)((width)*1d-views.get("imgmenu").vw.getWidth()));
	}
}
