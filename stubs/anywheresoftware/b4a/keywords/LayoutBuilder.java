// Stand-in for the B4A runtime (not the real library): loads res/layout/<name>.xml into a parent, binds
// each view to the module's `_<id>` field with its events, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw;

		ViewWrapperAndAnchor(ViewWrapper<View> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view by the layout's size against a 320 x 430 dip screen, at the scale rate. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double delta = (width + height) / (Common.Density * (320 + 430)) - 1;
		double scale = 1 + scaleRate * delta;
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			if (v.vw.getWidth() > 0)
				v.vw.setWidth((int) (v.vw.getWidth() * scale));
			if (v.vw.getHeight() > 0)
				v.vw.setHeight((int) (v.vw.getHeight() * scale));
		}
	}

	/**
	 * Inflates an Android XML layout resource, unlike B4A, which loads its layouts from .bal files
	 * in the assets.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent) {
		Context context = parent.getContext();
		String file = name.toLowerCase(BA.cul);
		int first = parent.getChildCount();
		LayoutInflater.from(context).inflate(context.getResources().getIdentifier(file, "layout", context.getPackageName()), parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, views);
		width = size(parent, true);
		height = size(parent, false);
		try {
			Class.forName(ba.cls.getPackage().getName() + ".designerscripts.LS_" + file)
					.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
					.invoke(null, views, width, height, Common.Density);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** The parent's set size, or else the nearest enclosing one's (a scroll view's panel takes its scroll view's width). */
	private static int size(View view, boolean width) {
		for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			int set = lp == null ? 0 : width ? lp.width : lp.height;
			int size = set > 0 ? set : width ? view.getWidth() : view.getHeight();
			if (size > 0)
				return size;
		}
		return 0;
	}

	@SuppressWarnings("unchecked")
	private static void bind(View view, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId());
			ViewWrapper<View> wrapper = null;
			Object module = ba.module();
			try {
				Field field = ba.cls.getField("_" + name);
				wrapper = (ViewWrapper<View>) field.get(module);
				if (wrapper == null) {
					wrapper = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
					field.set(module, wrapper);
				}
			} catch (ReflectiveOperationException e) {
				wrapper = new ViewWrapper<>();
			}
			wrapper.setObject(view);
			wrapper.innerInitialize(ba, name);
			views.put(name, new ViewWrapperAndAnchor(wrapper));
		}
		if (view instanceof BALayout)
			for (int i = 0; i < ((BALayout) view).getChildCount(); i++)
				bind(((BALayout) view).getChildAt(i), ba, views);
	}
}
