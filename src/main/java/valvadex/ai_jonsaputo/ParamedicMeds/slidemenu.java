/*
 * A slide-out menu: a white panel that starts hidden, added to the given activity at the given top
 * and width and filled from the Left layout. Items go into _lvmenu as two-line rows with a bitmap
 * and a return value. show brings the panel to the front and makes it visible, while hide and
 * dismiss hide it. _initialize must run first, because it resets the globals and creates the
 * panel.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class slidemenu {
private BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _mpnlmenu = null;
public ListViewWrapper _lvmenu = null;
public Object _mmodule = null;
public String _meventname = "";
public String  _class_globals() throws Exception{
_mpnlmenu = new PanelWrapper();
_lvmenu = new ListViewWrapper();
_mmodule = new Object();
_meventname = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width) throws Exception{
ba = new BA(_ba,this);
_class_globals();
_mmodule = _module;
_meventname = _eventname;
_mpnlmenu.Initialize(ba,"mpnlmenu");
_mpnlmenu.setColor(Common.Colors.White);
// The panel runs from top down to the bottom of the activity: if 100%y is 800 px and top is 50,
// the panel is 750 px tall.
_activity.AddView((android.view.View)(_mpnlmenu.getObject()),(int) (0),_top,_width,(int) (Common.PerYToCurrent((float) (100),_ba)-_top));
_mpnlmenu.LoadLayout("Left",ba);
_mpnlmenu.setVisible(Common.False);
return "";
}
public String  _addmenuitem(String _text,CanvasWrapper.BitmapWrapper _image,Object _returnvalue) throws Exception{
// The second line is left empty, and the return value is the one that itemclick later passes to
// the module.
_lvmenu.AddTwoLinesAndBitmap2(_text,"",_image.getObject(),_returnvalue);
return "";
}
public String  _show() throws Exception{
_mpnlmenu.BringToFront();
_mpnlmenu.setVisible(Common.True);
return "";
}
public String  _hide() throws Exception{
_mpnlmenu.setVisible(Common.False);
return "";
}
public boolean  _isvisible() throws Exception{
if (true) return _mpnlmenu.getVisible();
return false;
}
/**
 * The animated flag is not used; dismiss only hides the panel.
 */
public String  _dismiss(boolean _animated) throws Exception{
_hide();
return "";
}
public String  _lvmenu_itemclick(int _position,Object _value) throws Exception{
// a tapped item closes the menu, then hands its id to the module's <eventname>_click
_hide();
Common.CallSubNew2(ba,_mmodule,_meventname+"_click",_value);
return "";
}
}
