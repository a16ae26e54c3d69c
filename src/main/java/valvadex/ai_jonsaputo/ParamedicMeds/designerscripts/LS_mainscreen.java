/*
 * Builds the main screen from top to bottom. A bar sits at the origin across the full width, two
 * tab labels split the row below it, and two lists share the space that remains. Each later
 * placement reads the size or position of a view set earlier, so the order of the statements
 * matters.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_mainscreen
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("pnlab").vw.setTop((int)(0));
		views.get("pnlab").vw.setLeft((int)(0));
		views.get("pnlab").vw.setWidth((int)((width)*1d));
		// Right-aligns the menu image by subtracting its current width from the total width.
		views.get("imgmenu").vw.setLeft((int)((width)*1d-views.get("imgmenu").vw.getWidth()));
		views.get("lblmaindrugs").vw.setLeft((int)(0));
		// The tab row starts directly under the bar, using the bar's height as it stands at this
		// point.
		views.get("lblmaindrugs").vw.setTop((int)(views.get("pnlab").vw.getHeight()));
		views.get("lblmaindrugs").vw.setWidth((int)((width)*0.5d));
		// The second tab starts where the first one ends, so the two halves meet without a gap.
		views.get("lblmydrugs").vw.setLeft((int)(views.get("lblmaindrugs").vw.getWidth()));
		views.get("lblmydrugs").vw.setTop((int)(views.get("lblmaindrugs").vw.getTop()));
		views.get("lblmydrugs").vw.setWidth((int)((width)*0.5d));
		// The list starts one scaled unit below the tabs. For example, a top of 56 and a height of
		// 48 at scale 2 give 106.
		views.get("lvmain").vw.setTop((int)(views.get("lblmaindrugs").vw.getTop()+views.get("lblmaindrugs").vw.getHeight()+(1d)*scale));
		views.get("lvmain").vw.setLeft((int)(0));
		views.get("lvmain").vw.setWidth((int)((width)*1d));
		// The height is the total height less the tab and bar heights and the one-unit gap, so the
		// list reaches the bottom of the layout.
		views.get("lvmain").vw.setHeight((int)((height)*1d-views.get("lblmaindrugs").vw.getHeight()-views.get("pnlab").vw.getHeight()-(1d)*scale));
		// Both lists get the same bounds and overlap exactly.
		views.get("lvmydrugs").vw.setTop((int)(views.get("lvmain").vw.getTop()));
		views.get("lvmydrugs").vw.setLeft((int)(0));
		views.get("lvmydrugs").vw.setWidth((int)((width)*1d));
		views.get("lvmydrugs").vw.setHeight((int)((height)*1d-views.get("lblmaindrugs").vw.getHeight()-views.get("pnlab").vw.getHeight()-(1d)*scale));
	}
}
