/*
 * Grid adapter for the expression panel: each item is a drawable resource name, and the row shows
 * that drawable's image.
 */
package com.meldevo.tab.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.meldevo.R;

import java.util.List;

/**
 * 表情格子的适配器：每项是表情图片的资源名（"ee_1"…），最后一项"delete_expression"是删除键。
 */
public class TExpressionAdapter extends ArrayAdapter<String> {

	public TExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row view is built once and reused; only its image changes with the position.
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.row_expression, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
		String filename = getItem(position);
		// Looks the name up among the app's drawables at run time, so "ee_1" resolves to the id of
		// R.drawable.ee_1.
		int resId = getContext().getResources().getIdentifier(filename, "drawable", getContext().getPackageName());
		imageView.setImageResource(resId);
		return convertView;
	}
}
