package valvadex.ai_jonsaputo.ParamedicMeds;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainTest extends AppTest {
	/** The app's start: the launcher intent opens main, which asks the EULA on a first run. */
	@Test
	public void launcherStartsMainAsksTheEulaAndShowsTheDrugList() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		answer(d -> {
			System.out.println("[" + d.getButton(BUTTON_POSITIVE).getText() + "] [" + d.getButton(BUTTON_NEGATIVE).getText() + "]");
			d.getButton(BUTTON_POSITIVE).performClick();
		});
		main m = start(main.class, launch);
		ListView list = m._lvmain.getObject();
		for (int i = 0; i < list.getCount(); i++) {
			String[] drug = (String[]) list.getItemAtPosition(i);
			System.out.println(drug[0] + " / " + drug[1]);
		}
		assertEquals(6, list.getCount());
	}
}
