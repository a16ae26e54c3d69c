// Stand-in for the B4A runtime (not the real library): modal dialogs that wait for their answer by running
// the main message queue until the dialog closes.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog visible;

	/** Closes the dialog that is showing, as B4A does when its activity pauses. */
	public static void dismiss(boolean activityPausing) {
		if (visible != null) {
			isDismissing = true;
			visible.dismiss();
		}
	}

	/** Adds the buttons whose text is not "", each answering through the one listener. */
	public static void addButtons(AlertDialog.Builder b, String positive, String cancel, String negative, DialogInterface.OnClickListener answer) {
		if (positive.length() > 0)
			b.setPositiveButton(positive, answer);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, answer);
		if (negative.length() > 0)
			b.setNegativeButton(negative, answer);
	}

	public static void showAndWait(Dialog dialog) {
		boolean[] closed = {false};
		dialog.setOnDismissListener(d -> closed[0] = true);
		Dialog outer = visible;
		visible = dialog;
		dialog.show();
		try {
			runQueue(() -> closed[0]);
		} finally {
			visible = outer;
		}
	}

	/** Dispatches the main queue's messages until done() holds. */
	public static void runQueue(BooleanSupplier done) {
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			next.setAccessible(true);
			recycle.setAccessible(true);
			while (!done.getAsBoolean()) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					return;
				m.getTarget().dispatchMessage(m);
				recycle.invoke(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
