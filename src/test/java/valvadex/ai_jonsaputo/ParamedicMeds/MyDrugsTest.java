/*
 * Robolectric tests for drugs the user adds through Add Drug, checking the My Drugs list, the
 * drug's own screen, its notes, customizing it and deleting it. add() starts main once per test
 * and keeps it in m, fills in adddrug and presses Save, then pauses and resumes main so that the
 * list shows the new entry. open() and the tests read m, so each test calls add() first. menu()
 * builds an activity's options menu and clicks an item by its title.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

public class MyDrugsTest extends AppTest {
	main m;

	/** Starts main and adds a drug through Add Drug; returns adddrug after Save. */
	adddrug add(String name) throws Exception {
		// Only the first call starts main; later calls reuse it, so several adds go into one My
		// Drugs list.
		if (m == null) {
			answer(button(BUTTON_POSITIVE));
			m = start(main.class);
		}
		m._slidemenu._lvmenu.getObject().performItemClick(null, 0, 0);
		idle();
		adddrug a = startNext(m);
		a._edtdrugname.setText(name);
		a._edtdruginfo.setText("Antiemetic");
		a._edtadultdose.setText("4 mg IV");
		// The first Button found in adddrug's view tree is pressed as Save.
		find(a.getWindow().getDecorView(), Button.class).performClick();
		idle();
		m.onPause();
		m.onResume();
		idle();
		return a;
	}

	mydrugscreen open() throws Exception {
		// Always opens row 0, the only My Drugs entry in these tests.
		m._lvmydrugs.getObject().performItemClick(null, 0, 0);
		idle();
		return startNext(m);
	}

	static void menu(Activity a, String title) {
		// A fake menu filled by the activity's own onCreateOptionsMenu; the item is found by its
		// title.
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		menu.findMenuItem(title).click();
		idle();
	}

	@Test
	public void addedDrugShowsInMyDrugs() throws Exception {
		assertTrue(add("Zofran").isFinishing());
		ListView list = m._lvmydrugs.getObject();
		assertEquals(1, list.getCount());
		assertEquals("Zofran", list.getItemAtPosition(0));
	}

	@Test
	public void addDrugRefusesAnEmptyOrDuplicateName() throws Exception {
		// An empty name keeps adddrug open with a toast; a second Zofran is refused the same way,
		// and the list keeps one entry.
		assertFalse(add("").isFinishing());
		assertEquals("Please enter a drug name", ShadowToast.getTextOfLatestToast());
		add("Zofran");
		assertFalse(add("Zofran").isFinishing());
		assertEquals("Drug Already Exists in My Drugs", ShadowToast.getTextOfLatestToast());
		assertEquals(1, m._lvmydrugs.getObject().getCount());
	}

	@Test
	public void myDrugShowsItsInfoAndDoseAndGivesTheDoseToCalculators() throws Exception {
		add("Zofran");
		m._lvmain.getObject().performItemClick(null, 0, 0);
		mydrugscreen d = open();
		assertEquals("Zofran", d._lbldrugname.getText());
		assertEquals("Antiemetic", d._lbldruginfo.getText());
		assertEquals("4 mg IV", d._lbladultdose.getText());
		menu(d, "Calculators");
		calculators c = startNext(d);
		assertEquals("Dosing", c._lbldoseheader.getText());
		assertEquals("4 mg IV", c._lbldose.getText());
		// The calculator gets the dose text but leaves the total-dose field empty.
		assertEquals("", c._edttotdose.getText());
	}

	@Test
	public void myDrugShowsNotesOnlyWhenTheFileExists() throws Exception {
		add("Zofran");
		mydrugscreen d = open();
		assertFalse(d._lblnotes.getVisible());
		File.WriteString(File.getDirInternal(), "Zofrannotes.txt", "Check QT");
		// The notes file was written after the screen opened, so a pause and resume is needed
		// before it is shown.
		d.onPause();
		d.onResume();
		idle();
		assertTrue(d._lblnotes.getVisible());
		assertEquals("Check QT", d._lblnotes.getText());
	}

	@Test
	public void customizedMyDrugShowsTheNewTextWhenReopened() throws Exception {
		add("Zofran");
		mydrugscreen d = open();
		menu(d, "Customize Drug");
		custmydrug c = startNext(d);
		assertEquals("Antiemetic", c._edtdruginfo.getText());
		c._edtdruginfo.setText("5-HT3 antagonist");
		c._edtadultdose.setText("8 mg IV");
		find(c.getWindow().getDecorView(), Button.class).performClick();
		idle();
		assertTrue(c.isFinishing());
		// Once the changes are saved, resuming the drug screen makes it finish; main must be
		// resumed before reopening so that it loads the new text.
		d.onPause();
		d.onResume();
		idle();
		assertTrue(d.isFinishing());
		m.onPause();
		m.onResume();
		idle();
		d = open();
		assertEquals("5-HT3 antagonist", d._lbldruginfo.getText());
		assertEquals("8 mg IV", d._lbladultdose.getText());
	}

	/** main's delete; the notes file is left out until main deletes "notes.txt". */
	@Test
	public void deletedMyDrugLeavesWithItsFiles() throws Exception {
		add("Zofran");
		ListView list = m._lvmydrugs.getObject();
		answer(button(BUTTON_POSITIVE));
		// Calls the long-click listener directly; the positive answer registered above confirms
		// the delete.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		idle();
		assertEquals(0, list.getCount());
		assertFalse(File.Exists(File.getDirInternal(), "Zofran.txt"));
		assertFalse(File.Exists(File.getDirInternal(), "ZofranDose.txt"));
	}
}
