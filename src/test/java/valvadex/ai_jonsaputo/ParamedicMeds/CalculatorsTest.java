/*
 * Robolectric tests of the dose calculators. Each test opens main by accepting its first dialog,
 * then reaches calculators or ivpushcalc through the drug screen's menu sub or main's slide menu.
 * It fills the fields and checks the answer label and the message shown for each empty input. The
 * helpers start whatever the previous screen asked for last, and they queue answers for pickers
 * and message boxes before the click that shows them.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CalculatorsTest extends AppTest {
	main openMain() {
		answer(button(BUTTON_POSITIVE));
		return start(main.class);
	}

	/** Taps main's slide menu item (id 1..9) and starts what it asks for. */
	<T extends android.app.Activity> T menu(main m, int id) throws Exception {
		// Menu ids start at 1 and list positions at 0, so id 4 taps position 3.
		m._slidemenu._lvmenu.getObject().performItemClick(null, id - 1, id - 1);
		idle();
		return startNext(m);
	}

	Object picked;

	/** Clicks a unit picker and picks the item at the given index. */
	void click(Button b, int pick) {
		// The answer is queued before the click because the picker shows during it; the picked
		// label is recorded before the item is clicked.
		answer(d -> {
			picked = d.getListView().getItemAtPosition(pick);
			item(pick).accept(d);
		});
		b.performClick();
		idle();
	}

	/** Clicks, answers the message box it shows with OK, and returns its message. */
	String message(Button b) {
		answer(button(BUTTON_POSITIVE));
		b.performClick();
		idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void calculatorsFromDrugScreenComputeWithEachUnitClearAndAskForEmptyFields() throws Exception {
		main m = openMain();
		// Writing a drip factor of 60 to Map.dat makes calculators show it as the default, as the
		// assert below checks.
		main._settings.Put("DripFactor", "60");
		Common.File.WriteMap(Common.File.getDirInternal(), "Map.dat", main._settings);
		m._lvmain.getObject().performItemClick(null, 2, 2);
		idle();
		drugscreen d = startNext(m);
		drugscreen._mnucalcs_click();
		calculators c = startNext(d);
		assertEquals("Mcg/Kg/Min", c._spnselection.getSelectedItem());
		assertEquals("400", c._edttotdose.getText());
		assertEquals("250", c._edtvol.getText());
		assertEquals("60", c._edtdripfactor.getText());
		c._edtdoserate.setText("5");
		c._edtweight.setText("70");
		Button calc = c._btncalculate.getObject();
		calc.performClick();
		// The expected values agree with this arithmetic: 5 mcg/kg/min × 70 kg = 350 mcg/min; 400
		// mg in 250 mL = 1600 mcg/mL; 350/1600 = 0.21875 mL/min, which is 13.1 mL/hr and, at 60
		// drops per mL, 13.1 gtts/min or 3.3 per 15 s.
		assertEquals("13.1 mL/hr\n13.1 gtts/min\n3.3 gtts/15 seconds", c._lblanswer.getText());

		String[][] units = {{"gram(s)", "0.4"}, {"units", "400"}, {"mg", "400"}, {"mcg", "400000"}};
		for (int i = 0; i < units.length; i++) {
			// (i + 2) % 4 picks indices 2, 3, 0 and 1 in turn, and each total is given in the
			// picked unit; the test expects 13.1 mL/hr every time.
			click(c._btntotdose.getObject(), (i + 2) % 4);
			assertEquals(units[i][0], picked);
			assertEquals(units[i][0], c._btntotdose.getText());
			c._edttotdose.setText(units[i][1]);
			calc.performClick();
			assertTrue(units[i][0], c._lblanswer.getText().startsWith("13.1 mL/hr\n"));
		}

		c._btnclear.getObject().performClick();
		for (EditTextWrapper e : new EditTextWrapper[] {c._edtdoserate, c._edtweight, c._edttotdose, c._edtvol})
			assertEquals("", e.getText());
		assertEquals("", c._lblanswer.getText());
		// The empty-field messages appear one at a time in field order, and filling each field
		// brings up the next message.
		assertEquals("Please enter dose", message(calc));
		c._edtdoserate.setText("5");
		assertEquals("Please enter weight", message(calc));
		c._edtweight.setText("70");
		assertEquals("Please enter total dose in solution", message(calc));
		c._edttotdose.setText("400");
		assertEquals("Please enter total volume of solution", message(calc));
		c._edtvol.setText("250");
		// The drip factor is cleared last, so its message comes last; the answer label stays empty
		// because no calculation succeeded.
		c._edtdripfactor.setText("");
		assertEquals("Please enter tubing drop factor", message(calc));
		assertEquals("", c._lblanswer.getText());
	}

	@Test
	public void infusionCalcOpensCalculatorsWithNoDrugAndDoseKgTakesKgOrPounds() throws Exception {
		main m = openMain();
		infusion i = menu(m, 4);
		// infusion finishes itself once it has asked for calculators.
		assertTrue(i.isFinishing());
		calculators c = startNext(i);
		assertEquals("Dosing", c._lbldoseheader.getText());
		assertFalse(c._lblpedsdose.getVisible());
		assertEquals("", c._lbldose.getText());
		assertEquals("Paramedic Meds - ", c.getTitle().toString());
		assertEquals("Dose/Kg", c._spnselection.getSelectedItem());
		assertEquals("", c._edttotdose.getText());
		assertEquals("", c._edtvol.getText());
		c._edtdoserate.setText("0.1");
		c._edtweight.setText("100");
		click(c._btndosekg.getObject(), 4);
		Button calc = c._btncalculate.getObject();
		click(c._btnweight.getObject(), 0);
		calc.performClick();
		// 0.1 per kg × 100 kg = 10; with weight unit index 1 the 100 is read as pounds, and 100 /
		// 2.2 × 0.1 ≈ 4.5.
		assertEquals("10units", c._lblanswer.getText());
		click(c._btnweight.getObject(), 1);
		calc.performClick();
		assertEquals("4.5units", c._lblanswer.getText());
	}

	@Test
	public void ivPushCalcGivesTheVolumeAndAsksForEachEmptyInput() throws Exception {
		ivpushcalc v = menu(openMain(), 5);
		Button calc = v._btncalculate.getObject();
		assertEquals("Please enter ordered dose", message(calc));
		v._edtordereddose.setText("1");
		assertEquals("Please enter dose on hand", message(calc));
		v._edtdoseonhand.setText("3");
		assertEquals("Please enter volume on hand", message(calc));
		v._edtvolumeonhand.setText("1");
		calc.performClick();
		// Ordered 1 over 3 on hand, times 1 mL, gives 0.33, shown as 0.3 mL.
		assertEquals("0.3 mL", v._lblanswer.getText());
	}
}
