// Stand-in for the B4A runtime (not the real library): a modal dialog with one text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
	private int inputType = 1;
	private String input = "";
	private int response = Common.DialogResponse.CANCEL;

	public void setInputType(int type) {
		inputType = type;
	}

	public void setInput(String text) {
		input = text;
	}

	public String getInput() {
		return input;
	}

	public int getResponse() {
		return response;
	}

	/** Shows the buttons whose text is not "" and returns the DialogResponse of the one pressed; the field's text becomes Input. */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		EditText field = new EditText(ba.context);
		field.setInputType(inputType);
		field.setText(input);
		response = Common.DialogResponse.CANCEL;
		DialogInterface.OnClickListener answer = (d, which) -> {
			response = which;
			input = field.getText().toString();
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(field);
		Msgbox.addButtons(b, positive, cancel, negative, answer);
		Msgbox.showAndWait(b.create());
		return response;
	}
}
