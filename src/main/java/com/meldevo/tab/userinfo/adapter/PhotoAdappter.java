/*
 * The adapter reads aibum.getBitList() on every call instead of copying it. Changes to the list or
 * to an item's select flag appear after notifyDataSetChanged. ViewHolder.path records which file a
 * cell is showing, so a recycled cell asked for the same file skips decoding it again.
 */
package com.meldevo.tab.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meldevo.R;
import com.meldevo.item.PhotoAibum;
import com.meldevo.item.PhotoItem;
import com.meldevo.utils.Util;

/**
 * PhotoActivity 的图片格子：一格一张相册里的图片，选中的图片显示勾（photo_select）。
 * 选中状态记在 PhotoItem 上，PhotoActivity 改了之后调用 notifyDataSetChanged。
 */
public class PhotoAdappter extends BaseAdapter {

	private Context context;
	private PhotoAibum aibum;
	private LayoutInflater inflater;

	public PhotoAdappter(Context context, PhotoAibum aibum) {
		this.context = context;
		this.aibum = aibum;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count is taken from the live list, so items added to the aibum show up on the next
		// refresh.
		return aibum.getBitList().size();
	}

	@Override
	public PhotoItem getItem(int position) {
		return aibum.getBitList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.photoalbum_gridview_item, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.photo_img_view);
			holder.select = (ImageView) convertView.findViewById(R.id.photo_select);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getFilePath() must not be null, because equals is called on it. A new holder has a null
		// path, so its first bind always loads the image.
		PhotoItem item = getItem(position);
		// 复用的格子先换成这一格的图片
		if (!item.getFilePath().equals(holder.path)) {
			holder.path = item.getFilePath();
			holder.image.setImageBitmap(Util.getResizedBitmap(null, 0, item.getFilePath(), null, context, null, 200, false));
		}
		// The check mark is set on every bind, apart from the path check, so selection changes are
		// shown without reloading the image.
		holder.select.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	static class ViewHolder {
		ImageView image;
		ImageView select;
		/** 格子当前显示的图片 */
		String path;
	}
}
