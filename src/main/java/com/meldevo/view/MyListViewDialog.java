package com.meldevo.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevo.R;

/**
 * Dialog that offers a list of strings to pick one from (R.layout.dlg_custom_listview, theme
 * R.style.CustomDialog): the title R.id.dcl_tv_title, the list R.id.dcl_lv_select and the close
 * button R.id.dcl_btn_close. A tap on a row reports its index and text to the listener and closes
 * the dialog; the close button only closes it.
 */
public class MyListViewDialog extends Dialog {

	/**
	 * Receives the picked row: its index in the array given to the dialog, and its text.
	 */
	public interface OnDlgItemOnClickListener {
		void onDlgItemOnClick(int position, String itemStr);
	}

	private String[] items;
	private OnDlgItemOnClickListener listener;

	public MyListViewDialog(Context context, String title, String[] items, OnDlgItemOnClickListener listener) {
		super(context, R.style.CustomDialog);
		this.items = items;
		this.listener = listener;
		setContentView(R.layout.dlg_custom_listview);
		((TextView) findViewById(R.id.dcl_tv_title)).setText(title);
		ListView listView = (ListView) findViewById(R.id.dcl_lv_select);
		listView.setAdapter(new ItemsAdapter());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismiss();
				MyListViewDialog.this.listener.onDlgItemOnClick(position, items[position]);
			}
		});
		findViewById(R.id.dcl_btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * One centred text row per string, on the R.drawable.xml_lv_dlg_itembg background.
	 */
	private class ItemsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return items.length;
		}

		@Override
		public Object getItem(int position) {
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv = (TextView) convertView;
			if (tv == null) {
				tv = new TextView(parent.getContext());
				int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
						parent.getResources().getDisplayMetrics());
				tv.setPadding(pad, pad, pad, pad);
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				tv.setBackgroundResource(R.drawable.xml_lv_dlg_itembg);
				tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT));
			}
			tv.setText(items[position]);
			return tv;
		}
	}
}
