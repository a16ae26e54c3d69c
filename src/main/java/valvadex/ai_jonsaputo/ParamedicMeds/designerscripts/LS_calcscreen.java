/*
 * Pins the adult and paediatric dose headers to the top-left corner of the calculator layout,
 * after setting the scale rate to 0.3.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_calcscreen
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Zero times any scale is 0, so both headers sit at left 0 and top 0 on every screen size.
		views.get("lbldoseheader").vw.setLeft((int)((0d)*scale));
		views.get("lbldoseheader").vw.setTop((int)((0d)*scale));
		views.get("lblpedsdoseheader").vw.setLeft((int)((0d)*scale));
		views.get("lblpedsdoseheader").vw.setTop((int)((0d)*scale));
	}
}
