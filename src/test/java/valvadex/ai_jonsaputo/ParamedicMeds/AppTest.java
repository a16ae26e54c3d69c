package valvadex.ai_jonsaputo.ParamedicMeds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app's screens as Android would, and answers its modal dialogs as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final String[] ACTIVITIES = {"main", "drugscreen", "custdrug", "adddrug", "notes", "infusion", "calculators", "custmydrug", "helpscreen", "mydrugscreen", "advert", "ivpushcalc"};
	private Thread answering;

	/** A new process: the activities' process globals start again. */
	@Before
	public void newProcess() throws Exception {
		for (String name : ACTIVITIES) {
			Class<?> c = Class.forName(getClass().getPackage().getName() + "." + name);
			c.getDeclaredField("isFirst").setBoolean(null, true);
			c.getDeclaredField("mostCurrent").set(null, null);
		}
		java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
	}

	@After
	public void stopAnswering() {
		if (answering != null)
			answering.interrupt();
	}

	/** Builds the activity, lays it out and runs its create and resume subs. */
	static <T extends Activity> T start(Class<T> activity, Intent intent) {
		T a = Robolectric.buildActivity(activity, intent).setup().get();
		idle();
		return a;
	}

	static <T extends Activity> T start(Class<T> activity) {
		return start(activity, null);
	}

	/** Starts the activity that the given one asked for last, as Android would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T startNext(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** Answers the next modal dialogs in turn, from another thread, once each shows. */
	@SafeVarargs
	final void answer(Consumer<AlertDialog>... actions) {
		Dialog before = ShadowDialog.getLatestDialog();
		answering = new Thread(() -> {
			Dialog last = before;
			try {
				for (Consumer<AlertDialog> action : actions) {
					Dialog d;
					for (int waited = 0; (d = ShadowDialog.getLatestDialog()) == last || !(d instanceof AlertDialog) || d instanceof ProgressDialog || !d.isShowing(); waited += 10) {
						if (waited > 10000)
							return;
						Thread.sleep(10);
					}
					AlertDialog dialog = (AlertDialog) d;
					new Handler(Looper.getMainLooper()).post(() -> action.accept(dialog));
					last = d;
				}
			} catch (InterruptedException e) {
				return;
			}
		});
		answering.start();
	}

	static Consumer<AlertDialog> button(int which) {
		return d -> d.getButton(which).performClick();
	}

	static Consumer<AlertDialog> item(int index) {
		return d -> d.getListView().performItemClick(null, index, index);
	}

	/** The first view of the type under the root, depth first. */
	static <V extends View> V find(View root, Class<V> type) {
		if (type.isInstance(root))
			return type.cast(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			V v = find(((ViewGroup) root).getChildAt(i), type);
			if (v != null)
				return v;
		}
		return null;
	}
}
