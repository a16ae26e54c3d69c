// Stand-in for the B4A runtime (not the real library): a text field; the keyboard's action key raises
// `_<event name>_enterpressed`.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnEditorActionListener((v, actionId, event) -> {
			ba.raiseEvent(getObject(), this.eventName + "_enterpressed");
			return true;
		});
	}
}
