/*
 * Shows a list of strings, one per row in the item_messageinfo layout, and each row's item is its
 * string.
 */
package com.meldevo.tab.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldevo.R;

import java.util.List;

/**
 * 常用语列表（群发时选一句话）：每行显示一句。
 */
public class MessageInfoAdapter extends BaseAdapter {

	private List<String> list;
	private LayoutInflater inflater;

	public MessageInfoAdapter(List<String> list, Context context) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no row is given for reuse, and sets the text on every call. The list
		// is held, not copied, so outside changes show after notifyDataSetChanged.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_messageinfo, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_text)).setText(list.get(position));
		return convertView;
	}
}
