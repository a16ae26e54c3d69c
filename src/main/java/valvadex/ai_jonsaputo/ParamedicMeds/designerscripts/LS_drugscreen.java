/*
 * Lays out a drug-detail layout as pairs of views: each header label spans the full width, and its
 * content label is indented ten scaled units with its width cut by that same amount. As a result,
 * every content label ends exactly at the right edge. A view name that is missing from the map
 * makes the lookup return null, and the setter then throws.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_drugscreen
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Headers keep a left of their own and take only the full width.
		views.get("lbladultdoseheader").vw.setWidth((int)((width)*1d));
		// The content indent is 10 times scale, for example 20 when scale is 2.
		views.get("lbladultdose").vw.setLeft((int)((10d)*scale));
		// The width subtracts the indent, so that left plus width equals the total width: a width
		// of 720 at scale 2 gives 700, ending at pixel 720.
		views.get("lbladultdose").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblclass").vw.setLeft((int)((10d)*scale));
		views.get("lblclass").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblclassheader").vw.setWidth((int)((width)*1d));
		views.get("lbldrugname").vw.setLeft((int)((10d)*scale));
		views.get("lbldrugname").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lbldrugnameheader").vw.setWidth((int)((width)*1d));
		views.get("lblindications").vw.setLeft((int)((10d)*scale));
		views.get("lblindications").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblindicationsheader").vw.setWidth((int)((width)*1d));
		views.get("lblnotes").vw.setLeft((int)((10d)*scale));
		views.get("lblnotes").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblnotesheader").vw.setWidth((int)((width)*1d));
		views.get("lblsideeffects").vw.setLeft((int)((10d)*scale));
		views.get("lblsideeffects").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblsideeffectsheader").vw.setWidth((int)((width)*1d));
		views.get("lblprecautions").vw.setLeft((int)((10d)*scale));
		views.get("lblprecautions").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblprecautionsheader").vw.setWidth((int)((width)*1d));
		views.get("lblactions").vw.setLeft((int)((10d)*scale));
		views.get("lblactions").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblactionsheader").vw.setWidth((int)((width)*1d));
		views.get("lblcontra").vw.setLeft((int)((10d)*scale));
		views.get("lblcontra").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblcontraheader").vw.setWidth((int)((width)*1d));
		views.get("lblroutes").vw.setLeft((int)((10d)*scale));
		views.get("lblroutes").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblroutesheader").vw.setWidth((int)((width)*1d));
		views.get("lblpedsdose").vw.setLeft((int)((10d)*scale));
		views.get("lblpedsdose").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblpedsdoseheader").vw.setWidth((int)((width)*1d));
	}
}
