/*
 * Applies the header and indented-content pattern to three pairs on the personal-drug layout.
 * Headers span the full width, and each content label is indented ten scaled units with its width
 * shortened to match.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

public class LS_mydrugscreen
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("lbladultdoseheader").vw.setWidth((int)((width)*1d));
		// At scale 1.5, the left becomes 15, and the width in the next line becomes width minus
		// 15.
		views.get("lbladultdose").vw.setLeft((int)((10d)*scale));
		views.get("lbladultdose").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lbldrugname").vw.setLeft((int)((10d)*scale));
		views.get("lbldrugname").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lbldrugnameheader").vw.setWidth((int)((width)*1d));
		views.get("lblnotes").vw.setLeft((int)((10d)*scale));
		views.get("lblnotes").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lblnotesheader").vw.setWidth((int)((width)*1d));
		views.get("lbldruginfo").vw.setLeft((int)((10d)*scale));
		views.get("lbldruginfo").vw.setWidth((int)((width)*1d-(10d)*scale));
		views.get("lbldruginfoheader").vw.setWidth((int)((width)*1d));
	}
}
