/*
 * Lists report reasons with a check box on each row. The checked state lives in the static
 * isSelected map, keyed by row index and shared by every instance. Each constructor resets it to
 * all unchecked, so the report screen reads and flips entries by position and then redraws.
 */
package com.meldevo.tab.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldevo.ConstString;
import com.meldevo.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报原因列表（举报用户用ConstString.kickandreport），每行一个勾选框；选中状态记在isSelected里，
 * 由举报界面在点击时改写。
 */
public class KickAndReportAdapter extends BaseAdapter {

	/** 行号 → 是否选中；新建适配器时全部清为未选中 */
	public static Map<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
	private LayoutInflater inflater;
	private final String[] reasons;

	public KickAndReportAdapter(Context context) {
		this(context, ConstString.kickandreport);
	}

	protected KickAndReportAdapter(Context context, String[] reasons) {
		inflater = LayoutInflater.from(context);
		this.reasons = reasons;
		// Clearing first drops keys left from an earlier, longer list; five reasons, for example,
		// leave keys 0 to 4, all false.
		isSelected.clear();
		for (int i = 0; i < reasons.length; i++) {
			isSelected.put(i, false);
		}
	}

	@Override
	public int getCount() {
		return reasons.length;
	}

	@Override
	public Object getItem(int position) {
		return reasons[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows reuse the holder kept in the tag, so the text and check state are set
		// again below on every call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_kick_and_report, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_text);
			holder.cBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(reasons[position]);
		// Boolean.TRUE.equals treats a missing key (null) as unchecked rather than failing while
		// unboxing.
		holder.cBox.setChecked(Boolean.TRUE.equals(isSelected.get(position)));
		return convertView;
	}

	public static class ViewHolder {
		public TextView title;
		public CheckBox cBox;
	}
}
