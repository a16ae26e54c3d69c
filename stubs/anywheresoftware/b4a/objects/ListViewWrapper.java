// Stand-in for the B4A runtime (not the real library): a list of one- or two-line items, each with a
// value; a tap raises `_<event name>_itemclick(position, value)`, a long press `_itemlongclick`.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<>();
	private Layout singleLine, twoLines;

	public static class Layout {
		public final LabelWrapper Label = new LabelWrapper();
		public final LabelWrapper SecondLabel = new LabelWrapper();

		Layout(Context context) {
			Label.setObject(new TextView(context));
			SecondLabel.setObject(new TextView(context));
		}
	}

	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		/** The item's value. */
		public Object getItem(int position) {
			return items.get(position)[2];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Object[] item = items.get(position);
			LinearLayout lines = new LinearLayout(parent.getContext());
			lines.setOrientation(LinearLayout.VERTICAL);
			Layout layout = item[1] == null ? getSingleLineLayout() : getTwoLinesLayout();
			lines.addView(line(layout.Label, item[0]));
			if (item[1] != null)
				lines.addView(line(layout.SecondLabel, item[1]));
			if (item.length == 3)
				return lines;
			LinearLayout row = new LinearLayout(parent.getContext());
			ImageView image = new ImageView(parent.getContext());
			image.setImageBitmap((Bitmap) item[3]);
			row.addView(image);
			row.addView(lines);
			return row;
		}

		// Only the label's text size and colour reach each row. In B4A a list layout also sets the
		// item height, the background and where the labels sit, and bitmap rows have a layout of
		// their own; here they reuse the two-lines layout.
		private TextView line(LabelWrapper style, Object text) {
			TextView line = new TextView(style.getObject().getContext());
			line.setTextSize(0, style.getObject().getTextSize());
			line.setTextColor(style.getTextColor());
			line.setText(String.valueOf(text));
			return line;
		}
	};

	@Override
	public void setObject(Object object) {
		super.setObject(object);
		getObject().setAdapter(adapter);
	}

	@Override
	public void innerInitialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		getObject().setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(getObject(), this.eventName + "_itemclick", position, adapter.getItem(position)));
		getObject().setOnItemLongClickListener((parent, view, position, id) -> {
			ba.raiseEvent(getObject(), this.eventName + "_itemlongclick", position, adapter.getItem(position));
			return true;
		});
	}

	public Layout getSingleLineLayout() {
		if (singleLine == null)
			singleLine = new Layout(getObject().getContext());
		return singleLine;
	}

	public Layout getTwoLinesLayout() {
		if (twoLines == null)
			twoLines = new Layout(getObject().getContext());
		return twoLines;
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	public void AddSingleLine(CharSequence text) {
		items.add(new Object[] {text, null, text});
		adapter.notifyDataSetChanged();
	}

	public void AddTwoLines2(CharSequence first, CharSequence second, Object value) {
		items.add(new Object[] {first, second, value});
		adapter.notifyDataSetChanged();
	}

	public void AddTwoLinesAndBitmap2(CharSequence first, CharSequence second, Bitmap bitmap, Object value) {
		items.add(new Object[] {first, second, value, bitmap});
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}
}
