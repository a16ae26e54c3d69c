/*
 * Scales a designer layout by setting a scale rate, then scaling the passed view map.
 */
package valvadex.ai_jonsaputo.ParamedicMeds.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_left {
	public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Set first so scaleAll applies this rate.
		LayoutBuilder.setScaleRate(0.30);
		LayoutBuilder.scaleAll(views);
	}
}
