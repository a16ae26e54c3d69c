/*
 * Shows one drug's reference details (class, actions, indications, contraindications, side
 * effects, precautions, routes, adult and pediatric dose, notes) as stacked labels in a vertical
 * scroll view, with a menu leading to other screens. onCreate installs a BALayout and polls until
 * Android has measured it; afterFirstLayout then builds the activity BA and raises globals,
 * activity_create and activity_resume, which reach the matching underscore-prefixed static methods
 * registered through loadHtSubs. _activity_create fills each section from an internal-storage text
 * file named after main._selecteddrug, or else from main._sparemap, then _layoutlabels and
 * _loadnotes stack the labels using the running offset _contenttop and size the scroll panel.
 * Static fields are shared by all instances, and every static event method reaches the views
 * through mostCurrent, so they only work while an instance is current.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity whose static state outlives any single instance, which lets a recreated screen tell a
 * first start in the process from a later one and reuse the same process-level BA.
 */
public class drugscreen extends Activity implements B4AActivity{
	/**
	 * Points to the instance in front: set in onCreate and onResume and cleared in onPause. The
	 * posted runnables check it, so a paused screen stops receiving layout and resume work.
	 */
	public static drugscreen mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout, which ends the 5 ms polling; each onCreate
	 * clears it so the new instance polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it decides whether
	 * processBA is built and is passed to activity_create as _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once, on the first onCreate of the process; every later instance raises its events
	 * through this same object.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing, so the next onCreate can finish it. The
     * reference is weak so it does not keep that activity in memory.
     */
    public static WeakReference<Activity> previousOne;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the first creation builds processBA, loads the event methods and hands the display
    // density to BALayout for scaling.
    if (isFirst) {
    	processBA = new BA(this.getApplicationContext(), null, null, "valvadex.ai_jonsaputo.ParamedicMeds", "valvadex.ai_jonsaputo.ParamedicMeds.drugscreen");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (drugscreen).");
			p.finish();
		}
    }
    this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
mostCurrent = this;
    // Drops the old activity BA until the new layout has been measured; afterFirstLayout installs
    // the new one.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    afterFirstLayout = false;
    // Views report zero size until Android lays them out, so the UI is built later by a runnable
    // instead of here.
    WaitForLayout wl = new WaitForLayout();
	BA.handler.postDelayed(wl, 5);

}
/**
 * Re-posts itself every 5 ms while the layout width is still 0, then runs afterFirstLayout once;
 * it stops quietly if that already happened or no instance is current.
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
		// Pins the layout parameters to the measured pixel size so later view placement works
		// against fixed dimensions.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds the activity-level BA and wrapper, then raises globals, activity_create and
 * activity_resume in that order; it returns at once if another instance has become current
 * meanwhile.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "valvadex.ai_jonsaputo.ParamedicMeds", "valvadex.ai_jonsaputo.ParamedicMeds.drugscreen");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // Restarts the view id counter for the views this instance is about to create.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    
    // When the runtime check reports shell mode, SHELL (first time only) and CREATE hand the new
    // objects to the shell, and the wrapper is then reinitialized for it.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "valvadex.ai_jonsaputo.ParamedicMeds.drugscreen", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals come first, then _globals creates fresh wrappers for every view field before
    // activity_create loads layouts into them.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (drugscreen) Create, isFirst = " + isFirst + " **");
    // isFirst is passed before it is cleared, so only the first activity_create in the process
    // gets true.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have let another instance become current; then this one skips its
		// resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (drugscreen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is looked up reflectively; the call
        // makes Android rebuild the menu from the items activity_create has just added.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    
}

@Override
public void addMenuItem(B4AMenuItem item) {
	// Items arrive from the activity wrapper during activity_create; they become real menu entries
	// only when onCreateOptionsMenu runs.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override 
public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
	// With no items registered, returning false keeps the menu from showing.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				// Called reflectively for the same API 11 reason.
				MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The key is the lower-cased event name, e.g. "mnuCustDrug" becomes "mnucustdrug", and the
		// listener adds "_click", which reaches _mnucustdrug_click below.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	return true;
}
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, so a missing one costs nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		// The item's title is passed as the event sender.
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
/**
 * Lets other screens start this activity through Common.StartActivity, as this file does with
 * calculators.getObject().
 */
public static Class<?> getObject() {
		return drugscreen.class;
	}
/**
 * Null means not yet looked up; each flag is filled on the first key event, so subExists runs once
 * per instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {	
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	
	// Without an activity_keypress handler, every key goes straight to the default handling below.
	if (onKeySubExist) {
		if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
			// on API 18+ the back key event is raised later through the handler
			HandleKeyDelayed hke = new HandleKeyDelayed();
			hke.kc = keyCode;
			BA.handler.post(hke);
			return true;
		}
		else {
			// Other keys are handled at once; a true result consumes the key, otherwise Android
			// processes it.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {	
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		// A null or true result from activity_keyup consumes the key; only false passes it on to
		// the default handling.
		Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true) {
			return true;
		}
	}
	return super.onKeyUp(keyCode, event);		
}

@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Replacing the stored intent makes later getIntent calls see the newest intent instead of the
	// one that started the screen.
	this.setIntent(intent);
}

@Override 
public void onPause() {
	super.onPause();
	// _activity is still null if afterFirstLayout never ran, so there is nothing to pause.
	if (_activity == null)
		return;
    Msgbox.dismiss(true);
       BA.LogInfo("** Activity (drugscreen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    // isFinishing is passed as UserClosed: true when the screen is closing, false when it is only
    // going to the background.
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    processBA.setActivityPaused(true);
    // Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage return without work.
    mostCurrent = null;
    // Only a screen that stays alive is remembered, so the next onCreate can finish it.
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;

}
@Override
public void onDestroy() {
    super.onDestroy();
	previousOne = null;
}
@Override 
public void onResume() {
    super.onResume();
    mostCurrent = this;
    Msgbox.isDismissing = false;
    if (activityBA != null) { //null until afterFirstLayout has run
    	// The resume event is posted rather than raised here, so it runs after onResume returns.
    	ResumeMessage rm = new ResumeMessage(mostCurrent);
    	BA.handler.post(rm);
    }
}
/**
 * Keeps a weak reference and acts only if that same instance is still current, so a resume queued
 * before a pause or a newer instance is dropped.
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
        BA.LogInfo("** Activity (drugscreen) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
private class HandleKeyDelayed implements Runnable {
	int kc;

	public void run() {
		runDirectly(kc);
	}
	
	/**
	 * A null or true result from activity_keypress consumes the key. If the handler returns false
	 * for the back key, this finishes the activity and still reports it handled; false for any
	 * other key lets Android handle it.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
protected void onActivityResult(int requestCode, int resultCode,
      Intent data) {
    // Request codes and results go to processBA so the runtime can deliver them to whatever made
    // the request.
    processBA.onActivityResult(requestCode, resultCode, data);
    
}
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public static void initializeProcessGlobals() {
		try {
		        // Calls the static initializeProcessGlobals of the package's main class by
		        // reflection; any failure is rethrown unchecked, so creation stops instead of
		        // running with uninitialized globals.
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}

/**
 * The section texts are static and keep the last drug shown; _process_globals resets them to
 * empty.
 */
public static String _drugname = "";
public static String _adultdose = "";
public static String _drugclass = "";
public static String _indications = "";
public static String _sideeffects = "";
public static String _precautions = "";
public static String _actions = "";
public static String _contra = "";
public static String _routes = "";
public static String _pedsdose = "";
/**
 * Running vertical offset in pixels: _layoutlabels and _loadnotes add each view's height to it,
 * and its final value becomes the scroll panel's height.
 */
public static int _contenttop = 0;
public static String _notestext = "";
public Common __c = null;
public ScrollViewWrapper _scrollview = null;
public StringUtils _stringutils = null;
public File.TextReaderWrapper _notesreader = null;
public File.TextReaderWrapper _textreader = null;
public LabelWrapper _lblactions = null;
public LabelWrapper _lblactionsheader = null;
public LabelWrapper _lbladultdose = null;
public LabelWrapper _lbladultdoseheader = null;
public LabelWrapper _lblclass = null;
public LabelWrapper _lblclassheader = null;
public LabelWrapper _lblcontra = null;
public LabelWrapper _lblcontraheader = null;
public LabelWrapper _lbldrugname = null;
public LabelWrapper _lbldrugnameheader = null;
public LabelWrapper _lblindications = null;
public LabelWrapper _lblindicationsheader = null;
public LabelWrapper _lblnotes = null;
public LabelWrapper _lblnotesheader = null;
public LabelWrapper _lblpedsdose = null;
public LabelWrapper _lblpedsdoseheader = null;
public LabelWrapper _lblprecautions = null;
public LabelWrapper _lblprecautionsheader = null;
public LabelWrapper _lblroutes = null;
public LabelWrapper _lblroutesheader = null;
public LabelWrapper _lblsideeffects = null;
public LabelWrapper _lblsideeffectsheader = null;
public ImageViewWrapper _imgmenu = null;
public PanelWrapper _pnlab = null;
public LabelWrapper _lbltitle = null;
public main _main = null;
public s _s = null;
public custdrug _custdrug = null;
public buttons _buttons = null;
public adddrug _adddrug = null;
public notes _notes = null;
public infusion _infusion = null;
public calculators _calculators = null;
public custmydrug _custmydrug = null;
public dbutils _dbutils = null;
public helpscreen _helpscreen = null;
public mydrugscreen _mydrugscreen = null;
public advert _advert = null;
public ivpushcalc _ivpushcalc = null;
/**
 * Adds three menu items with system icons, loads the Title layout, places a scroll view below
 * pnlab and loads DrugScreen into its panel, then fills every section and stacks the labels.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// One drawable is reused: each setObject swaps in a new system icon before the next menu item
// takes its bitmap.
BitmapDrawable drawable = new BitmapDrawable();
drawable.setObject((android.graphics.drawable.BitmapDrawable)(main._phone.GetResourceDrawable(android.R.drawable.ic_menu_edit)));
mostCurrent._activity.AddMenuItem2("Customize Drug","mnuCustDrug",drawable.getBitmap());
drawable.setObject((android.graphics.drawable.BitmapDrawable)(main._phone.GetResourceDrawable(android.R.drawable.ic_menu_add)));
mostCurrent._activity.AddMenuItem2("Calculators","mnuCalcs",drawable.getBitmap());
drawable.setObject((android.graphics.drawable.BitmapDrawable)(main._phone.GetResourceDrawable(android.R.drawable.ic_menu_info_details)));
mostCurrent._activity.AddMenuItem2("Notes","mnuNotes",drawable.getBitmap());
main._spareflag = false;
mostCurrent._activity.LoadLayout("Title",mostCurrent.activityBA);
mostCurrent._lbltitle.setText("Paramedic Meds - "+main._selecteddrug);
// The inner panel starts at 100% of the screen height; _loadnotes later sets its real height from
// _contenttop.
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The scroll view's top is pnlab's height, so it starts below that panel and spans the full screen
// width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),mostCurrent._pnlab.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scrollview.getPanel().LoadLayout("DrugScreen",mostCurrent.activityBA);
// The panel takes the scroll view's width before the labels are sized.
mostCurrent._scrollview.getPanel().setWidth(mostCurrent._scrollview.getWidth());
mostCurrent._scrollview.setColor(Colors.RGB((int) (227),(int) (227),(int) (227)));
mostCurrent._scrollview.getPanel().setColor(Colors.RGB((int) (227),(int) (227),(int) (227)));
// Generic and brand names become one line, e.g. "X" and "Y" give "X (Y)".
_drugname = BA.ObjectToString(main._sparemap.Get((Object)("genericname")))+" ("+BA.ObjectToString(main._sparemap.Get((Object)("brandname")))+")";
mostCurrent._lbldrugname.setText(_drugname);
// each section prefers a saved text file for the drug, else the value from the drug map
if (File.Exists(File.getDirInternal(),main._selecteddrug+"Class.txt")) { 
// The file name is the selected drug plus a section suffix, e.g. selected drug "Abc" reads
// "AbcClass.txt"; the same reader is reinitialized for each section file.
mostCurrent._textreader.Initialize((java.io.InputStream)(File.OpenInput(File.getDirInternal(),main._selecteddrug+"Class.txt").getObject()));
_drugclass = mostCurrent._textreader.ReadAll();
mostCurrent._lblclass.setText(_drugclass);
 }else {
_drugclass = BA.ObjectToString(main._sparemap.Get((Object)("class")));
mostCurrent._lblclass.setText(_drugclass);
 };
if (File.Exists(File.getDirInternal(),main._selecteddrug+"Actions.txt")) { 
mostCurrent._textreader.Initialize((java.io.InputStream)(File.OpenInput(File.getDirInternal(),main._selecteddrug+"Actions.txt").getObject()));
_actions = mostCurrent._textreader.ReadAll();
mostCurrent._lblactions.setText(_actions);
 }else {
_actions = BA.ObjectToString(main._sparemap.Get((Object)("actions")));
mostCurrent._lblactions.setText(_actions);
 };
if (File.Exists(File.getDirInternal(),main._selecteddrug+"Indications.txt")) { 
mostCurrent._textreader.Initialize((java.io.InputStream)(File.OpenInput(File.getDirInternal(),main._selecteddrug+"Indications.txt").getObject()));
_indications = mostCurrent._textreader.ReadAll();
 }else {
_indications = BA.ObjectToString(main._sparemap.Get((Object)("indications")));
 };
// From here on the label is set once after either branch, with the same result as the duplicated
// setText above.
mostCurrent._lblindications.setText(_indications);
if (File.Exists(File.getDirInternal(),main._selecteddrug+"Contra.txt")) { 
mostCurrent._textreader.Initialize((java.io.InputStream)(File.OpenInput(File.getDirInternal(),main._selecteddrug+"Contra.txt").getObject()));
_contra = mostCurrent._textreader.ReadAll();
 }else {
_contra = BA.ObjectToString(main._sparemap.Get((Object)("contra")));
 };
mostCurrent._lblcontra.setText(_contra);
if (File.Exists(File.getDirInternal(),main._selecteddrug+"SideEffects.txt")) { 
mostCurrent._textreader.Initialize((java.io.InputStream)(File.OpenInput(File.getDirInternal(),main._selecteddrug+"SideEffects.txt").getObject()));
_sideeffects = mostCurrent._textreader.ReadAll();
 }else {
_sideeffects = BA.ObjectToString(main._sparemap.Get((Object)("sideeffects")));
 };
mostCurrent._lblsideeffects.setText(_sideeffects);
if (File.Exists(File.getDirInternal(),main._selecteddrug+"Precautions.txt")) { 
mostCurrent._textreader.Initialize((java.io.InputStream)(File.OpenInput(File.getDirInternal(),main._selecteddrug+"Precautions.txt").getObject()));
_precautions = mostCurrent._textreader.ReadAll();
 }else {
_precautions = BA.ObjectToString(main._sparemap.Get((Object)("precautions")));
 };
mostCurrent._lblprecautions.setText(_precautions);
if (File.Exists(File.getDirInternal(),main._selecteddrug+"Routes.txt")) { 
mostCurrent._textreader.Initialize((java.io.InputStream)(File.OpenInput(File.getDirInternal(),main._selecteddrug+"Routes.txt").getObject()));
_routes = mostCurrent._textreader.ReadAll();
 }else {
_routes = BA.ObjectToString(main._sparemap.Get((Object)("routes")));
 };
mostCurrent._lblroutes.setText(_routes);
if (File.Exists(File.getDirInternal(),main._selecteddrug+"Dose.txt")) { 
mostCurrent._textreader.Initialize((java.io.InputStream)(File.OpenInput(File.getDirInternal(),main._selecteddrug+"Dose.txt").getObject()));
_adultdose = mostCurrent._textreader.ReadAll();
 }else {
_adultdose = BA.ObjectToString(main._sparemap.Get((Object)("adultdose")));
 };
mostCurrent._lbladultdose.setText(_adultdose);
// Copies the adult dose shown here into main._sparetext; the pediatric dose goes to
// main._sparetext2 below.
main._sparetext = _adultdose;
if (File.Exists(File.getDirInternal(),main._selecteddrug+"PedsDose.txt")) { 
mostCurrent._textreader.Initialize((java.io.InputStream)(File.OpenInput(File.getDirInternal(),main._selecteddrug+"PedsDose.txt").getObject()));
_pedsdose = mostCurrent._textreader.ReadAll();
 }else {
_pedsdose = BA.ObjectToString(main._sparemap.Get((Object)("pedsdose")));
 };
mostCurrent._lblpedsdose.setText(_pedsdose);
main._sparetext2 = _pedsdose;
// Layout runs only after every text is set, because each label's height is measured from its text.
_layoutlabels();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// While custdrug._saving is set, resuming closes this screen. Finish does not end this method, so
// the notes still load.
if (custdrug._saving) { 
mostCurrent._activity.Finish();};
// Notes reload on every resume, so changes to the notes file made while the screen was paused
// appear. On the first start they load twice (here and from _layoutlabels), and both passes give
// the same positions.
_loadnotes();
main._spareflag = false;
return "";
}
public static String  _globals() throws Exception{
mostCurrent._scrollview = new ScrollViewWrapper();
_contenttop = (int) (0);
// DipToCurrent(0) is 0, so stacking starts at the panel's top edge.
_contenttop = Common.DipToCurrent((int) (0));
mostCurrent._stringutils = new StringUtils();
mostCurrent._notesreader = new File.TextReaderWrapper();
_notestext = "";
mostCurrent._textreader = new File.TextReaderWrapper();
mostCurrent._lblactions = new LabelWrapper();
mostCurrent._lblactionsheader = new LabelWrapper();
mostCurrent._lbladultdose = new LabelWrapper();
mostCurrent._lbladultdoseheader = new LabelWrapper();
mostCurrent._lblclass = new LabelWrapper();
mostCurrent._lblclassheader = new LabelWrapper();
mostCurrent._lblcontra = new LabelWrapper();
mostCurrent._lblcontraheader = new LabelWrapper();
mostCurrent._lbldrugname = new LabelWrapper();
mostCurrent._lbldrugnameheader = new LabelWrapper();
mostCurrent._lblindications = new LabelWrapper();
mostCurrent._lblindicationsheader = new LabelWrapper();
mostCurrent._lblnotes = new LabelWrapper();
mostCurrent._lblnotesheader = new LabelWrapper();
mostCurrent._lblpedsdose = new LabelWrapper();
mostCurrent._lblpedsdoseheader = new LabelWrapper();
mostCurrent._lblprecautions = new LabelWrapper();
mostCurrent._lblprecautionsheader = new LabelWrapper();
mostCurrent._lblroutes = new LabelWrapper();
mostCurrent._lblroutesheader = new LabelWrapper();
mostCurrent._lblsideeffects = new LabelWrapper();
mostCurrent._lblsideeffectsheader = new LabelWrapper();
mostCurrent._imgmenu = new ImageViewWrapper();
mostCurrent._pnlab = new PanelWrapper();
mostCurrent._lbltitle = new LabelWrapper();
return "";
}
public static String  _imgmenu_click() throws Exception{
// Opens the same options menu that onCreateOptionsMenu builds.
mostCurrent._activity.OpenMenu();
return "";
}
public static String  _mnucalcs_click() throws Exception{
// The three menu handlers each start one screen; their names match the lower-cased menu event
// names plus "_click".
Common.StartActivity(mostCurrent.activityBA,calculators.getObject());
return "";
}
public static String  _mnucustdrug_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,custdrug.getObject());
return "";
}
public static String  _mnunotes_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,notes.getObject());
return "";
}
/**
 * Without a notes file the notes views stay as the layout left them, and the panel height is
 * whatever _contenttop already holds. With one, it restarts from the pediatric dose's bottom, so
 * calling it again gives the same result.
 */
public static String  _loadnotes() throws Exception{
// shows the drug's notes below the pediatric dose when a notes file exists
if (File.Exists(File.getDirInternal(),main._selecteddrug+"notes.txt")) { 
mostCurrent._lblnotes.setVisible(true);
mostCurrent._lblnotesheader.setVisible(true);
mostCurrent._notesreader.Initialize((java.io.InputStream)(File.OpenInput(File.getDirInternal(),main._selecteddrug+"notes.txt").getObject()));
_notestext = mostCurrent._notesreader.ReadAll();
mostCurrent._lblnotes.setText(_notestext);
// Example: pediatric dose top 900 and height 100 put the header at 1000; a 40 px header puts the
// notes at 1040; 200 px of notes plus a 60 px pnlab give a panel height of 1300.
_contenttop = (int) (mostCurrent._lblpedsdose.getTop()+mostCurrent._lblpedsdose.getHeight());
mostCurrent._lblnotesheader.setTop(_contenttop);
_contenttop = (int) (_contenttop+mostCurrent._lblnotesheader.getHeight());
mostCurrent._lblnotes.setTop(_contenttop);
// Measuring the text height lets long notes grow the label instead of being cut off.
mostCurrent._lblnotes.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblnotes.getObject()),mostCurrent._lblnotes.getText()));
// The same pnlab bottom padding as in _layoutlabels follows the notes.
_contenttop = (int) (_contenttop+mostCurrent._lblnotes.getHeight()+mostCurrent._pnlab.getHeight());
}
mostCurrent._scrollview.getPanel().setHeight(_contenttop);
return "";
}
public static String  _process_globals() throws Exception{
// Resets only the section texts; _notestext and _contenttop are reset in _globals instead.
_adultdose = "";
_drugclass = "";
_drugname = "";
_indications = "";
_sideeffects = "";
_precautions = "";
_actions = "";
_contra = "";
_routes = "";
_pedsdose = "";
return "";
}
public static String  _layoutlabels() throws Exception{
// These widths are overwritten by the next eleven lines, so the final width of each label is 100%
// of the screen width minus 10 dip.
mostCurrent._lbladultdose.setWidth(mostCurrent._scrollview.getWidth());
mostCurrent._lblclass.setWidth(mostCurrent._scrollview.getWidth());
mostCurrent._lbldrugname.setWidth(mostCurrent._scrollview.getWidth());
mostCurrent._lblindications.setWidth(mostCurrent._scrollview.getWidth());
mostCurrent._lblnotes.setWidth(mostCurrent._scrollview.getWidth());
mostCurrent._lblprecautions.setWidth(mostCurrent._scrollview.getWidth());
mostCurrent._lblsideeffects.setWidth(mostCurrent._scrollview.getWidth());
mostCurrent._lblactions.setWidth(mostCurrent._scrollview.getWidth());
mostCurrent._lblcontra.setWidth(mostCurrent._scrollview.getWidth());
mostCurrent._lblroutes.setWidth(mostCurrent._scrollview.getWidth());
mostCurrent._lblpedsdose.setWidth(mostCurrent._scrollview.getWidth());
// Example: a 1080 px wide screen at density 3 gives 1080 − 30 = 1050 px per label.
mostCurrent._lbladultdose.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))));
mostCurrent._lblclass.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))));
mostCurrent._lbldrugname.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))));
mostCurrent._lblindications.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))));
mostCurrent._lblnotes.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))));
mostCurrent._lblprecautions.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))));
mostCurrent._lblsideeffects.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))));
mostCurrent._lblactions.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))));
mostCurrent._lblcontra.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))));
mostCurrent._lblroutes.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))));
mostCurrent._lblpedsdose.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))));
// stack each header and its label one below the other
mostCurrent._lbldrugnameheader.setTop(_contenttop);
// Each header and label is placed at the current offset, which then grows by that view's height,
// so order here fixes the order on screen.
_contenttop = (int) (_contenttop+mostCurrent._lbldrugnameheader.getHeight());
mostCurrent._lbldrugname.setTop(_contenttop);
// The drug name label keeps its layout height; the labels below are resized to their measured
// text.
_contenttop = (int) (_contenttop+mostCurrent._lbldrugname.getHeight());
mostCurrent._lblclassheader.setTop(_contenttop);
_contenttop = (int) (_contenttop+mostCurrent._lblclassheader.getHeight());
mostCurrent._lblclass.setTop(_contenttop);
mostCurrent._lblclass.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblclass.getObject()),mostCurrent._lblclass.getText()));
_contenttop = (int) (_contenttop+mostCurrent._lblclass.getHeight());
mostCurrent._lblactionsheader.setTop(_contenttop);
_contenttop = (int) (_contenttop+mostCurrent._lblactionsheader.getHeight());
mostCurrent._lblactions.setTop(_contenttop);
mostCurrent._lblactions.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblactions.getObject()),mostCurrent._lblactions.getText()));
_contenttop = (int) (_contenttop+mostCurrent._lblactions.getHeight());
mostCurrent._lblindicationsheader.setTop(_contenttop);
_contenttop = (int) (_contenttop+mostCurrent._lblindicationsheader.getHeight());
mostCurrent._lblindications.setTop(_contenttop);
mostCurrent._lblindications.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblindications.getObject()),mostCurrent._lblindications.getText()));
_contenttop = (int) (_contenttop+mostCurrent._lblindications.getHeight());
mostCurrent._lblcontraheader.setTop(_contenttop);
_contenttop = (int) (_contenttop+mostCurrent._lblcontraheader.getHeight());
mostCurrent._lblcontra.setTop(_contenttop);
mostCurrent._lblcontra.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblcontra.getObject()),mostCurrent._lblcontra.getText()));
_contenttop = (int) (_contenttop+mostCurrent._lblcontra.getHeight());
mostCurrent._lblsideeffectsheader.setTop(_contenttop);
_contenttop = (int) (_contenttop+mostCurrent._lblsideeffectsheader.getHeight());
mostCurrent._lblsideeffects.setTop(_contenttop);
mostCurrent._lblsideeffects.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblsideeffects.getObject()),mostCurrent._lblsideeffects.getText()));
_contenttop = (int) (_contenttop+mostCurrent._lblsideeffects.getHeight());
mostCurrent._lblprecautionsheader.setTop(_contenttop);
_contenttop = (int) (_contenttop+mostCurrent._lblprecautionsheader.getHeight());
mostCurrent._lblprecautions.setTop(_contenttop);
mostCurrent._lblprecautions.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblprecautions.getObject()),mostCurrent._lblprecautions.getText()));
_contenttop = (int) (_contenttop+mostCurrent._lblprecautions.getHeight());
mostCurrent._lblroutesheader.setTop(_contenttop);
_contenttop = (int) (_contenttop+mostCurrent._lblroutesheader.getHeight());
mostCurrent._lblroutes.setTop(_contenttop);
mostCurrent._lblroutes.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblroutes.getObject()),mostCurrent._lblroutes.getText()));
_contenttop = (int) (_contenttop+mostCurrent._lblroutes.getHeight());
mostCurrent._lbladultdoseheader.setTop(_contenttop);
_contenttop = (int) (_contenttop+mostCurrent._lbladultdoseheader.getHeight());
mostCurrent._lbladultdose.setTop(_contenttop);
mostCurrent._lbladultdose.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbladultdose.getObject()),mostCurrent._lbladultdose.getText()));
_contenttop = (int) (_contenttop+mostCurrent._lbladultdose.getHeight());
mostCurrent._lblpedsdoseheader.setTop(_contenttop);
_contenttop = (int) (_contenttop+mostCurrent._lblpedsdoseheader.getHeight());
mostCurrent._lblpedsdose.setTop(_contenttop);
mostCurrent._lblpedsdose.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblpedsdose.getObject()),mostCurrent._lblpedsdose.getText()));
// After the pediatric dose, pnlab's height is added as bottom padding, e.g. bottom at 1000 plus 60
// px gives 1060.
_contenttop = (int) (_contenttop+mostCurrent._lblpedsdose.getHeight()+mostCurrent._pnlab.getHeight());
// _loadnotes places the notes if there are any and always sets the panel height, which fixes how
// far the view can scroll.
_loadnotes();
return "";
}
}
