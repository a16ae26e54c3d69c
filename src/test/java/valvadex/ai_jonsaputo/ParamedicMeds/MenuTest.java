/*
 * Robolectric tests that drive main through its slide-menu entries and drug-list long presses,
 * then check list contents, toasts, dialog messages and the files under the internal directory.
 * Every test starts main through first(), which registers a positive-button answer before start.
 * Each test registers its dialog answers with answer() before the action that opens those dialogs.
 * said collects the message of every dialog closed through ok, so a test can assert what the app
 * showed and in what order. restart() starts a new process, so anything the test then sees must
 * have been stored in files.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {
	final ArrayList<CharSequence> said = new ArrayList<>();
	/**
	 * Records the dialog's message before pressing OK, so a test can still assert it after the
	 * dialog has closed.
	 */
	final Consumer<AlertDialog> ok = d -> {
		said.add(shadowOf(d).getMessage());
		d.getButton(BUTTON_POSITIVE).performClick();
	};

	main first() {
		answer(button(BUTTON_POSITIVE));
		return start(main.class);
	}

	main restart() throws Exception {
		newProcess();
		return start(main.class);
	}

	/**
	 * Menu ids are 1-based here while list positions are 0-based, so id 2 clicks position 1.
	 */
	static void menu(main m, int id) {
		m._slidemenu._lvmenu.getObject().performItemClick(null, id - 1, id - 1);
		idle();
	}

	/**
	 * Calls the long-click listener directly with a null view, so the app's handler must not rely
	 * on the view argument.
	 */
	static void longPress(ListView list, int i) {
		list.getOnItemLongClickListener().onItemLongClick(list, null, i, i);
		idle();
	}

	/**
	 * Each row of the main list is a String array whose first element is the drug name.
	 */
	static String drug(main m, int i) {
		return ((String[]) m._lvmain.getObject().getItemAtPosition(i))[0];
	}

	static String dir() {
		return File.getDirInternal();
	}

	@Test
	public void sortByBrandNameIsSavedAndKeptAfterARestart() throws Exception {
		main m = first();
		// This positive answer is for the dialog that menu entry 2 opens; Adrenalin must be at row
		// 1 both now and after a restart, which shows the sort choice is stored.
		answer(button(BUTTON_POSITIVE));
		menu(m, 2);
		assertEquals("Adrenalin", drug(m, 1));
		assertEquals("Adrenalin", drug(restart(), 1));
	}

	/** Two drugs hidden stay hidden after a restart; both checked come back (picks in ascending order). */
	@Test
	public void hiddenDrugsStayHiddenUntilUnhidden() throws Exception {
		main m = first();
		// Each pass long-presses row 0 and picks Hide Drug, so the two drugs then at the top are
		// hidden one after the other.
		for (int i = 0; i < 2; i++) {
			longPress(m._lvmain.getObject(), 0);
			assertEquals("Hide Drug", m._custommsgbox._firstbutton.getText());
			m._custommsgbox._firstbutton.getObject().performClick();
			idle();
		}
		m = restart();
		// Six drugs less the two hidden leaves 4 rows, with Dopamine now first.
		assertEquals(4, m._lvmain.getObject().getCount());
		assertEquals("Dopamine", drug(m, 0));
		// Checks rows 0 and 1 of the unhide list and confirms, so both hidden drugs return and the
		// count goes back to 6.
		answer(d -> {
			d.getListView().performItemClick(null, 0, 0);
			d.getListView().performItemClick(null, 1, 1);
			d.getButton(BUTTON_POSITIVE).performClick();
		});
		menu(m, 3);
		assertEquals(6, m._lvmain.getObject().getCount());
	}

	@Test
	public void noHiddenDrugsWhenHideListIsMissingOrEmpty() throws Exception {
		main m = first();
		answer(ok);
		menu(m, 3);
		// Menu 3 runs first with no hide list file and then with an empty one; both must give the
		// same message.
		File.WriteString(dir(), "HideList.txt", "");
		answer(ok);
		menu(m, 3);
		assertEquals(asList("No hidden drugs found", "No hidden drugs found"), said);
	}

	@Test
	public void copyToMyDrugsOnceThenOpensItsDrugScreen() throws Exception {
		main m = first();
		// The second copy of the same drug must be refused with a toast, leaving one entry in My
		// Drugs.
		for (int i = 0; i < 2; i++) {
			longPress(m._lvmain.getObject(), 0);
			assertEquals("Copy to My Drugs", m._custommsgbox._secondbutton.getText());
			m._custommsgbox._secondbutton.getObject().performClick();
			idle();
		}
		assertEquals("Drug Already Exists in My Drugs", ShadowToast.getTextOfLatestToast());
		ListView mine = m._lvmydrugs.getObject();
		assertEquals(1, mine.getCount());
		mine.performItemClick(null, 0, 0);
		idle();
		// A copied built-in drug opens drugscreen rather than mydrugscreen.
		drugscreen d = startNext(m);
		assertEquals("Adenosine (Adenocard)", d._lbldrugname.getText());
	}

	@Test
	public void deleteFromMyDrugsRemovesItAndItsNotes() throws Exception {
		main m = first();
		longPress(m._lvmain.getObject(), 0);
		m._custommsgbox._secondbutton.getObject().performClick();
		idle();
		// A notes file named after the drug is written so that the delete can be checked to remove
		// it too.
		File.WriteString(dir(), "Adenosinenotes.txt", "n");
		// Confirms the delete dialog that the long press on My Drugs opens.
		answer(button(BUTTON_POSITIVE));
		longPress(m._lvmydrugs.getObject(), 0);
		assertEquals(0, m._lvmydrugs.getObject().getCount());
		assertFalse(File.Exists(dir(), "Adenosinenotes.txt"));
		// CopyList.dat must end up with no entries, not just the list view.
		assertEquals(0, File.ReadList(dir(), "CopyList.dat").getSize());
	}

	/**
	 * Finds the dialog's text field in its view tree, types into it and presses the given button.
	 */
	static Consumer<AlertDialog> type(String text, int button) {
		return d -> {
			find(d.getWindow().getDecorView(), EditText.class).setText(text);
			d.getButton(button).performClick();
		};
	}

	/** Save stores the drop factor; Cancel stores nothing. */
	@Test
	public void dropFactorIsSavedOnlyOnSave() throws Exception {
		main m = first();
		// Saving 15 and then cancelling with 20 must leave 15 as DripFactor in Map.dat.
		answer(type("15", BUTTON_POSITIVE));
		menu(m, 6);
		answer(type("20", BUTTON_NEGATIVE));
		menu(m, 6);
		assertEquals("15", File.ReadMap(dir(), "Map.dat").Get("DripFactor"));
	}

	@Test
	public void backupThenRestoreCopiesTheFiles() throws Exception {
		main m = first();
		// Backup needs external storage to report mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File.WriteString(dir(), "Adenosinenotes.txt", "n");
		// Menu 7 opens two dialogs here, each answered with the positive button; the notes file is
		// then expected in the backup folder under external storage.
		answer(button(BUTTON_POSITIVE), button(BUTTON_POSITIVE));
		menu(m, 7);
		String backup = Environment.getExternalStorageDirectory() + "/ExampleDev/Paramedic Meds";
		assertEquals("n", File.ReadString(backup, "Adenosinenotes.txt"));
		File.Delete(dir(), "Adenosinenotes.txt");
		// Negative on the first dialog takes the restore path; two more dialogs follow, the last
		// one only giving a message.
		answer(button(BUTTON_NEGATIVE), button(BUTTON_POSITIVE), ok);
		menu(m, 7);
		assertEquals("n", File.ReadString(dir(), "Adenosinenotes.txt"));
		assertEquals(asList("Database and settings have been restored. Please restart the app."), said);
	}

	@Test
	public void backupAndRestoreSayWhyTheyCannot() throws Exception {
		main m = first();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// With storage unmounted, backup stops with a message, and the restore path (negative
		// first) finds no backup.
		answer(button(BUTTON_POSITIVE), button(BUTTON_POSITIVE), ok);
		menu(m, 7);
		answer(button(BUTTON_NEGATIVE), ok);
		menu(m, 7);
		assertEquals(asList("Cannot access External Memory. Unable to backup database.", "No previous backup files found"), said);
	}

	@Test
	public void helpShowsTheHelpText() throws Exception {
		main m = first();
		menu(m, 8);
		helpscreen h = startNext(m);
		assertTrue(h._lblhelp.getText().startsWith("Tap a drug to see its details."));
	}

	/** Android pauses main before advert starts: advert hands on to main's ShowMoreApps all the same. */
	@Test
	public void moreAppsOpensTheStoreSearch() throws Exception {
		main m = first();
		menu(m, 9);
		// main is paused by hand before advert starts.
		new Instrumentation().callActivityOnPause(m);
		advert a = startNext(m);
		// advert finishes at once and starts main again; the restarted main is what starts the
		// store search.
		assertTrue(a.isFinishing());
		main back = startNext(a);
		assertEquals("market://search?q=pub:ExampleDev", shadowOf(back).getNextStartedActivity().getDataString());
	}
}
