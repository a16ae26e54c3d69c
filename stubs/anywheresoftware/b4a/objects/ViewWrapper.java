// Stand-in for the B4A runtime (not the real library): a view, placed by its layout parameters, whose
// click and long-click events reach the subs `_<event name>_click` and `_<event name>_longclick`.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	public void innerInitialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		if (ba.subExists(this.eventName + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(getObject(), this.eventName + "_click"));
		if (ba.subExists(this.eventName + "_longclick"))
			getObject().setOnLongClickListener(v -> {
				ba.raiseEvent(getObject(), this.eventName + "_longclick");
				return true;
			});
	}

	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			getObject().setLayoutParams(lp = new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
		return lp;
	}

	public int getLeft() {
		return params() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) params()).x : getObject().getLeft();
	}

	public void setLeft(int left) {
		if (params() instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) params()).x = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return params() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) params()).y : getObject().getTop();
	}

	public void setTop(int top) {
		if (params() instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) params()).y = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
}
