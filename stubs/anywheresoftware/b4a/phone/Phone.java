// Stand-in for the B4A runtime (not the real library): the phone's resources and keyboard.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class Phone {
	public Drawable GetResourceDrawable(int resourceId) {
		return BA.applicationContext.getResources().getDrawable(resourceId, null);
	}

	public void HideKeyboard(ActivityWrapper activity) {
		((InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(activity.getObject().getWindowToken(), 0);
	}
}
