/*
 * Robolectric tests of the drug screen opened from main's list. They check that it shows each
 * database section, that its menu starts custdrug, calculators and notes, that customised sections
 * and notes saved to files show on return, and that a per-drug file takes precedence over the
 * database. The helpers pause the current screen through instrumentation before starting the next,
 * and resume it to act out coming back, so the pause and resume subs run as they would on a
 * device.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.robolectric.shadows.ShadowInstrumentation.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.android.internal.view.menu.MenuItemImpl;

import org.junit.Test;

public class DrugScreenTest extends AppTest {
	/**
	 * Suffixes of drugscreen's _lbl fields, read by reflection in section.
	 */
	static final String[] SECTIONS = {"class", "actions", "indications", "contra", "sideeffects", "precautions", "routes", "adultdose", "pedsdose"};

	main startMain() {
		answer(button(BUTTON_POSITIVE));
		return start(main.class);
	}

	/** Taps the n-th drug of main's list and opens the drug screen, main pausing as on Android. */
	static drugscreen open(main m, int n) throws Exception {
		// Position 2 is Dopamine, as the name assert in the first test shows.
		m._lvmain.getObject().performItemClick(null, n, n);
		idle();
		return next(m);
	}

	static <T extends Activity> T next(Activity from) throws Exception {
		getInstrumentation().callActivityOnPause(from);
		return startNext(from);
	}

	/** The user leaves the top activity and returns to this one. */
	static void back(Activity to) {
		getInstrumentation().callActivityOnResume(to);
		idle();
	}

	/** The menu image, then the menu's item. */
	static void menu(drugscreen d, int item) {
		d._imgmenu.getObject().performClick();
		((MenuItemImpl) shadowOf(d).getOptionsMenu().getItem(item)).invoke();
		idle();
	}

	static void save(Activity a) {
		// On each edit screen, the first Button found depth first is the one that saves and closes
		// it.
		find(a.getWindow().getDecorView(), Button.class).performClick();
		idle();
		assertTrue(a.isFinishing());
	}

	static String section(drugscreen d, String name) throws Exception {
		return ((LabelWrapper) drugscreen.class.getField("_lbl" + name).get(d)).getText();
	}

	@Test
	public void tappingADrugShowsItsNameAndEverySectionAndItsMenuReachesEachScreen() throws Exception {
		drugscreen d = open(startMain(), 2);
		assertEquals("Dopamine (Intropin)", d._lbldrugname.getText());
		for (String s : SECTIONS)
			assertEquals(s, main._sparemap.Get(s), section(d, s));
		Class<?>[] screens = {custdrug.class, calculators.class, notes.class};
		for (int i = 0; i < 3; i++) {
			menu(d, i);
			assertEquals(screens[i].getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void customizeDrugSavesTheSectionsAndClosesTheDrugUntilItIsOpenedAgain() throws Exception {
		main m = startMain();
		drugscreen d = open(m, 2);
		menu(d, 0);
		custdrug c = next(d);
		assertEquals("Sympathomimetic", c._edtclass.getText());
		c._edtclass.setText("Vasopressor");
		c._edtroutes.setText("IV infusion only");
		save(c);
		// After a save, coming back finishes the drug screen, so the edits only show once the drug
		// is opened again from main.
		back(d);
		assertTrue(d.isFinishing());
		back(m);
		assertFalse(custdrug._saving);
		d = open(m, 2);
		assertEquals("Vasopressor", d._lblclass.getText());
		assertEquals("IV infusion only", d._lblroutes.getText());
		assertEquals(main._sparemap.Get("actions"), d._lblactions.getText());
	}

	@Test
	public void notesAreSavedAndShownUnderTheDoses() throws Exception {
		drugscreen d = open(startMain(), 2);
		menu(d, 2);
		notes n = next(d);
		n._edtnotes.setText("Check BP every 5 min");
		save(n);
		back(d);
		assertTrue(d._lblnotes.getVisible());
		assertEquals("Check BP every 5 min", d._lblnotes.getText());
		// The notes header sits right under the peds dose, and the scroll panel ends at the bottom
		// of the notes plus the height of the bottom panel.
		assertEquals(d._lblpedsdose.getTop() + d._lblpedsdose.getHeight(), d._lblnotesheader.getTop());
		assertTrue(d._pnlab.getHeight() > 0);
		assertEquals(d._lblnotes.getTop() + d._lblnotes.getHeight() + d._pnlab.getHeight(), d._scrollview.getPanel().getHeight());
		menu(d, 2);
		assertEquals("Check BP every 5 min", ((notes) next(d))._edtnotes.getText());
	}

	@Test
	public void aCustomisedFileWinsOverTheDatabaseAndNotesShowOnlyWhenTheirFileExists() throws Exception {
		main m = startMain();
		// Only files for Dopamine affect drug 2: its Class file replaces that one section, while
		// notes saved for another drug leave the notes label hidden.
		File.WriteString(File.getDirInternal(), "DopamineClass.txt", "Catecholamine");
		File.WriteString(File.getDirInternal(), "Adenosinenotes.txt", "Not Dopamine's");
		drugscreen d = open(m, 2);
		assertEquals("Catecholamine", d._lblclass.getText());
		assertEquals(main._sparemap.Get("actions"), d._lblactions.getText());
		assertFalse(d._lblnotes.getVisible());
	}
}
