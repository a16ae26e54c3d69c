/*
 * Builds a dialog out of views inside an activity: a full-screen background panel holds a centred
 * white box with a message label and up to three buttons in a bottom row. _initialize must be
 * called first, since it creates the BA and all view wrappers. Choosing the first or second button
 * stores _response and calls the owner module's sub named after the event name plus _click, where
 * the answer can be read. Tapping outside the box or on Cancel only removes the overlay.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class custommsgbox {
private BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _pnlbackground = null;
public PanelWrapper _pnlbox = null;
public LabelWrapper _titlelabel = null;
public LabelWrapper _messagelabel = null;
public ButtonWrapper _firstbutton = null;
public ButtonWrapper _secondbutton = null;
public ButtonWrapper _cancelbutton = null;
/**
 * "yes" after the first button and empty after the second; _class_globals resets it to empty.
 */
public String _response = "";
public Object _mmodule = null;
public String _meventname = "";
public String  _class_globals() throws Exception{
_pnlbackground = new PanelWrapper();
_pnlbox = new PanelWrapper();
_titlelabel = new LabelWrapper();
_messagelabel = new LabelWrapper();
_firstbutton = new ButtonWrapper();
_secondbutton = new ButtonWrapper();
_cancelbutton = new ButtonWrapper();
_response = "";
_mmodule = new Object();
_meventname = "";
return "";
}
/**
 * Sizes are in pixels and the box is centred; for example, a 1000 px wide activity with _width 600
 * puts the left edge at 200. The message runs from 40 dip down to 60 dip above the box bottom,
 * where the 50 dip button row starts.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,ActivityWrapper _activity,Object _module,String _eventname,String _message,int _buttons,int _width,int _height,CanvasWrapper.BitmapWrapper _icon) throws Exception{
int _buttonwidth = 0;
ba = new BA(_ba,this);
_class_globals();
_mmodule = _module;
_meventname = _eventname;
// a tap beside the box closes it without a choice
_pnlbackground.Initialize(ba,"pnlbackground");
_activity.AddView((android.view.View)(_pnlbackground.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),_ba),Common.PerYToCurrent((float) (100),_ba));
_pnlbox.Initialize(ba,"");
_pnlbox.setColor(Common.Colors.White);
_pnlbackground.AddView((android.view.View)(_pnlbox.getObject()),(int) ((Common.PerXToCurrent((float) (100),_ba)-_width)/(double)2),(int) ((Common.PerYToCurrent((float) (100),_ba)-_height)/(double)2),_width,_height);
_titlelabel.Initialize(ba,"");
_titlelabel.setTextColor(Common.Colors.Black);
_pnlbox.AddView((android.view.View)(_titlelabel.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),(int) (_width-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (30)));
_messagelabel.Initialize(ba,"");
_messagelabel.setText(_message);
_messagelabel.setTextColor(Common.Colors.Black);
_pnlbox.AddView((android.view.View)(_messagelabel.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (40)),(int) (_width-Common.DipToCurrent((int) (20))),(int) (_height-Common.DipToCurrent((int) (100))));
// _buttons of first, second and a cancel button share the bottom row
_buttonwidth = (int) ((_width-Common.DipToCurrent((int) (20)))/(double)_buttons);
_firstbutton.Initialize(ba,"firstbutton");
_pnlbox.AddView((android.view.View)(_firstbutton.getObject()),Common.DipToCurrent((int) (10)),(int) (_height-Common.DipToCurrent((int) (60))),_buttonwidth,Common.DipToCurrent((int) (50)));
_secondbutton.Initialize(ba,"secondbutton");
// The second button shows only when _buttons is 2 or more, and Cancel only when it is 3 or more;
// all three are still added to the box.
_secondbutton.setVisible(_buttons>1);
_pnlbox.AddView((android.view.View)(_secondbutton.getObject()),(int) (Common.DipToCurrent((int) (10))+_buttonwidth),(int) (_height-Common.DipToCurrent((int) (60))),_buttonwidth,Common.DipToCurrent((int) (50)));
// Cancel uses the pnlbackground event name, so tapping it runs _pnlbackground_click.
_cancelbutton.Initialize(ba,"pnlbackground");
_cancelbutton.setText("Cancel");
_cancelbutton.setVisible(_buttons>2);
_pnlbox.AddView((android.view.View)(_cancelbutton.getObject()),(int) (Common.DipToCurrent((int) (10))+2*_buttonwidth),(int) (_height-Common.DipToCurrent((int) (60))),_buttonwidth,Common.DipToCurrent((int) (50)));
return "";
}
public String  _firstbutton_click() throws Exception{
_close("yes");
return "";
}
public String  _secondbutton_click() throws Exception{
_close("");
return "";
}
/**
 * Removes the overlay without setting _response or calling the owner.
 */
public String  _pnlbackground_click() throws Exception{
_pnlbackground.RemoveView();
return "";
}
/**
 * The overlay is removed and _response is set before the callback, so the owner's handler sees the
 * new answer.
 */
public String  _close(String _answer) throws Exception{
_pnlbackground.RemoveView();
_response = _answer;
Common.CallSubNew(ba,_mmodule,_meventname+"_click");
return "";
}
}
