/*
 * Runs an Android screen that turns a drug order into an infusion rate (mL/hr and drops) or a
 * weight-based dose, built on the BA event runtime. The Activity lifecycle methods create a shared
 * process BA once and wait for the first layout pass. They then build a per-activity BA and raise
 * the globals, activity_create and activity_resume events, handled by the methods of those names.
 * _activity_create lays out the dosing texts, calls _select_unit to pick a spinner entry and one
 * of three setup methods, and loads stored units and defaults. _btncalculate_click validates the
 * fields, derives unit factors and runs a rate method, which fills shared static fields read by an
 * answer method.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can add menu items and route events to this screen. A
 * newly created instance finishes any older instance left in previousOne.
 */
public class calculators extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume, cleared in
	 * onPause, and read by every static handler and by WaitForLayout and ResumeMessage.
	 */
	public static calculators mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width; onCreate resets it so each new instance
	 * waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it selects the one-time
	 * setup in onCreate and is passed to activity_create as firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created on the first onCreate and reused by later instances; event raising
	 * and handler lookups go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout; it stays null until afterFirstLayout
	 * runs.
	 */
	BA activityBA;
	 /**
	  * Weak reference to an instance that paused without finishing, so the next onCreate can
	  * finish it without keeping it alive.
	  */
	 public static WeakReference<Activity> previousOne;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in a process builds the process BA, loads the handler methods
        // and records the display density; later creations reuse the static instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvadex.ai_jonsaputo.ParamedicMeds", "valvadex.ai_jonsaputo.ParamedicMeds.calculators");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (calculators).");
				p.finish();
			}
		}
		mostCurrent = this;
        // Clears the shared activity BA until afterFirstLayout installs the one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Event setup is deferred until the layout has real dimensions; WaitForLayout polls every
        // 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls until the current layout reports a non-zero width, then copies its size into the
	 * layout params and runs afterFirstLayout once. It returns without rescheduling when the flag
	 * is already set or no instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA, publishes it as the shared activity BA, resets view ids and message box
	 * state, then raises globals, activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over during the wait, so only mostCurrent continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvadex.ai_jonsaputo.ParamedicMeds", "valvadex.ai_jonsaputo.ParamedicMeds.calculators");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first creation only) and CREATE, carrying this activity, both BAs
        // and the density, are raised before the regular events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvadex.ai_jonsaputo.ParamedicMeds.calculators", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, reached through the main class, run before the per-activity globals
        // that create the view wrappers used by activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (calculators) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create so later creations in this process report firstTime as
		// false.
		isFirst = false;
		// If the current instance changed while activity_create ran, resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (calculators) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, on API 11 or later only, so the menu is
        // rebuilt from menuItems. Any exception is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items become real menu entries only when onCreateOptionsMenu runs, so the list is created on
	 * first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // With no items collected, the menu is not shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 or later, items flagged for the bar request SHOW_AS_ACTION_IF_ROOM
                    // through reflection; exceptions are printed and ignored.
                    if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises <eventName>_click with its title as sender; the event name is
			// lower-cased with BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
    }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds one event name per menu item; every click reports the item as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return calculators.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Whether an activity_keypress handler exists is looked up once and cached in
        // onKeySubExist.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is reported handled at once and the handler runs later
            // from the main handler. Other keys run the handler now and fall through to the system
            // when not consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for a key code, either posted with kc set or called directly
	 * through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result on Back finishes the
			// activity, and a false result on any other key lets the system handle it.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The activity_keyup handler lookup is cached in the same way as the key-down lookup.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null or true result from the handler consumes the key-up event.
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If pause arrives before afterFirstLayout has created _activity, no events are raised.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before activity_pause is raised with whether the
        // activity is finishing.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (calculators) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, a pending ResumeMessage or WaitForLayout returns without doing
        // anything.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered for a later onCreate to close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so a later onCreate has no instance to finish.
		previousOne = null;
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly; ResumeMessage checks the instance
        	// again when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the resumed activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs. A pause in between makes it a no-op.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (calculators) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results are passed straight to the process BA without calling super.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, handled by _globals, which creates fresh view wrappers and zeroes
	 * the working values.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            // Looks up the class <package>.main by reflection and calls its static
            // initializeProcessGlobals. Any failure, including a missing class or method, is
            // rethrown as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Null means the handler lookup has not run yet; see onKeyDown and onKeyUp.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _dosetext = "";
public static String _pedstext = "";
public static String _sparetext = "";
/**
 * Unit name read from main's spare map under infusionrate; _select_unit matches it against the
 * spinner entries.
 */
public static String _selectedunit = "";
/**
 * 1 when the weight button reads kg, otherwise main's pounds-to-kg factor; every weight entry is
 * multiplied by it.
 */
public static float _weightfactor = 0f;
/**
 * Scales the entered total dose to mg: 1 for mg or units, 1000 for gram(s), 1/1000 for mcg. For
 * any other button text it keeps its previous value.
 */
public static float _totaldosefactor = 0f;
public static float _dosetextheight = 0f;
public static float _pedstextheight = 0f;
/**
 * Ordered amount per hour, in mg or units, after a rate method converts the entry.
 */
public static float _doserate = 0f;
/**
 * Infusion rate in mL/hr set by the rate methods.
 */
public static float _volumerate = 0f;
/**
 * Decimal text of the last result: drops per minute for infusions, or the dose for Dose/Kg. The
 * answer methods parse it back.
 */
public static String _dropsperminute = "";
public static String _dosinglabeltext = "";
/**
 * Defaults for total dose, volume and drip factor. The setup methods put them back into the fields
 * when a unit that needs them is chosen.
 */
public static String _defaulttotaldose = "";
public static String _defaultvolume = "";
public static String _defaultdripfactor = "";
public static String _totaldosetext = "";
public static String _sparetext2 = "";
/**
 * View and helper fields are per-instance members, created by _globals and reached through
 * mostCurrent.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _filereader = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncalculate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclear = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndosekg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntotdose = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnweight = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtdoserate = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edttotdose = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtvol = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtweight = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanswer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldose = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldoseheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldoserate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmlhrspin = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpedsdose = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpedsdoseheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrate = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcalculator = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnselection = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtdripfactor = null;
/**
 * References to the app's other modules; main supplies the selected drug, its texts, settings and
 * weight factor, and buttons supplies the unit pickers.
 */
public valvadex.ai_jonsaputo.ParamedicMeds.main _main = null;
public valvadex.ai_jonsaputo.ParamedicMeds.drugscreen _drugscreen = null;
public valvadex.ai_jonsaputo.ParamedicMeds.s _s = null;
public valvadex.ai_jonsaputo.ParamedicMeds.custdrug _custdrug = null;
public valvadex.ai_jonsaputo.ParamedicMeds.buttons _buttons = null;
public valvadex.ai_jonsaputo.ParamedicMeds.adddrug _adddrug = null;
public valvadex.ai_jonsaputo.ParamedicMeds.notes _notes = null;
public valvadex.ai_jonsaputo.ParamedicMeds.infusion _infusion = null;
public valvadex.ai_jonsaputo.ParamedicMeds.custmydrug _custmydrug = null;
public valvadex.ai_jonsaputo.ParamedicMeds.dbutils _dbutils = null;
public valvadex.ai_jonsaputo.ParamedicMeds.helpscreen _helpscreen = null;
public valvadex.ai_jonsaputo.ParamedicMeds.mydrugscreen _mydrugscreen = null;
public valvadex.ai_jonsaputo.ParamedicMeds.advert _advert = null;
public valvadex.ai_jonsaputo.ParamedicMeds.ivpushcalc _ivpushcalc = null;
/**
 * Builds the screen. A full-size scroll view holds the CalcScreen layout, the dose texts are
 * stacked from the top with the calculator panel below them, and then the chosen unit and saved
 * defaults are loaded.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scrollview.getPanel().LoadLayout("CalcScreen",mostCurrent.activityBA);
mostCurrent._activity.setTitle("Paramedic Meds - "+mostCurrent._main._selecteddrug);
// The spinner order must match the case lists in _btncalculate_click and _select_unit, which map
// these same texts to indexes 0 through 10.
mostCurrent._spnselection.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Dose/Kg","Mg/Hr","Mg/Min","Mg/Kg/Hr","Mcg/Kg/Hr","Mcg/Kg/Min","Mcg/Min","Mcg/Hr","Units/Hr","Units/Kg/Hr","Units/Min"}));
// Weight stays disabled until a setup method enables it for the chosen unit.
mostCurrent._edtweight.setEnabled(false);
mostCurrent._btnweight.setEnabled(false);
// Centres the panel horizontally: on a 720 px wide screen with a 600 px panel, left is (720 - 600)
// / 2 = 60.
mostCurrent._pnlcalculator.setLeft((int) ((mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlcalculator.getWidth())/(double)2));
mostCurrent._lbldoseheader.setWidth(mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblpedsdoseheader.setWidth(mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lbldose.setLeft((int) ((mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lbldose.getWidth())/(double)2));
_dosinglabeltext = mostCurrent._main._sparetext;
mostCurrent._lbldose.setText(_dosinglabeltext);
// The label height is set to the measured height of its text so the views stacked below start
// after it.
_dosetextheight = (float) (mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbldose.getObject()),_dosinglabeltext));
mostCurrent._lbldose.setHeight((int) (_dosetextheight));
// When main's spareflag is false, the peds header and label are filled and sized like the dose
// label. When it is true, both are hidden and the first header reads Dosing.
if (!mostCurrent._main._spareflag) { 
mostCurrent._lblpedsdose.setLeft((int) ((mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lblpedsdose.getWidth())/(double)2));
_pedstext = mostCurrent._main._sparetext2;
mostCurrent._lblpedsdose.setText(_pedstext);
_pedstextheight = (float) (mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblpedsdose.getObject()),_pedstext));
mostCurrent._lblpedsdose.setHeight((int) (_pedstextheight));
 }else {
mostCurrent._lblpedsdose.setVisible(false);
mostCurrent._lblpedsdoseheader.setVisible(false);
mostCurrent._lblpedsdose.setText("");
mostCurrent._lbldoseheader.setText("Dosing");
 };
// Stacks the views: header at the top, dose label under it, then the peds header and label when
// shown, and the calculator panel 10 dip below the last text.
mostCurrent._lbldoseheader.setTop((int) (0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._lbldose.setTop(mostCurrent._lbldoseheader.getHeight());
if (!mostCurrent._main._spareflag) { 
mostCurrent._lblpedsdoseheader.setTop((int) (mostCurrent._lbldose.getTop()+mostCurrent._lbldose.getHeight()));
mostCurrent._lblpedsdose.setTop((int) (mostCurrent._lblpedsdoseheader.getTop()+mostCurrent._lblpedsdoseheader.getHeight()));
mostCurrent._pnlcalculator.setTop((int) (mostCurrent._lblpedsdose.getTop()+mostCurrent._lblpedsdose.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 }else {
mostCurrent._pnlcalculator.setTop((int) (mostCurrent._lbldose.getTop()+mostCurrent._lbldose.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 };
// The scroll panel is made to end 10 dip below the calculator panel so the whole stack can be
// scrolled into view.
mostCurrent._scrollview.getPanel().setHeight((int) (mostCurrent._pnlcalculator.getTop()+mostCurrent._pnlcalculator.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// _select_unit runs before the defaults are read below, so the texts it writes into the total
// dose, volume and drip fields are replaced afterwards.
_selectedunit = BA.ObjectToString(mostCurrent._main._sparemap.Get((Object)("infusionrate")));
_select_unit();
// Settings are reread from Map.dat in internal storage on every creation and kept in
// main._settings.
mostCurrent._main._settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.dat");
// The key is the selected drug name followed by TotDose; when the stored value reads "null", the
// total dose button shows mg.
_totaldosetext = BA.ObjectToString(mostCurrent._main._settings.Get((Object)(mostCurrent._main._selecteddrug+"TotDose")));
if ((_totaldosetext).equals("null")) { 
mostCurrent._btntotdose.setText("mg");
 }else {
mostCurrent._btntotdose.setText(_totaldosetext);
 };
// A drip factor that reads "null" becomes an empty default, so the setup methods leave that field
// blank.
_defaultdripfactor = BA.ObjectToString(mostCurrent._main._settings.Get((Object)("DripFactor")));
if ((_defaultdripfactor).equals("null")) { 
_defaultdripfactor = "";
mostCurrent._edtdripfactor.setText("");
 }else {
mostCurrent._edtdripfactor.setText(_defaultdripfactor);
 };
// A per-drug file named <drug>TotDose.txt in internal storage overrides the totaldose value from
// main's spare map.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._selecteddrug+"TotDose.txt")) { 
mostCurrent._filereader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._selecteddrug+"TotDose.txt").getObject()));
_defaulttotaldose = mostCurrent._filereader.ReadAll();
 }else {
_defaulttotaldose = BA.ObjectToString(mostCurrent._main._sparemap.Get((Object)("totaldose")));
 };
mostCurrent._edttotdose.setText(_defaulttotaldose);
// The volume default follows the same rule, using <drug>TotVol.txt and the totalvolume key.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._selecteddrug+"TotVol.txt")) { 
mostCurrent._filereader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._selecteddrug+"TotVol.txt").getObject()));
_defaultvolume = mostCurrent._filereader.ReadAll();
 }else {
_defaultvolume = BA.ObjectToString(mostCurrent._main._sparemap.Get((Object)("totalvolume")));
 };
mostCurrent._edtvol.setText(_defaultvolume);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (227),(int) (227)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Shows the Dose/Kg result rounded to one decimal, followed by the dose button's text; 0.15 per kg
 * at 70 kg shows 10.5 and then that unit.
 */
public static String  _dose_kg_answer() throws Exception{
mostCurrent._lblanswer.setText(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(Double.parseDouble(_dropsperminute)),1))+mostCurrent._btndosekg.getText());
return "";
}
/**
 * Formats three lines from the last rate method, each rounded to one decimal: mL/hr, drops per
 * minute, and drops per 15 seconds. The last is drops per minute divided by 4, so 75 gtts/min
 * gives 18.75, shown as 18.8.
 */
public static String  _mlhr_rate() throws Exception{
mostCurrent._lblanswer.setText(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_volumerate),1))+" mL/hr\n"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(Double.parseDouble(_dropsperminute)),1))+" gtts/min\n"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(Double.parseDouble(_dropsperminute)/(double)4),1))+" gtts/15 seconds");
return "";
}
/**
 * Turns the unit buttons into factors and checks the required fields in a fixed order, showing a
 * message for the first one that is empty. Otherwise it runs the rate method for the spinner text
 * and then its formatter. The keyboard is hidden in every case.
 */
public static String  _btncalculate_click() throws Exception{
if ((mostCurrent._btnweight.getText()).equals("kg")) { 
_weightfactor = (float) (1.0);
 }else {
_weightfactor = mostCurrent._main._poundstokg;
 };
// Example: a total dose of 1 with gram(s) becomes 1000 mg in the rate methods, and 500 with mcg
// becomes 0.5 mg.
if ((mostCurrent._btntotdose.getText()).equals("mg") || (mostCurrent._btntotdose.getText()).equals("units")) { 
_totaldosefactor = (float) (1.0);
 }else if((mostCurrent._btntotdose.getText()).equals("gram(s)")) { 
_totaldosefactor = (float) (1000.0);
 }else if((mostCurrent._btntotdose.getText()).equals("mcg")) { 
_totaldosefactor = (float) (1/(double)1000.0);
 };
// Only empty text is checked. A non-numeric entry passes here and makes Double.parseDouble throw a
// NumberFormatException in the rate methods.
if ((mostCurrent._edtdoserate.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Please enter dose","",mostCurrent.activityBA);
 }else if((mostCurrent._edtweight.getEnabled()) && (mostCurrent._edtweight.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Please enter weight","",mostCurrent.activityBA);
 }else if((mostCurrent._edttotdose.getText()).equals("") && !mostCurrent._btndosekg.getVisible()) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Please enter total dose in solution","",mostCurrent.activityBA);
 }else if((mostCurrent._edtvol.getText()).equals("") && !mostCurrent._btndosekg.getVisible()) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Please enter total volume of solution","",mostCurrent.activityBA);
 }else if((mostCurrent._edtdripfactor.getEnabled()) && ((mostCurrent._edtdripfactor.getText()).equals("")) && !mostCurrent._btndosekg.getVisible()) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Please enter tubing drop factor","",mostCurrent.activityBA);
 }else {
// The case order matches the spinner list. Units/Hr, Units/Kg/Hr and Units/Min reuse the mg
// methods, with a total dose factor of 1 for units. A selection that matches no case calculates
// nothing.
switch (BA.switchObjectToInt(mostCurrent._spnselection.getSelectedItem(),(Object)("Dose/Kg"),(Object)("Mg/Hr"),(Object)("Mg/Min"),(Object)("Mg/Kg/Hr"),(Object)("Mcg/Kg/Hr"),(Object)("Mcg/Kg/Min"),(Object)("Mcg/Min"),(Object)("Mcg/Hr"),(Object)("Units/Hr"),(Object)("Units/Kg/Hr"),(Object)("Units/Min"))) {
case 0: {
_dose_rate_kg();
_dose_kg_answer();
 break; }
case 1: {
_mg_hr();
_mlhr_rate();
 break; }
case 2: {
_mg_min();
_mlhr_rate();
 break; }
case 3: {
_mg_kg_hr();
_mlhr_rate();
 break; }
case 4: {
_mcg_kg_hr();
_mlhr_rate();
 break; }
case 5: {
_mcg_kg_min();
_mlhr_rate();
 break; }
case 6: {
_mcg_min();
_mlhr_rate();
 break; }
case 7: {
_mcg_hr();
_mlhr_rate();
 break; }
case 8: {
_mg_hr();
_mlhr_rate();
 break; }
case 9: {
_mg_kg_hr();
_mlhr_rate();
 break; }
case 10: {
_mg_min();
_mlhr_rate();
 break; }
}
;
 };
// Runs after validation too, so the keyboard closes even when a message was shown.
mostCurrent._main._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Clears the four entry fields and the answer; the drip factor and the unit buttons keep their
 * text.
 */
public static String  _btnclear_click() throws Exception{
mostCurrent._edtdoserate.setText("");
mostCurrent._edtweight.setText("");
mostCurrent._edttotdose.setText("");
mostCurrent._edtvol.setText("");
mostCurrent._lblanswer.setText("");
return "";
}
/**
 * Lets the buttons module change the unit, then copies its choice onto the button; _dose_kg_answer
 * appends this text to the result.
 */
public static String  _btndosekg_click() throws Exception{
mostCurrent._buttons._dose2_click(mostCurrent.activityBA);
mostCurrent._btndosekg.setText(mostCurrent._buttons._doseunit2);
return "";
}
/**
 * The text copied here is what _btncalculate_click turns into the total dose factor.
 */
public static String  _btntotdose_click() throws Exception{
mostCurrent._buttons._dose_click(mostCurrent.activityBA);
mostCurrent._btntotdose.setText(mostCurrent._buttons._doseunit);
return "";
}
/**
 * The text set here decides _weightfactor: kg gives 1, and any other text gives main's pounds
 * factor.
 */
public static String  _btnweight_click() throws Exception{
mostCurrent._buttons._weight_click(mostCurrent.activityBA);
mostCurrent._btnweight.setText(mostCurrent._buttons._weightunit);
return "";
}
/**
 * Dose per kg times weight in kg: 0.15 at 70 kg gives 10.5. The result is stored in
 * _dropsperminute, the field _dose_kg_answer reads.
 */
public static String  _dose_rate_kg() throws Exception{
_dropsperminute = BA.NumberToString(Double.parseDouble(mostCurrent._edtdoserate.getText())*(Double.parseDouble(mostCurrent._edtweight.getText())*_weightfactor));
return "";
}
/**
 * Pressing Enter in the drip factor field has the same effect as pressing Calculate.
 */
public static String  _edtdripfactor_enterpressed() throws Exception{
_btncalculate_click();
return "";
}
/**
 * Handles the globals event: gives the current instance a new wrapper for every view and resets
 * the per-instance numbers and texts. It must run before activity_create touches any view.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_weightfactor = 0f;
_totaldosefactor = 0f;
_dosetextheight = 0f;
_pedstextheight = 0f;
_doserate = 0f;
_volumerate = 0f;
_dropsperminute = "";
_dosinglabeltext = "";
_defaulttotaldose = "";
_defaultvolume = "";
_defaultdripfactor = "";
_totaldosetext = "";
_sparetext2 = "";
mostCurrent._filereader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
mostCurrent._stringutils = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._btncalculate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnclear = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndosekg = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntotdose = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnweight = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtdoserate = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edttotdose = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtvol = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtweight = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblanswer = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldose = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldoseheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldoserate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmlhrspin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpedsdose = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpedsdoseheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlcalculator = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spnselection = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edtdripfactor = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Divides by 1000 to turn mcg/hr into mg/hr. The volume rate is mg/hr divided by the total dose in
 * mg, times the volume. 5000 mcg/hr with 400 mg in 250 mL gives 5 / 400 * 250 = 3.125 mL/hr.
 */
public static String  _mcg_hr() throws Exception{
_doserate = (float) (Double.parseDouble(mostCurrent._edtdoserate.getText())/(double)1000);
// A total dose of 0, or a factor of 0, makes this double division give Infinity or NaN instead of
// throwing.
_volumerate = (float) ((_doserate/(double)(_totaldosefactor*Double.parseDouble(mostCurrent._edttotdose.getText())))*Double.parseDouble(mostCurrent._edtvol.getText()));
// Drops per minute are mL/hr times the drip factor divided by 60; 3.125 mL/hr with a factor of 60
// gives 3.125.
_dropsperminute = BA.NumberToString(_volumerate*Double.parseDouble(mostCurrent._edtdripfactor.getText())/(double)60);
return "";
}
/**
 * Multiplies by weight in kg and divides by 1000 to reach mg/hr: 2 mcg/kg/hr at 80 kg gives 0.16
 * mg/hr.
 */
public static String  _mcg_kg_hr() throws Exception{
_doserate = (float) (Double.parseDouble(mostCurrent._edtdoserate.getText())*(Double.parseDouble(mostCurrent._edtweight.getText())*_weightfactor)/(double)1000);
_volumerate = (float) ((_doserate/(double)(_totaldosefactor*Double.parseDouble(mostCurrent._edttotdose.getText())))*Double.parseDouble(mostCurrent._edtvol.getText()));
_dropsperminute = BA.NumberToString(_volumerate*Double.parseDouble(mostCurrent._edtdripfactor.getText())/(double)60);
return "";
}
/**
 * Multiplies by weight, divides by 1000 and multiplies by 60 to reach mg/hr. For 5 mcg/kg/min at
 * 70 kg: 5 * 70 / 1000 * 60 = 21 mg/hr, then 21 / 400 * 250 = 13.125 mL/hr for 400 mg in 250 mL.
 */
public static String  _mcg_kg_min() throws Exception{
_doserate = (float) (Double.parseDouble(mostCurrent._edtdoserate.getText())*(Double.parseDouble(mostCurrent._edtweight.getText())*_weightfactor)/(double)1000*60);
_volumerate = (float) ((_doserate/(double)(_totaldosefactor*Double.parseDouble(mostCurrent._edttotdose.getText())))*Double.parseDouble(mostCurrent._edtvol.getText()));
_dropsperminute = BA.NumberToString(_volumerate*Double.parseDouble(mostCurrent._edtdripfactor.getText())/(double)60);
return "";
}
/**
 * Divides by 1000 and multiplies by 60, so 100 mcg/min gives 6 mg/hr.
 */
public static String  _mcg_min() throws Exception{
_doserate = (float) (Double.parseDouble(mostCurrent._edtdoserate.getText())/(double)1000*60);
_volumerate = (float) ((_doserate/(double)(_totaldosefactor*Double.parseDouble(mostCurrent._edttotdose.getText())))*Double.parseDouble(mostCurrent._edtvol.getText()));
_dropsperminute = BA.NumberToString(_volumerate*Double.parseDouble(mostCurrent._edtdripfactor.getText())/(double)60);
return "";
}
/**
 * The entry is already per hour, so it goes straight into the volume rate and _doserate is not
 * updated here. 20 mg/hr with 1 gram(s) in 500 mL gives 20 / 1000 * 500 = 10 mL/hr.
 */
public static String  _mg_hr() throws Exception{
_volumerate = (float) ((Double.parseDouble(mostCurrent._edtdoserate.getText())/(double)(_totaldosefactor*Double.parseDouble(mostCurrent._edttotdose.getText())))*Double.parseDouble(mostCurrent._edtvol.getText()));
// With a drip factor of 20, 10 mL/hr gives 10 * 20 / 60, about 3.33 gtts/min.
_dropsperminute = BA.NumberToString(_volumerate*Double.parseDouble(mostCurrent._edtdripfactor.getText())/(double)60);
return "";
}
/**
 * Multiplies by weight in kg: 1 mg/kg/hr at 70 kg gives 70 mg/hr.
 */
public static String  _mg_kg_hr() throws Exception{
_doserate = (float) (Double.parseDouble(mostCurrent._edtdoserate.getText())*(Double.parseDouble(mostCurrent._edtweight.getText())*_weightfactor));
_volumerate = (float) ((_doserate/(double)(_totaldosefactor*Double.parseDouble(mostCurrent._edttotdose.getText())))*Double.parseDouble(mostCurrent._edtvol.getText()));
_dropsperminute = BA.NumberToString(_volumerate*Double.parseDouble(mostCurrent._edtdripfactor.getText())/(double)60);
return "";
}
/**
 * Multiplies by 60 to reach mg/hr. 2 mg/min gives 120 mg/hr, which with 400 mg in 250 mL is 120 /
 * 400 * 250 = 75 mL/hr.
 */
public static String  _mg_min() throws Exception{
_doserate = (float) (Double.parseDouble(mostCurrent._edtdoserate.getText())*60);
_volumerate = (float) ((_doserate/(double)(_totaldosefactor*Double.parseDouble(mostCurrent._edttotdose.getText())))*Double.parseDouble(mostCurrent._edtvol.getText()));
_dropsperminute = BA.NumberToString(_volumerate*Double.parseDouble(mostCurrent._edtdripfactor.getText())/(double)60);
return "";
}
/**
 * Resets the four process-wide texts.
 */
public static String  _process_globals() throws Exception{
_dosetext = "";
_pedstext = "";
_sparetext = "";
_selectedunit = "";
return "";
}
/**
 * Form for Dose/Kg: shows the per-kg unit button and enables weight in kg. It clears and disables
 * total dose, volume and drip factor, which _btncalculate_click then skips because the Dose/Kg
 * button is visible.
 */
public static String  _dose_rate_setup() throws Exception{
_btnclear_click();
mostCurrent._btndosekg.setVisible(true);
mostCurrent._edtweight.setEnabled(true);
mostCurrent._btnweight.setEnabled(true);
mostCurrent._btnweight.setText("kg");
mostCurrent._edttotdose.setText("");
mostCurrent._edttotdose.setEnabled(false);
mostCurrent._btntotdose.setText("");
mostCurrent._btntotdose.setEnabled(false);
mostCurrent._edtvol.setText("");
mostCurrent._edtvol.setEnabled(false);
mostCurrent._edtdripfactor.setEnabled(false);
mostCurrent._edtdripfactor.setText("");
return "";
}
/**
 * Form for rates without weight: hides the Dose/Kg button, disables and blanks the weight, enables
 * the solution fields and refills them from the defaults.
 */
public static String  _infusion_setup() throws Exception{
_btnclear_click();
mostCurrent._btndosekg.setVisible(false);
mostCurrent._edtweight.setEnabled(false);
mostCurrent._btnweight.setEnabled(false);
mostCurrent._btnweight.setText("");
mostCurrent._edttotdose.setEnabled(true);
mostCurrent._btntotdose.setEnabled(true);
mostCurrent._edtvol.setEnabled(true);
mostCurrent._edtdripfactor.setEnabled(true);
mostCurrent._edtdripfactor.setText(_defaultdripfactor);
mostCurrent._edttotdose.setText(_defaulttotaldose);
mostCurrent._edtvol.setText(_defaultvolume);
return "";
}
/**
 * Form for weight-based rates: the same as _infusion_setup, but with weight enabled and its unit
 * reset to kg.
 */
public static String  _weight_infusion_setup() throws Exception{
_btnclear_click();
mostCurrent._btndosekg.setVisible(false);
mostCurrent._edtweight.setEnabled(true);
mostCurrent._btnweight.setEnabled(true);
mostCurrent._btnweight.setText("kg");
mostCurrent._edttotdose.setEnabled(true);
mostCurrent._btntotdose.setEnabled(true);
mostCurrent._edtvol.setEnabled(true);
mostCurrent._edtdripfactor.setEnabled(true);
mostCurrent._edtdripfactor.setText(_defaultdripfactor);
mostCurrent._edttotdose.setText(_defaulttotaldose);
mostCurrent._edtvol.setText(_defaultvolume);
return "";
}
// Selects the spinner entry matching the stored infusion unit and prepares the input fields for it.
public static String  _select_unit() throws Exception{
// Maps the stored unit to its spinner index and form; an unknown or empty unit falls back to
// Dose/Kg. The three Units choices set the total dose button to units, and the others to mg.
switch (BA.switchObjectToInt(_selectedunit,(Object)("Dose/Kg"),(Object)("Mg/Hr"),(Object)("Mg/Min"),(Object)("Mg/Kg/Hr"),(Object)("Mcg/Kg/Hr"),(Object)("Mcg/Kg/Min"),(Object)("Mcg/Min"),(Object)("Mcg/Hr"),(Object)("Units/Hr"),(Object)("Units/Kg/Hr"),(Object)("Units/Min"))) {
case 0: {
mostCurrent._spnselection.setSelectedIndex((int) (0));
_dose_rate_setup();
mostCurrent._btntotdose.setText("mg");
 break; }
case 1: {
mostCurrent._spnselection.setSelectedIndex((int) (1));
_infusion_setup();
mostCurrent._btntotdose.setText("mg");
 break; }
case 2: {
mostCurrent._spnselection.setSelectedIndex((int) (2));
_infusion_setup();
mostCurrent._btntotdose.setText("mg");
 break; }
case 3: {
mostCurrent._spnselection.setSelectedIndex((int) (3));
_weight_infusion_setup();
mostCurrent._btnweight.setText("kg");
mostCurrent._btntotdose.setText("mg");
 break; }
case 4: {
mostCurrent._spnselection.setSelectedIndex((int) (4));
_weight_infusion_setup();
mostCurrent._btnweight.setText("kg");
mostCurrent._btntotdose.setText("mg");
 break; }
case 5: {
mostCurrent._spnselection.setSelectedIndex((int) (5));
_weight_infusion_setup();
mostCurrent._btntotdose.setText("mg");
 break; }
case 6: {
mostCurrent._spnselection.setSelectedIndex((int) (6));
_infusion_setup();
mostCurrent._btntotdose.setText("mg");
 break; }
case 7: {
mostCurrent._spnselection.setSelectedIndex((int) (7));
_infusion_setup();
mostCurrent._btntotdose.setText("mg");
 break; }
case 8: {
mostCurrent._spnselection.setSelectedIndex((int) (8));
_infusion_setup();
mostCurrent._btntotdose.setText("units");
 break; }
case 9: {
mostCurrent._spnselection.setSelectedIndex((int) (9));
_weight_infusion_setup();
mostCurrent._btnweight.setText("kg");
mostCurrent._btntotdose.setText("units");
 break; }
case 10: {
mostCurrent._spnselection.setSelectedIndex((int) (10));
_infusion_setup();
mostCurrent._btntotdose.setText("units");
 break; }
default: {
mostCurrent._spnselection.setSelectedIndex((int) (0));
_dose_rate_setup();
 break; }
}
;
return "";
}
/**
 * Reacts to a user choice: applies the form for the chosen unit, sets the total dose button, and
 * refills total dose and volume from the defaults.
 */
public static String  _spnselection_itemclick(int _position,Object _value) throws Exception{
if (_value.equals((Object)("Dose/Kg"))) { 
_dose_rate_setup();
 };
if (_value.equals((Object)("Mg/Hr")) || _value.equals((Object)("Mg/Min"))) { 
_infusion_setup();
 };
if (_value.equals((Object)("Mg/Kg/Hr"))) { 
_weight_infusion_setup();
 };
if (_value.equals((Object)("Mcg/Kg/Hr"))) { 
_weight_infusion_setup();
 };
if (_value.equals((Object)("Mcg/Kg/Min"))) { 
_weight_infusion_setup();
 };
if (_value.equals((Object)("Mcg/Min"))) { 
_infusion_setup();
 };
if (_value.equals((Object)("Mcg/Hr"))) { 
_infusion_setup();
 };
if (_value.equals((Object)("Units/Hr")) || _value.equals((Object)("Units/Min"))) { 
_infusion_setup();
 };
if (_value.equals((Object)("Units/Kg/Hr"))) { 
_weight_infusion_setup();
 };
// Units/Hr, Units/Min and Units/Kg/Hr give units, and every other choice, Dose/Kg included, gives
// mg.
if (_value.equals((Object)("Units/Hr")) || _value.equals((Object)("Units/Min")) || _value.equals((Object)("Units/Kg/Hr"))) { 
mostCurrent._btntotdose.setText("units");
 }else {
mostCurrent._btntotdose.setText("mg");
 };
// This refill also runs for Dose/Kg, putting the defaults into the fields that _dose_rate_setup
// has just disabled.
mostCurrent._edttotdose.setText(_defaulttotaldose);
mostCurrent._edtvol.setText(_defaultvolume);
return "";
}
}
