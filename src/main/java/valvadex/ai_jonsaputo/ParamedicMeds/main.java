/*
 * Drives the main screen of a drug-reference app. It lists drugs from an SQLite table, keeps a
 * user's "My Drugs" list in files, and offers a slide-out menu for adding drugs, sorting, hidden
 * drugs, calculators, drop-factor setting, backup/restore and help. The Activity half follows a
 * fixed startup path: onCreate, then WaitForLayout polling, then afterFirstLayout, then the
 * _process_globals of every module, then _globals, then _activity_create, then _activity_resume.
 * Android lifecycle and key events become named events on processBA, which dispatches them to the
 * underscore-prefixed static handlers. Those handlers share state through static fields and
 * through the mostCurrent instance's view fields. Settings are kept in Map.dat and lists in
 * UserList.dat, CopyList.dat and HideList.txt, all in the internal directory.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields outlive any single instance, so the process-wide state survives when Android
 * recreates the activity. The instance fields only hold the views and the BA of the current
 * instance.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers below reach views
	 * through it, so they assume an instance is showing. isAnyActivityVisible tests it against
	 * null.
	 */
	public static main mostCurrent;
	/**
	 * Keeps WaitForLayout from running afterFirstLayout twice for the same creation. onCreate
	 * resets it for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process. It decides
	 * whether onCreate builds processBA and is passed on as _firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Ensures initializeProcessGlobals resets module state only once per process, even when the
     * activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * processBA is shared by the whole process and carries every raised event. activityBA is
	 * rebuilt for each instance in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused, non-finishing instance so that the next onCreate can finish it. The
     * reference is weak so it does not keep the old activity alive.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Null means not yet looked up. After the first key press it caches whether an
	 * activity_keypress handler exists, so subExists is not queried on every key.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
            
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 // Only the first creation in a process builds processBA and records the screen density. A
		 // later creation instead finishes a stale instance left in previousOne.
		 if (isFirst) {
			 processBA = new BA(this.getApplicationContext(), null, null, "valvadex.ai_jonsaputo.ParamedicMeds", "valvadex.ai_jonsaputo.ParamedicMeds.main");
			 processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		 }
		 else if (previousOne != null) {
			 Activity p = previousOne.get();
			 // The identity check avoids finishing the activity that is being created right now.
			 if (p != null && p != this) {
                 BA.LogInfo("Killing previous instance (main).");
				p.finish();
			 }
		 }
        // The no-title feature has to be requested before setContentView, or Android rejects it.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the old instance's activityBA until afterFirstLayout builds the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Layout sizes are not known yet, so startup continues from WaitForLayout after the first
		// measure pass.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, fixes its size, and then hands
	 * over to afterFirstLayout on the current instance.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // mostCurrent becomes null if the activity paused before its first layout, and then
            // nothing is started.
            if (mostCurrent == null)
                return;
			// A width of 0 means the view has not been measured yet. The runnable reposts itself 5
			// ms later and keeps doing so until a size appears.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixels, so views added later by layout code
			// get a stable parent size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was pending. This stale one then
        // skips creation.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvadex.ai_jonsaputo.ParamedicMeds", "valvadex.ai_jonsaputo.ParamedicMeds.main");
        
        // The shared process BA reaches this instance's BA only through a weak reference, so a
        // destroyed activity can still be collected.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ID numbering, because each new instance builds its views from scratch.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first creation only, and CREATE hands the runtime
        // the objects it needs before the activity wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvadex.ai_jonsaputo.ParamedicMeds.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: module statics first, then the per-instance view fields, so that
        // _activity_create finds every field allocated.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst reaches _activity_create as _firsttime and is cleared right after, so only the
        // first creation in the process does first-run setup.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Dialogs shown in activity_create can let the activity pause and clear mostCurrent.
		// Resume is then skipped here and left to onResume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is rebuilt through reflection so that items added
        // during creation appear. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items collected here are turned into real menu entries only when Android calls
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
       // With no collected items, returning false keeps Android from showing a menu.
       if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
             // setShowAsAction exists only from API 11, so it is called through reflection and
             // only for items flagged addToBar.
             if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased because the sub names looked up through processBA are
			// lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The window-focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Maps a click on one options-menu item to the "<eventName>_click" event. The item title is
	 * passed as the event sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			// Returning true tells Android that the click is handled.
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The lookup runs once per instance, on the first key press.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the handler runs on a later
            // message loop pass. A Back that ends in finish is then not taken as the key's own
            // default action.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run synchronously. If the handler does not consume the key, Android's
                // default handling runs.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
	    }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress and turns its Boolean result into Android's consumed flag. Back gets
     * special handling.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means consumed. A false result on Back finishes the activity.
            // For example, choosing Quit in _activity_keypress calls ExitApplication and then
            // returns false, which reaches finish() here.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            
        }
    }
		@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	    // Uses the same cached lookup as onKeyDown, for activity_keyup. A null or true result
	    // consumes the key.
	    if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
	    if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest launch intent
		// instead of the first one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the activity pauses before afterFirstLayout ran. No pause event is
        // raised for a creation that never finished.
        if (_activity == null)
            return;
		// Open message boxes are dismissed so they are not left tied to a paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the UserClosed flag: true when the activity is going away,
        // false for a mere pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks this instance as no longer showing. ResumeMessage and
        // WaitForLayout rely on that.
        mostCurrent = null;
        // Only an instance that may still be around is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed there is nothing left to finish, so the reference is dropped.
		previousOne = null;
    }
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after the
        	// platform's own onResume work.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     /**
      * Carries the instance that resumed. run fires activity_resume only if that same instance is
      * still mostCurrent when the message arrives.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			// Drops the message if the activity paused again or was replaced before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results of activities started for a result are forwarded to processBA, which routes them
		// to the waiting caller.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static void initializeGlobals() {
		// Raises "globals", which reaches _globals and gives the current instance fresh view
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	 public static boolean isAnyActivityVisible() {
		boolean vis = false;
// Reports true if any of the twelve activities listed here has a current instance. Each line ORs
// in one activity's mostCurrent null check.
vis = vis | (main.mostCurrent != null);
vis = vis | (drugscreen.mostCurrent != null);
vis = vis | (custdrug.mostCurrent != null);
vis = vis | (adddrug.mostCurrent != null);
vis = vis | (notes.mostCurrent != null);
vis = vis | (infusion.mostCurrent != null);
vis = vis | (calculators.mostCurrent != null);
vis = vis | (custmydrug.mostCurrent != null);
vis = vis | (helpscreen.mostCurrent != null);
vis = vis | (mydrugscreen.mostCurrent != null);
vis = vis | (advert.mostCurrent != null);
vis = vis | (ivpushcalc.mostCurrent != null);
		return vis;}

public static void initializeProcessGlobals() {
    // Runs once per process. A checked exception from any module is rethrown wrapped in a
    // RuntimeException, so startup fails loudly.
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        // Every module's static state is reset in this fixed order before any
		        // activity_create runs.
		        main._process_globals();
drugscreen._process_globals();
s._process_globals();
custdrug._process_globals();
buttons._process_globals();
adddrug._process_globals();
notes._process_globals();
infusion._process_globals();
calculators._process_globals();
custmydrug._process_globals();
dbutils._process_globals();
helpscreen._process_globals();
mydrugscreen._process_globals();
advert._process_globals();
ivpushcalc._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

/**
 * Process-wide state set by _process_globals and shared with other modules, which read fields such
 * as _selecteddrug and _sparemap.
 */
public static String _dbname = "";
public static String _dbdir = "";
public static String _tablename = "";
/**
 * _database is initialized in _activity_create. _cursor is only allocated in the code shown.
 */
public static SQL.CursorWrapper _cursor = null;
public static SQL _database = null;
/**
 * _hidelist, _copylist and _userlist mirror HideList.txt, CopyList.dat and UserList.dat. Handlers
 * reread them from those files before relying on them.
 */
public static List _hidelist = null;
public static List _copylist = null;
/**
 * Always holds a generic name. The item-click handlers set it before opening a drug screen.
 */
public static String _selecteddrug = "";
public static String _sparetext = "";
public static String _sparetext2 = "";
/**
 * Set by a long click on the main list, and consumed by _default_click when the user hides or
 * copies that drug.
 */
public static String _userdrugname = "";
public static String _copydrugname = "";
/**
 * Either "BrandName" or "GenericName". It picks the column order and sort of the main list, and
 * the value index used on item clicks.
 */
public static String _sortby = "";
public static Map _settings = null;
/**
 * Filled with one drug's row by dbutils._getdrugmap just before the drug screen is started.
 */
public static Map _sparemap = null;
public static Phone _phone = null;
public static List _userlist = null;
public static List _sparelist = null;
/**
 * Kilograms per pound, set in _process_globals: 150 lb × 0.45359236 ≈ 68.04 kg.
 */
public static float _poundstokg = 0f;
public static boolean _spareflag = false;
/**
 * The EULA entry read from Map.dat. An empty value means the agreement has not been accepted yet.
 */
public static String _eulaaccepted = "";
public static int _eularesponse = 0;
/**
 * Instance fields, set again for each new activity by _globals. After LoadLayout they refer to the
 * views of the loaded layout.
 */
public Common __c = null;
public ListViewWrapper _lvmain = null;
public LabelWrapper _lblmaindrugs = null;
public LabelWrapper _lblmydrugs = null;
public ListViewWrapper _lvmydrugs = null;
public valvadex.ai_jonsaputo.ParamedicMeds.slidemenu _slidemenu = null;
public valvadex.ai_jonsaputo.ParamedicMeds.custommsgbox _custommsgbox = null;
public ImageViewWrapper _imgmenu = null;
public valvadex.ai_jonsaputo.ParamedicMeds.drugscreen _drugscreen = null;
public valvadex.ai_jonsaputo.ParamedicMeds.s _s = null;
public valvadex.ai_jonsaputo.ParamedicMeds.custdrug _custdrug = null;
public valvadex.ai_jonsaputo.ParamedicMeds.buttons _buttons = null;
public valvadex.ai_jonsaputo.ParamedicMeds.adddrug _adddrug = null;
public valvadex.ai_jonsaputo.ParamedicMeds.notes _notes = null;
public valvadex.ai_jonsaputo.ParamedicMeds.infusion _infusion = null;
public valvadex.ai_jonsaputo.ParamedicMeds.calculators _calculators = null;
public valvadex.ai_jonsaputo.ParamedicMeds.custmydrug _custmydrug = null;
public valvadex.ai_jonsaputo.ParamedicMeds.dbutils _dbutils = null;
public valvadex.ai_jonsaputo.ParamedicMeds.helpscreen _helpscreen = null;
public valvadex.ai_jonsaputo.ParamedicMeds.mydrugscreen _mydrugscreen = null;
public valvadex.ai_jonsaputo.ParamedicMeds.advert _advert = null;
public valvadex.ai_jonsaputo.ParamedicMeds.ivpushcalc _ivpushcalc = null;
/**
 * Builds the slide menu, runs first-run file and database setup, enforces the EULA, settles the
 * sort order, loads the layout and fills both lists. It runs on every creation; the file and
 * database setup runs only when _firsttime is true.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The slide menu raises its clicks to "SlideMenu", that is _slidemenu_click. The ids 1 to 9 given
// below come back there as _item.
mostCurrent._slidemenu._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SlideMenu",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (225)));
mostCurrent._slidemenu._addmenuitem("Add Drug",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"adddrug.png"),(int) (1));
mostCurrent._slidemenu._addmenuitem("Sort List",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sort.png"),(int) (2));
mostCurrent._slidemenu._addmenuitem("Hidden Drugs",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"unhide.png"),(int) (3));
mostCurrent._slidemenu._addmenuitem("Infusion Calc",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"infusion.png"),(int) (4));
mostCurrent._slidemenu._addmenuitem("IV Push Calc",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"infusion.png"),(int) (5));
mostCurrent._slidemenu._addmenuitem("Set Drop Factor",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dripfactor.png"),(int) (6));
mostCurrent._slidemenu._addmenuitem("Backup/Restore",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"backup.png"),(int) (7));
mostCurrent._slidemenu._addmenuitem("Help",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.png"),(int) (8));
mostCurrent._slidemenu._addmenuitem("More Apps",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moreapps.png"),(int) (9));
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
// A fresh Map.dat is seeded with an empty EULA value, so the agreement dialog below appears on the
// first launch.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.dat")==anywheresoftware.b4a.keywords.Common.False) { 
_settings.Put((Object)("EULA"),(Object)(""));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.dat",_settings);
 };
// The database is created through dbutils and then opened from _dbdir. The true argument lets the
// file be created if it is missing.
mostCurrent._dbutils._createdatabase(mostCurrent.activityBA,_dbname);
_database.Initialize(_dbdir,_dbname,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
_userlist.Initialize();
_hidelist.Initialize();
_copylist.Initialize();
// The list is emptied whether or not it was loaded earlier. _refreshdruglist repopulates it from
// UserList.dat.
_userlist.Clear();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserList.dat")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserList.dat","");
// An empty file is written and read back, and the list is then cleared, so it is empty whatever
// the read of the blank file returned.
_userlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserList.dat");
_userlist.Clear();
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CopyList.dat")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CopyList.dat","");
_copylist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CopyList.dat");
_copylist.Clear();
 };
 };
// The settings are reread on every creation, so changes written by earlier runs or by a restore
// are picked up.
_settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.dat");
_eulaaccepted = BA.ObjectToString(_settings.Get((Object)("EULA")));
if ((_eulaaccepted).equals("")) { 
_eularesponse = anywheresoftware.b4a.keywords.Common.Msgbox2("By clicking on 'I Agree', you understand that this application does not provide medical advice and it is not a substitute for medical advice, diagnosis, or treatment. You also agree that this application is not a substitute for textbook, clinical studies, and other official research methods. The creators of this application are not responsible for the use or misuse of this application. This application is not intended to be used in the clinical setting. If you do not agree to these terms, please click 'Quit' and uninstall this application immediately.","End User License Agreement","I Agree","","Quit",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Only the "Quit" button, the negative response, exits. Any other response stores "Yes", and the
// dialog is not shown again.
if (_eularesponse==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
_settings.Put((Object)("EULA"),(Object)("Yes"));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.dat",_settings);
 };
 };
_sortby = BA.ObjectToString(_settings.Get((Object)("SortBy")));
// The text "null" is treated as a missing SortBy entry. Generic name is the default, and it is
// written back so later launches read it.
if ((_sortby).equals("null")) { 
_sortby = "GenericName";
_settings.Put((Object)("SortBy"),(Object)("GenericName"));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.dat",_settings);
 };
// The list and label styling below comes after the layout load, once the view fields refer to the
// loaded views.
mostCurrent._activity.LoadLayout("MainScreen",mostCurrent.activityBA);
mostCurrent._lvmain.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lvmydrugs.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Main-list rows show two lines at 20 and 16 in dark blue, and My Drugs rows show one line at 20.
mostCurrent._lvmain.getTwoLinesLayout().Label.setTextSize((float) (20));
mostCurrent._lvmain.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (25),(int) (25),(int) (112)));
mostCurrent._lvmain.getTwoLinesLayout().SecondLabel.setTextSize((float) (16));
mostCurrent._lvmydrugs.getSingleLineLayout().Label.setTextSize((float) (20));
mostCurrent._lvmydrugs.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (25),(int) (25),(int) (112)));
_refreshdruglist();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._lvmain.getTwoLinesLayout().SecondLabel.getTextColor()));
return "";
}
/**
 * Handles keys in priority order: Back while the slide menu is open closes it, Menu toggles the
 * menu, Back while My Drugs is showing switches to the main list, and any other Back asks whether
 * to quit.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _choice = 0;
// Back is checked with the menu visible before the general Back case. Reordering would make Back
// open the quit dialog over an open menu.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._slidemenu._isvisible()) { 
mostCurrent._slidemenu._hide();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (mostCurrent._slidemenu._isvisible()) { 
mostCurrent._slidemenu._hide();
 }else {
mostCurrent._slidemenu._show();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._lvmydrugs.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_lblmaindrugs_click();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// "Quit" is the positive button and "Cancel" the negative one.
_choice = anywheresoftware.b4a.keywords.Common.Msgbox2("Close application?","Quit","Quit","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// switchObjectToInt yields 0 for NEGATIVE, 1 for POSITIVE and -1 for anything else. Cancel and
// dismissal both keep the app open by consuming the key.
switch (BA.switchObjectToInt(_choice,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// After ExitApplication the switch falls through to return false, which HandleKeyDelayed turns
// into finish() for Back.
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
default: {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 };
 };
// Keys not handled above return false, so Android's default behaviour applies.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The slide menu is closed before the activity pauses.
mostCurrent._slidemenu._dismiss(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Clears the save flags of the two custom-drug screens when returning here. If adddrug reports a
 * saved drug, My Drugs is rebuilt and that flag is cleared too.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._custdrug._saving==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._custdrug._saving = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._custmydrug._saving==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._custmydrug._saving = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._adddrug._saved==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lvmydrugs.Clear();
_refreshdruglist();
mostCurrent._adddrug._saved = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Copies every file in the internal directory, which also holds the database file since _dbdir is
 * that directory, into a folder on external storage. Overwriting an existing backup folder asks
 * for confirmation first.
 */
public static String  _btnbackup_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
int _a = 0;
int _x = 0;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
// The file list is taken before any dialog, so the copy covers exactly the files present when the
// menu item was chosen.
_list.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal()));
_a = anywheresoftware.b4a.keywords.Common.Msgbox2("All of your settings and drugs will be saved to external memory.","Backup","OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_a==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Backup needs external storage to be both writable and readable. Otherwise only an error box is
// shown.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.getExternalReadable()==anywheresoftware.b4a.keywords.Common.True) { 
// The folder is checked for existence. If it already exists, overwriting needs a second
// confirmation.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ExampleDev/Paramedic Meds","")==anywheresoftware.b4a.keywords.Common.True) { 
_x = anywheresoftware.b4a.keywords.Common.Msgbox2("Old backup files found. Would you like to overwrite these?","Attention","Overwrite","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Backing up files...",anywheresoftware.b4a.keywords.Common.False);
{
final int step10 = 1;
final int limit10 = (int) (_list.getSize()-1);
// The loop runs from index 0 to size-1. With no files the limit is -1 and nothing is copied.
// DoEvents keeps the progress dialog responsive between copies.
for (_i = 0 ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),BA.ObjectToString(_list.Get(_i)),anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ExampleDev/Paramedic Meds",BA.ObjectToString(_list.Get(_i)));
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Backup Successful",anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 }else {
if (true) return "";
 };
 }else {
// With no earlier backup, the folder is created first and the copy loop is the same as above.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Backing up files...",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ExampleDev/Paramedic Meds");
{
final int step25 = 1;
final int limit25 = (int) (_list.getSize()-1);
for (_i = 0 ; (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25)) ) {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),BA.ObjectToString(_list.Get(_i)),anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ExampleDev/Paramedic Meds",BA.ObjectToString(_list.Get(_i)));
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Backup Successful",anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Cannot access External Memory. Unable to backup database.","Error",mostCurrent.activityBA);
if (true) return "";
 };
 }else {
// A cancelled backup returns the text form of False rather than an empty string.
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Copies every file from the backup folder back into the internal directory, overwriting the
 * current files. It then shows a message and exits the app.
 */
public static String  _btnrestore_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
int _a = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ExampleDev/Paramedic Meds","")==anywheresoftware.b4a.keywords.Common.True) { 
_a = anywheresoftware.b4a.keywords.Common.Msgbox2("All of your settings and drugs will be restored from last backup.","Restore","OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_a==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Restoring Files...",anywheresoftware.b4a.keywords.Common.False);
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
// The backup folder is listed after confirmation. Every file found there is restored, including
// any not written by the backup.
_list.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ExampleDev/Paramedic Meds"));
{
final int step14 = 1;
final int limit14 = (int) (_list.getSize()-1);
for (_i = 0 ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ExampleDev/Paramedic Meds",BA.ObjectToString(_list.Get(_i)),anywheresoftware.b4a.keywords.Common.File.getDirInternal(),BA.ObjectToString(_list.Get(_i)));
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox("Database and settings have been restored. Please restart the app.","Restore Successful!",mostCurrent.activityBA);
// The app exits so that the restored database and settings are read fresh on the next start
// instead of the copies already in memory.
anywheresoftware.b4a.keywords.Common.ExitApplication();
if (true) return "";
 }else {
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("No previous backup files found","Error",mostCurrent.activityBA);
if (true) return "";
 };
return "";
}
/**
 * Receives the result of the Hide/Copy box opened by _lvmain_itemlongclick. A response of "yes"
 * hides _userdrugname, and an empty response copies it into My Drugs unless it is already in the
 * copy list.
 */
public static String  _default_click() throws Exception{
int _i = 0;
boolean _proceed = false;
if (mostCurrent._custommsgbox._response.equals("yes")) { 
// The hide list is kept sorted without regard to case and saved to HideList.txt at once.
_hidelist.Add((Object)(_userdrugname));
_hidelist.SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HideList.txt",_hidelist);
_refreshdruglist();
 };
if (mostCurrent._custommsgbox._response.equals("")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CopyList.dat")==anywheresoftware.b4a.keywords.Common.True) { 
_copylist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CopyList.dat");
{
final int step7 = 1;
final int limit7 = (int) (_copylist.getSize()-1);
for (_i = 0 ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
// A match ends the handler with a toast and no changes, so a drug appears at most once in
// CopyList.dat when added from here.
if (_copylist.Get(_i).equals((Object)(_copydrugname))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Drug Already Exists in My Drugs",anywheresoftware.b4a.keywords.Common.False);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
_proceed = anywheresoftware.b4a.keywords.Common.True;
 };
// a missing copy list also lets the drug be added
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CopyList.dat")==anywheresoftware.b4a.keywords.Common.False || _proceed) { 
// The same name goes into the user list, which feeds the My Drugs view, and into the copy list,
// which marks it as taken from the database. Both are sorted and saved, and the lists are then
// refreshed.
_userlist.Add((Object)(_userdrugname));
_userlist.SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserList.dat",_userlist);
_copylist.Add((Object)(_copydrugname));
_copylist.SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CopyList.dat",_copylist);
_refreshdruglist();
 };
 };
return "";
}
/**
 * Allocates the per-instance view wrappers and the slide-menu and message-box objects, and resets
 * the EULA fields. It runs before each _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._lvmain = new anywheresoftware.b4a.objects.ListViewWrapper();
_eulaaccepted = "";
_eularesponse = 0;
mostCurrent._lblmaindrugs = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmydrugs = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvmydrugs = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._slidemenu = new valvadex.ai_jonsaputo.ParamedicMeds.slidemenu();
mostCurrent._custommsgbox = new valvadex.ai_jonsaputo.ParamedicMeds.custommsgbox();
mostCurrent._imgmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Toggles the slide menu on a tap of the menu image. Like the Menu key, it closes the menu if open
 * and opens it otherwise.
 */
public static String  _imgmenu_click() throws Exception{
if (mostCurrent._slidemenu._isvisible()) { 
mostCurrent._slidemenu._hide();
 }else {
mostCurrent._slidemenu._show();
 };
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Makes the main list the visible tab. The active tab label becomes light grey with black text and
 * the other becomes dark blue with white text.
 */
public static String  _lblmaindrugs_click() throws Exception{
mostCurrent._lvmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lvmydrugs.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblmaindrugs.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (227),(int) (227)));
mostCurrent._lblmaindrugs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmydrugs.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (25),(int) (25),(int) (112)));
mostCurrent._lblmydrugs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _lblmydrugs_click() throws Exception{
mostCurrent._lvmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lvmydrugs.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblmydrugs.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (227),(int) (227)));
mostCurrent._lblmydrugs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmaindrugs.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (25),(int) (25),(int) (112)));
mostCurrent._lblmaindrugs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Switching to an empty My Drugs tab shows a toast explaining why the list is blank.
if (_userlist.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("You have not entered any medications",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Refills the main list from the database in the current sort order and rebuilds My Drugs from
 * UserList.dat, replacing _userlist with the file's contents.
 */
public static String  _refreshdruglist() throws Exception{
int _i = 0;
String _querystring = "";
// The sort column is selected first. For BrandName, row values arrive as {brand, generic}.
// Otherwise they arrive as {generic, brand}, which _lvmain_itemclick relies on.
if (_sortby.equals("BrandName")) { 
_querystring = "SELECT BrandName, GenericName FROM "+_tablename+" ORDER BY BrandName";
 }else {
_querystring = "SELECT GenericName, BrandName FROM "+_tablename+" ORDER BY GenericName";
 };
mostCurrent._dbutils._filllistview(mostCurrent.activityBA,_database,_querystring,(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0),mostCurrent._lvmain,anywheresoftware.b4a.keywords.Common.True);
// My Drugs is emptied before it is filled. If UserList.dat is missing, it simply stays empty.
mostCurrent._lvmydrugs.Clear();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserList.dat")==anywheresoftware.b4a.keywords.Common.True) { 
_userlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserList.dat");
{
final int step57 = 1;
final int limit57 = (int) (_userlist.getSize()-1);
for (_i = 0 ; (step57 > 0 && _i <= limit57) || (step57 < 0 && _i >= limit57); _i = ((int)(0 + _i + step57)) ) {
mostCurrent._lvmydrugs.AddSingleLine(BA.ObjectToString(_userlist.Get(_i)));
 }
};
 };
return "";
}
/**
 * Picks the generic name from the clicked row and loads that drug's row into _sparemap, then opens
 * the drug screen. For example, with _sortby "BrandName" the value {brand, generic} gives index 1,
 * the generic name.
 */
public static String  _lvmain_itemclick(int _position,Object[] _value) throws Exception{
if (_sortby.equals("GenericName")) { 
_selecteddrug = BA.ObjectToString(_value[(int) (0)]);
 }else {
_selecteddrug = BA.ObjectToString(_value[(int) (1)]);
 };
// The lookup is by GenericName, which is why the index above must always select the generic
// column.
_sparemap = mostCurrent._dbutils._getdrugmap(mostCurrent.activityBA,_database,"SELECT BrandName, GenericName, Class, Actions, Indications, Contra, SideEffects, Precautions, Routes, AdultDose, PedsDose, InfusionRate, TotalDose, TotalVolume FROM "+_tablename+" WHERE GenericName = ?",new String[] {_selecteddrug});
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._drugscreen.getObject()));
return "";
}
/**
 * Stores the pressed drug's generic name, chosen by the same index rule as a click, and opens a
 * custom box with Hide and Copy choices. Its answer is handled in _default_click.
 */
public static String  _lvmain_itemlongclick(int _position,Object[] _value) throws Exception{
if (_sortby.equals("GenericName")) { 
_userdrugname = BA.ObjectToString(_value[(int) (0)]);
_copydrugname = BA.ObjectToString(_value[(int) (0)]);
 }else {
_userdrugname = BA.ObjectToString(_value[(int) (1)]);
_copydrugname = BA.ObjectToString(_value[(int) (1)]);
 };
// Opens the custom message box with event name "Default", 95% of the screen width and 200 dip
// height. Its answer arrives in _default_click.
mostCurrent._custommsgbox._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"Default","",(int) (3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._custommsgbox._titlelabel.setText("Select one:");
mostCurrent._custommsgbox._firstbutton.setText("Hide Drug");
mostCurrent._custommsgbox._secondbutton.setText("Copy to My Drugs");
return "";
}
/**
 * Routes a My Drugs tap. A name found in CopyList.dat came from the database and opens the
 * standard drug screen. Any other name is a user-made drug and opens mydrugscreen with
 * _selecteddrug set.
 */
public static String  _lvmydrugs_itemclick(int _position,Object _value) throws Exception{
int _i = 0;
_selecteddrug = BA.ObjectToString(_value);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CopyList.dat")==anywheresoftware.b4a.keywords.Common.True) { 
_copylist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CopyList.dat");
{
final int step5 = 1;
final int limit5 = (int) (_copylist.getSize()-1);
for (_i = 0 ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_copylist.Get(_i)));
// The first match loads the database row and returns at once. Only names with no match fall
// through to mydrugscreen.
if (_copylist.Get(_i).equals((Object)(_selecteddrug))) { 
_sparemap = mostCurrent._dbutils._getdrugmap(mostCurrent.activityBA,_database,"SELECT BrandName, GenericName, Class, Actions, Indications, Contra, SideEffects, Precautions, Routes, AdultDose, PedsDose, InfusionRate, TotalDose, TotalVolume FROM "+_tablename+" WHERE GenericName = ?",new String[] {_selecteddrug});
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._drugscreen.getObject()));
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._mydrugscreen.getObject()));
return "";
}
/**
 * After confirmation, deletes a My Drugs entry: its per-drug files and its entries in UserList.dat
 * and CopyList.dat. The list is then rebuilt.
 */
public static String  _lvmydrugs_itemlongclick(int _position,Object _value) throws Exception{
String _reply = "";
int _a = 0;
_reply = BA.ObjectToString(_value);
_a = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure you want to delete "+_reply+"?","Delete Drug","Yes","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// The box has only a "Yes" button, so only POSITIVE deletes. Cancel, back or any other response
// returns without changes.
switch (BA.switchObjectToInt(_a,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
// Each user drug may have up to five files named from the drug name, with the suffixes .txt,
// TotDose.txt, Dose.txt and notes.txt, or no suffix at all. All five are deleted.
try { anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_reply+".txt");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_reply+"TotDose.txt");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_reply+"");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_reply+"Dose.txt");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_reply+"notes.txt");
_userlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserList.dat");
// If the name is absent, IndexOf gives -1 and RemoveAt throws. The catch below then logs it and
// the lists stay as they were. A user-made drug not in CopyList.dat hits this at the copy-list
// step, after UserList.dat is already saved.
_userlist.RemoveAt(_userlist.IndexOf((Object)(_reply)));
_userlist.SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserList.dat",_userlist);
_copylist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CopyList.dat");
_copylist.RemoveAt(_copylist.IndexOf((Object)(_reply)));
_copylist.SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CopyList.dat",_copylist);
mostCurrent._lvmydrugs.Clear();
 } 
       catch (Exception e46) {
			processBA.setLastException(e46);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
// The toast and the refresh run even if the try block failed, so the view always reflects the
// files on disk.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_reply+" deleted",anywheresoftware.b4a.keywords.Common.False);
_refreshdruglist();
 break; }
default: {
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
/**
 * Opens the store search through an ACTION_VIEW intent.
 */
public static String  _showmoreapps() throws Exception{
IntentWrapper _intent = null;
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://search?q=pub:ExampleDev");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
return "";
}
/**
 * Asks for a sort order. "Brand Name" (positive) and "Generic Name" (negative) each set _sortby
 * and the SortBy setting. Map.dat is then saved and the list refreshed.
 */
public static String  _mnusort_click() throws Exception{
int _m = 0;
_m = anywheresoftware.b4a.keywords.Common.Msgbox2("How would you like to sort the medications?","Sort","Brand Name","","Generic Name",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_m==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sortby = "BrandName";
_settings.Put((Object)("SortBy"),(Object)("BrandName"));
 };
if (_m==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_sortby = "GenericName";
_settings.Put((Object)("SortBy"),(Object)("GenericName"));
 };
// This runs even when the dialog was cancelled. Map.dat is then rewritten unchanged and the list
// refreshed in the old order.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.dat",_settings);
_refreshdruglist();
return "";
}
/**
 * Lists hidden drugs and removes the ones the user picks from HideList.txt. A missing or empty
 * file only shows a message.
 */
public static String  _mnuunhide_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HideList.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_hidelist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HideList.txt");
_res = new anywheresoftware.b4a.objects.collections.List();
if (_hidelist.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No hidden drugs found","",mostCurrent.activityBA);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
// InputMultiList returns the indices of the checked entries in _hidelist, not the names.
_res = anywheresoftware.b4a.keywords.Common.InputMultiList(_hidelist,"Hidden Drugs",mostCurrent.activityBA);
// remove from the end so earlier indices stay valid
{
final int step8 = -1;
final int limit8 = (int) (0);
for (_i = (int) (_res.getSize()-1) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_hidelist.RemoveAt((int) (BA.ObjectToNumber(_res.Get(_i))));
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HideList.txt",_hidelist);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("No hidden drugs found","",mostCurrent.activityBA);
 };
// The list is refreshed on every path, including when no hidden drugs were found.
_refreshdruglist();
return "";
}
/**
 * Resets every static of this module to a fresh value. It runs once per process through
 * initializeProcessGlobals, before the first _activity_create.
 */
public static String  _process_globals() throws Exception{
_dbname = BA.__b(new byte[] {}, 224203);
// The database lives in the internal directory next to the settings and list files, so backup and
// restore move it along with them.
_dbdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_tablename = BA.__b(new byte[] {}, 540643);
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_database = new anywheresoftware.b4a.sql.SQL();
_hidelist = new anywheresoftware.b4a.objects.collections.List();
_copylist = new anywheresoftware.b4a.objects.collections.List();
_selecteddrug = "";
_sparetext = "";
_sparetext2 = "";
_userdrugname = "";
_copydrugname = "";
_sortby = "";
// The settings map starts empty and is replaced by the contents of Map.dat in _activity_create.
_settings = new anywheresoftware.b4a.objects.collections.Map();
_settings.Initialize();
_sparemap = new anywheresoftware.b4a.objects.collections.Map();
_sparemap.Initialize();
_phone = new anywheresoftware.b4a.phone.Phone();
_userlist = new anywheresoftware.b4a.objects.collections.List();
_sparelist = new anywheresoftware.b4a.objects.collections.List();
_poundstokg = 0.45359236F;
_spareflag = false;
return "";
}
/**
 * Dispatches a slide-menu choice by the numeric id it was added with. Each id is tested on its
 * own, and at most one matches.
 */
public static String  _slidemenu_click(Object _item) throws Exception{
String _dripfactor = "";
String _current = "";
InputDialog _dialog = null;
int _choice = 0;
// item ids are the ones given to the slide menu in Activity_Create
if (_item.equals((Object)(1))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._adddrug.getObject()));
 };
if (_item.equals((Object)(2))) { 
_mnusort_click();
 };
if (_item.equals((Object)(3))) { 
_mnuunhide_click();
 };
if (_item.equals((Object)(4))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._infusion.getObject()));
 };
if (_item.equals((Object)(5))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ivpushcalc.getObject()));
 };
if (_item.equals((Object)(6))) { 
// Map.dat is reread so the dialog shows the current stored drop factor. A missing value, read as
// the text "null", becomes an empty field.
_settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.dat");
_dripfactor = BA.ObjectToString(_settings.Get((Object)("DripFactor")));
_current = _dripfactor.equals("null") ? "" : _dripfactor;
_dialog = new InputDialog();
_dialog.setInputType((int) (12290));
_dialog.setInput(_current);
_dialog.Show("","Set Drop Factor","Save","","Cancel",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Only Save writes the value. It is stored as the raw text typed by the user.
if (_dialog.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_settings.Put((Object)("DripFactor"),(Object)(_dialog.getInput()));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.dat",_settings);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Drop Factor Saved",anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (_item.equals((Object)(7))) { 
// "Backup" is the positive button and "Restore" the negative one. Dismissing the box does neither.
_choice = anywheresoftware.b4a.keywords.Common.Msgbox2("Which would you like to do?","","Backup","","Restore",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_choice==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_btnbackup_click();
 };
if (_choice==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_btnrestore_click();
 };
 };
if (_item.equals((Object)(8))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._helpscreen.getObject()));
 };
if (_item.equals((Object)(9))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._advert.getObject()));
 };
return "";
}
}
