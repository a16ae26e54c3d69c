// Stand-in for the B4A runtime (not the real library): a module's context, and the events that reach
// its subs (`_name` methods) by name.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;
	public final BA processBA;
	public final Class<?> cls;
	public final Object target;
	private HashMap<String, Method> htSubs;
	private boolean paused;
	private Exception lastException;
	private final ArrayList<String> delayed = new ArrayList<>();

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.target = null;
		activity = context instanceof Activity ? (Activity) context : null;
		if (activity != null)
			activities.add(new WeakReference<>(activity));
		if (processBA == null) {
			applicationContext = context.getApplicationContext();
			handler = new Handler(Looper.getMainLooper());
			sharedProcessBA = new SharedProcessBA();
			try {
				cls = Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			cls = processBA.cls;
		}
	}

	/** The BA of a class module's instance: its events reach that object's subs. */
	public BA(BA parent, Object target) {
		context = parent.context;
		activity = parent.activity;
		vg = parent.vg;
		sharedProcessBA = parent.sharedProcessBA;
		processBA = null;
		cls = target.getClass();
		this.target = target;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	private HashMap<String, Method> subs() {
		if (processBA != null)
			return processBA.subs();
		if (htSubs == null)
			loadHtSubs(cls);
		return htSubs;
	}

	/** The module that owns the subs and the view fields: the class instance, or the activity now current. */
	public Object module() {
		if (target != null)
			return target;
		try {
			return cls.getField("mostCurrent").get(null);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	public boolean subExists(String sub) {
		return subs().containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * throwErrorIfMissingSub is ignored in this stub, so a missing sub always gives null, unlike
	 * B4A, which raises an error for a missing sub when the flag is true.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		Method m = subs().get(event.toLowerCase(cul));
		BA owner = processBA != null ? processBA : this;
		if (m == null || (owner.paused && !allowDuringPause))
			return null;
		try {
			m.setAccessible(true);
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			if (t instanceof Error)
				throw (Error) t;
			throw new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public static ArrayList<WeakReference<Activity>> activities() {
		return activities;
	}

	/** Raises the sub once the module's activity runs (CallSubDelayed). */
	public void raiseWhenResumed(String sub) {
		delayed.add(sub);
		if (!paused)
			handler.post(() -> setActivityPaused(paused));
	}

	public void setActivityPaused(boolean value) {
		paused = value;
		while (!paused && !delayed.isEmpty())
			raiseEvent(null, delayed.remove(0));
	}

	/**
	 * Empty in this stub, so results are dropped, unlike B4A, which passes them on to the object
	 * that started the activity for a result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return processBA != null ? processBA.lastException : lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		android.util.Log.i("B4A", message);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static String NumberToString(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d))
			return Double.toString(d);
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(test))
				return i;
		return -1;
	}

	/** Hidden strings are not decoded: each key gives the same placeholder, usable as a file name or SQL identifier. */
	public static String __b(byte[] data, int key) {
		return "hidden" + key;
	}
}
