/*
 * Stretches each header label of the custom-drug layout to the full width passed in, and indents
 * the drug-name label by ten scaled units. Each lookup by name throws a NullPointerException if
 * the layout lacks that view.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_custdrugscreen
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Multiplying by 1d and casting to int keeps the width in whole pixels.
		views.get("lbladultdoseheader").vw.setWidth((int)((width)*1d));
		views.get("lblclassheader").vw.setWidth((int)((width)*1d));
		// The indent is 10 times scale, so a scale of 1.5 gives a left of 15.
		views.get("lbldrugname").vw.setLeft((int)((10d)*scale));
		views.get("lbldrugname").vw.setWidth((int)((width)*1d));
		views.get("lbldrugnameheader").vw.setWidth((int)((width)*1d));
		views.get("lblindicationsheader").vw.setWidth((int)((width)*1d));
		views.get("lblsideeffectsheader").vw.setWidth((int)((width)*1d));
		views.get("lblprecautionsheader").vw.setWidth((int)((width)*1d));
		views.get("lblactionsheader").vw.setWidth((int)((width)*1d));
		views.get("lblcontraheader").vw.setWidth((int)((width)*1d));
		views.get("lblroutesheader").vw.setWidth((int)((width)*1d));
		views.get("lblpedsdoseheader").vw.setWidth((int)((width)*1d));
	}
}
