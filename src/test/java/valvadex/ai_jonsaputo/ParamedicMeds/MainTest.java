/*
 * Robolectric tests of main. They cover the EULA dialog on first launch and its saved answer,
 * quitting from it, the drug list's order and hide list, the tabs, the slide menu, and the close
 * prompt on Back. key sends a key-down straight to main and then idles so that posted work runs;
 * row reads a list item's two strings.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTest {
	static void key(main m, int code) {
		m.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		idle();
	}

	static String[] row(main m, int i) {
		return (String[]) m._lvmain.getObject().getItemAtPosition(i);
	}

	/** The README's run: the launcher opens main, the EULA shows; I Agree is saved and not asked again. */
	@Test
	public void launcherStartsMainAndIAgreeIsAskedOnce() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The package's launch intent is used, so the test also checks that main is what the
		// launcher starts.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		answer(d -> {
			System.out.println(shadowOf(d).getTitle() + "\n" + ((TextView) d.findViewById(android.R.id.message)).getText());
			System.out.println("[" + d.getButton(BUTTON_POSITIVE).getText() + "] [" + d.getButton(BUTTON_NEGATIVE).getText() + "] <- I Agree");
			d.getButton(BUTTON_POSITIVE).performClick();
		});
		main m = start(main.class, launch);
		ListView list = m._lvmain.getObject();
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(row(m, i)[0] + "\n    " + row(m, i)[1]);
		// The bundled database lists six drugs when nothing is hidden.
		assertEquals(6, list.getCount());
		assertEquals("Yes", Common.File.ReadMap(Common.File.getDirInternal(), "Map.dat").Get("EULA"));
		// A new process with Map.dat kept shows no dialog at all, because EULA is read back as
		// Yes.
		ShadowDialog.reset();
		newProcess();
		start(main.class);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void quitOnTheEulaExits() {
		answer(button(BUTTON_NEGATIVE));
		assertTrue(start(main.class).isFinishing());
	}

	/** The database's drugs, sorted by generic name, hidden ones left out. */
	@Test
	public void drugListIsSortedByGenericNameWithoutHiddenDrugs() throws Exception {
		// Each line of HideList.txt names a drug to leave out; hiding Dopamine leaves 5 of the 6.
		Common.File.WriteString(RuntimeEnvironment.getApplication().getFilesDir().toString(), "HideList.txt", "Dopamine\n");
		answer(button(BUTTON_POSITIVE));
		main m = start(main.class);
		assertEquals(5, m._lvmain.getObject().getCount());
		// Comparing neighbouring rows strictly also proves that no name appears twice.
		for (int i = 1; i < 5; i++)
			assertTrue(row(m, i - 1)[0].compareTo(row(m, i)[0]) < 0 && !row(m, i)[0].equals("Dopamine"));
	}

	/** The tabs switch the lists; an empty My Drugs says so; Back returns to the main list. */
	@Test
	public void tabsSwitchListsAndBackReturns() {
		answer(button(BUTTON_POSITIVE));
		main m = start(main.class);
		m._lblmydrugs.getObject().performClick();
		assertTrue(m._lvmydrugs.getVisible() && !m._lvmain.getVisible());
		assertEquals("You have not entered any medications", ShadowToast.getTextOfLatestToast());
		key(m, KeyEvent.KEYCODE_BACK);
		assertTrue(m._lvmain.getVisible() && !m._lvmydrugs.getVisible());
	}

	/** The image and the Menu key toggle the slide menu, Back hides it, an item reaches _slidemenu_click. */
	@Test
	public void slideMenuTogglesAndItsItemsReachMain() throws Exception {
		answer(button(BUTTON_POSITIVE));
		main m = start(main.class);
		m._imgmenu.getObject().performClick();
		assertTrue(m._slidemenu._isvisible());
		// The Menu key toggles the menu: the second press closes it and the third opens it again,
		// and Back then closes the menu rather than the activity.
		key(m, KeyEvent.KEYCODE_MENU);
		assertFalse(m._slidemenu._isvisible());
		key(m, KeyEvent.KEYCODE_MENU);
		key(m, KeyEvent.KEYCODE_BACK);
		assertFalse(m._slidemenu._isvisible() || m.isFinishing());
		// Position 7 of the slide menu is help, as the started activity's class shows.
		m._slidemenu._lvmenu.getObject().performItemClick(null, 7, 7);
		assertEquals(helpscreen.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	/** Back on the main list asks to close; Cancel stays, Quit exits. */
	@Test
	public void backAsksToCloseCancelStaysQuitExits() {
		answer(button(BUTTON_POSITIVE));
		main m = start(main.class);
		// Two answers are queued, one for each Back press: Neutral is Cancel and keeps main open,
		// Positive is Quit.
		answer(button(BUTTON_NEUTRAL), button(BUTTON_POSITIVE));
		key(m, KeyEvent.KEYCODE_BACK);
		assertFalse(m.isFinishing());
		key(m, KeyEvent.KEYCODE_BACK);
		assertTrue(m.isFinishing());
	}
}
