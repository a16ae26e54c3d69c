// Stand-in for the B4A runtime (not the real library): the keywords that the project's code calls, on
// Android's own API. Msgbox, Msgbox2 and InputList are modal: they return once the user has answered.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final File File = null;
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
	private static ProgressDialog progress;

	public static class DialogResponse {
		public static final int POSITIVE = -1;
		public static final int CANCEL = -3;
		public static final int NEGATIVE = -2;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static double Round2(double number, int digits) {
		double shift = Math.pow(10, digits);
		return Math.round(number * shift) / shift;
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		return bitmap;
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity));
	}

	/** Calls the sub of an activity module (given by its class), as a class module raises its events. */
	public static Object CallSubNew(BA ba, Object module, String sub) throws ReflectiveOperationException {
		return processBA(module).raiseEvent(null, sub);
	}

	public static Object CallSubNew2(BA ba, Object module, String sub, Object argument) throws ReflectiveOperationException {
		return processBA(module).raiseEvent(null, sub, argument);
	}

	private static BA processBA(Object module) throws ReflectiveOperationException {
		return (BA) ((Class<?>) module).getField("processBA").get(null);
	}

	/** Calls the sub of an activity module once it runs; a paused one is started first. */
	public static void CallSubDelayed(BA ba, Object module, String sub) throws ReflectiveOperationException {
		processBA(module).raiseWhenResumed(sub);
		if (((Class<?>) module).getField("mostCurrent").get(null) == null)
			StartActivity(ba, module);
	}

	/** Finishes every activity of the app; the process (and a test's JVM) goes on. */
	public static void ExitApplication() {
		for (WeakReference<Activity> a : BA.activities())
			if (a.get() != null)
				a.get().finish();
	}

	/** Runs the messages that are already due, as B4A's DoEvents does. */
	public static void DoEvents() {
		Msgbox.runQueue(() -> Looper.myQueue().isIdle());
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, String text, boolean cancelable) {
		ProgressDialogHide();
		progress = ProgressDialog.show(ba.context, "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Shows the buttons whose text is not "" and returns the DialogResponse of the one pressed (CANCEL when closed). */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		int[] result = {DialogResponse.CANCEL};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		Msgbox.addButtons(b, positive, cancel, negative, (d, which) -> result[0] = which);
		Msgbox.showAndWait(b.create());
		return result[0];
	}

	/** Returns the index picked, or DialogResponse.CANCEL. */
	public static int InputList(List items, String title, int checkedItem, BA ba) {
		int[] result = {DialogResponse.CANCEL};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title);
		b.setSingleChoiceItems(texts(items), checkedItem, (d, which) -> {
			result[0] = which;
			d.dismiss();
		});
		Msgbox.showAndWait(b.create());
		return result[0];
	}

	/** Returns the indices checked, in ascending order; none when cancelled. */
	public static List InputMultiList(List items, String title, BA ba) {
		CharSequence[] texts = texts(items);
		boolean[] checked = new boolean[texts.length];
		boolean[] ok = {false};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title);
		b.setMultiChoiceItems(texts, checked, (d, which, isChecked) -> checked[which] = isChecked);
		b.setPositiveButton("OK", (d, which) -> ok[0] = true);
		Msgbox.showAndWait(b.create());
		List result = new List();
		result.Initialize();
		for (int i = 0; ok[0] && i < checked.length; i++)
			if (checked[i])
				result.Add(i);
		return result;
	}

	private static CharSequence[] texts(List items) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		return texts;
	}
}
