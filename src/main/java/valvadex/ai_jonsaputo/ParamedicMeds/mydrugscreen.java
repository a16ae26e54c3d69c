/*
 * Shows the stored details of the drug named in main._selecteddrug: a title bar, then name,
 * information, adult dose and optional notes stacked inside a scroll view, with menu items that
 * open the customise, calculators and notes activities. Text comes from files in the internal
 * directory named after the drug. _contenttop is the running top position shared by _placelabel
 * and _loadnotes. activity_create stacks the first three header/label pairs; the resume handler
 * runs after create and whenever the screen returns, appends the notes below the adult dose and
 * sizes the scroll panel.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mydrugscreen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and nulled in onPause; every static handler here reads and
	 * positions views through it.
	 */
	public static mydrugscreen mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in the process; only then is processBA constructed.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Remembers an instance that paused without finishing, so a new onCreate can finish it;
     * cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 if (isFirst) {
			 processBA = new BA(this.getApplicationContext(), null, null, "valvadex.ai_jonsaputo.ParamedicMeds", "valvadex.ai_jonsaputo.ParamedicMeds.mydrugscreen");
			 processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		 }
		 else if (previousOne != null) {
			 Activity p = previousOne.get();
			 if (p != null && p != this) {
                 BA.LogInfo("Killing previous instance (mydrugscreen).");
				p.finish();
			 }
		 }
        // Window features must be requested before setContentView, so this line has to stay ahead
        // of it.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// Reposts every 5 ms while the width is still 0; a pause in the meantime nulls
			// mostCurrent and stops the loop.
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
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvadex.ai_jonsaputo.ParamedicMeds", "valvadex.ai_jonsaputo.ParamedicMeds.mydrugscreen");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvadex.ai_jonsaputo.ParamedicMeds.mydrugscreen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The globals event runs before activity_create, so fresh label wrappers exist and
        // _contenttop is back at 0 before any label is placed.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (mydrugscreen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create handler, so resume, and with it _loadnotes, runs only for
		// the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mydrugscreen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
       if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
             if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Example: the item added with event name "mnuCalcs" is registered as "mnucalcs", and
			// a tap raises "mnucalcs_click", the name matching _mnucalcs_click below.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return mydrugscreen.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
            // Back on API 18 and later is consumed at once and handled from the posted message;
            // other keys get an immediate answer from runDirectly.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		this.setIntent(intent);
	}
    @Override
	public void onPause() {
		super.onPause();
        // Without _activity the first layout never completed, so no pause event is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (mydrugscreen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // After the first resume the event is posted from here, which re-runs _activity_resume and
        // so _loadnotes each time the screen returns to the front.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			// Ignores the message if another instance became current or this one paused first.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mydrugscreen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Running top edge for the next header, in the units of the views' Top and Height; each
 * _placelabel call advances it by the header height plus the label height.
 */
public static int _contenttop = 0;
public Common __c = null;
public ScrollViewWrapper _scrollview = null;
public StringUtils _stringutils = null;
public LabelWrapper _lbldrugname = null;
public LabelWrapper _lbldrugnameheader = null;
public LabelWrapper _lbldruginfo = null;
public LabelWrapper _lbldruginfoheader = null;
public LabelWrapper _lbladultdose = null;
public LabelWrapper _lbladultdoseheader = null;
public LabelWrapper _lblnotes = null;
public LabelWrapper _lblnotesheader = null;
public PanelWrapper _pnlab = null;
public LabelWrapper _lbltitle = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
BitmapDrawable _drawable = new BitmapDrawable();
// One BitmapDrawable wrapper is reused: setObject swaps in a built-in Android icon before each
// AddMenuItem2 takes its bitmap.
_drawable.setObject((android.graphics.drawable.BitmapDrawable)(main._phone.GetResourceDrawable(android.R.drawable.ic_menu_edit)));
mostCurrent._activity.AddMenuItem2("Customize Drug","mnuCustDrug",_drawable.getBitmap());
_drawable.setObject((android.graphics.drawable.BitmapDrawable)(main._phone.GetResourceDrawable(android.R.drawable.ic_menu_add)));
mostCurrent._activity.AddMenuItem2("Calculators","mnuCalcs",_drawable.getBitmap());
_drawable.setObject((android.graphics.drawable.BitmapDrawable)(main._phone.GetResourceDrawable(android.R.drawable.ic_menu_info_details)));
mostCurrent._activity.AddMenuItem2("Notes","mnuNotes",_drawable.getBitmap());
mostCurrent._activity.LoadLayout("Title",mostCurrent.activityBA);
// Example: with main._selecteddrug "Morphine" the title reads "Paramedic Meds - Morphine".
mostCurrent._lbltitle.setText("Paramedic Meds - "+main._selecteddrug);
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The scroll view starts at the height of _pnlab, so it sits below the title panel, and spans the
// full width and 100% of the screen height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),mostCurrent._pnlab.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The MyDrugScreen layout goes into the scroll view's inner panel, so the labels positioned below
// scroll together.
mostCurrent._scrollview.getPanel().LoadLayout("MyDrugScreen",mostCurrent.activityBA);
mostCurrent._scrollview.setColor(Colors.RGB((int) (227),(int) (227),(int) (227)));
mostCurrent._lbldrugname.setText(main._selecteddrug);
// File names are built from the drug name: "Morphine" reads "Morphine.txt" and "MorphineDose.txt",
// and _loadnotes later checks "Morphinenotes.txt", all in the internal directory.
mostCurrent._lbldruginfo.setText(File.ReadString(File.getDirInternal(),main._selecteddrug+".txt"));
mostCurrent._lbladultdose.setText(File.ReadString(File.getDirInternal(),main._selecteddrug+"Dose.txt"));
// Order matters: each call starts at the _contenttop left by the previous one, so name,
// information and adult dose stack downwards from 0.
_placelabel(mostCurrent._lbldrugnameheader,mostCurrent._lbldrugname);
_placelabel(mostCurrent._lbldruginfoheader,mostCurrent._lbldruginfo);
_placelabel(mostCurrent._lbladultdoseheader,mostCurrent._lbladultdose);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// When custmydrug._saving is set, this screen finishes on returning; the notes are still re-read
// before the finish takes effect.
if (custmydrug._saving) { 
mostCurrent._activity.Finish();};
_loadnotes();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._scrollview = new ScrollViewWrapper();
_contenttop = (int) (0);
mostCurrent._stringutils = new StringUtils();
mostCurrent._lbldrugname = new LabelWrapper();
mostCurrent._lbldrugnameheader = new LabelWrapper();
mostCurrent._lbldruginfo = new LabelWrapper();
mostCurrent._lbldruginfoheader = new LabelWrapper();
mostCurrent._lbladultdose = new LabelWrapper();
mostCurrent._lbladultdoseheader = new LabelWrapper();
mostCurrent._lblnotes = new LabelWrapper();
mostCurrent._lblnotesheader = new LabelWrapper();
mostCurrent._pnlab = new PanelWrapper();
mostCurrent._lbltitle = new LabelWrapper();
return "";
}
public static String  _imgmenu_click() throws Exception{
mostCurrent._activity.OpenMenu();
return "";
}
public static String  _mnucustdrug_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,custmydrug.getObject());
return "";
}
public static String  _mnucalcs_click() throws Exception{
// Unlike the reset done elsewhere, this passes the adult dose label's text in _sparetext and sets
// _spareflag True before resetting _sparemap and starting the calculators.
main._sparetext = mostCurrent._lbladultdose.getText();
main._spareflag = Common.True;
main._sparemap.Initialize();
main._sparemap.Put((Object)("totaldose"),(Object)(""));
main._sparemap.Put((Object)("totalvolume"),(Object)(""));
Common.StartActivity(mostCurrent.activityBA,calculators.getObject());
return "";
}
public static String  _mnunotes_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,notes.getObject());
return "";
}
public static String  _placelabel(LabelWrapper _header,LabelWrapper _label) throws Exception{
// Example: with _contenttop 0, a header 40 high and a label measured at 120, the header gets top
// 0, the label top 40, and _contenttop ends at 160.
_header.setTop(_contenttop);
_contenttop = (int) (_contenttop+_header.getHeight());
_label.setTop(_contenttop);
// The label's height is taken from its measured multi-line text, so longer text pushes every later
// pair further down.
_label.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),_label.getText()));
_contenttop = (int) (_contenttop+_label.getHeight());
return "";
}
public static String  _loadnotes() throws Exception{
// Restarts from the bottom of the adult dose label instead of the running value, so repeated
// resumes do not push the notes lower each time.
_contenttop = (int) (mostCurrent._lbladultdose.getTop()+mostCurrent._lbladultdose.getHeight());
// With no notes file the notes labels are left as they are, and _contenttop stays at the bottom of
// the adult dose.
if (File.Exists(File.getDirInternal(),main._selecteddrug+"notes.txt")) { 
mostCurrent._lblnotes.setVisible(true);
mostCurrent._lblnotesheader.setVisible(true);
mostCurrent._lblnotes.setText(File.ReadString(File.getDirInternal(),main._selecteddrug+"notes.txt"));
_placelabel(mostCurrent._lblnotesheader,mostCurrent._lblnotes);
}
// Example: content ending at 400 with a title panel 60 high makes the inner panel 460 high.
mostCurrent._scrollview.getPanel().setHeight(_contenttop+mostCurrent._pnlab.getHeight());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
