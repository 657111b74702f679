/*
 * The click listener on each cell keeps two records in step: the shared ImageItem.isSelected flag
 * and the public map that the owning screen reads the chosen paths from. Selection state lives
 * only there; the adapter keeps no other copy. mHandler must be non-null once the limit can be
 * reached, while the TextCallback is optional.
 */
package com.meldevo.tab.userinfo.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.item.ImageItem;
import com.meldevo.utils.Util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ImageGridActivity 的图片格子：点一格选中或取消一张图片。选中的图片路径记在 map（图片路径 -> 图片路径，
 * 按选中的先后），每次变动后把选中张数告诉 TextCallback；已选满 maxSendCount 张时再选，向 handler 发消息 0。
 */
public class ImageGridAdapter extends BaseAdapter {

	/**
	 * 选中张数变化的回调
	 */
	public interface TextCallback {
		void onListen(int count);
	}

	private Activity act;
	private List<ImageItem> dataList;
	private int maxSendCount;
	private Handler mHandler;
	private TextCallback textcallback;
	/** 已选中的图片 */
	public Map<String, String> map = new LinkedHashMap<String, String>();

	public ImageGridAdapter(Activity act, List<ImageItem> list, int maxSendCount, Handler mHandler) {
		this.act = act;
		this.dataList = list;
		this.maxSendCount = maxSendCount;
		this.mHandler = mHandler;
	}

	public void setTextCallback(TextCallback listener) {
		textcallback = listener;
	}

	@Override
	public int getCount() {
		// A null list shows an empty grid instead of throwing.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The holder is final so that the click listener can capture it.
		final Holder holder;
		if (convertView == null) {
			convertView = View.inflate(act, R.layout.item_image_grid, null);
			holder = new Holder();
			holder.iv = (ImageView) convertView.findViewById(R.id.image);
			holder.selected = (ImageView) convertView.findViewById(R.id.isselected);
			holder.text = (TextView) convertView.findViewById(R.id.item_image_grid_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		final ImageItem item = dataList.get(position);
		// The thumbnail is preferred; the full image is used when thumbnailPath is null.
		String path = item.thumbnailPath != null ? item.thumbnailPath : item.imagePath;
		holder.iv.setImageBitmap(Util.getResizedBitmap(null, 0, path, null, act, null, 200, false));
		// A recycled cell may still show another image's marks, so they are reset from this item.
		showSelected(holder, item.isSelected);
		// A new listener is set on every bind, so it always acts on the item and holder of the
		// current position.
		holder.iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.isSelected) {
					item.isSelected = false;
					// Entries are keyed by imagePath. Two items with the same path share one
					// entry, so deselecting one removes it for both.
					map.remove(item.imagePath);
				} else if (map.size() < maxSendCount) {
					item.isSelected = true;
					map.put(item.imagePath, item.imagePath);
				} else {
					mHandler.sendEmptyMessage(0);
					// Returning here skips both the redraw and the callback, because nothing
					// changed.
					return;
				}
				showSelected(holder, item.isSelected);
				if (textcallback != null) {
					textcallback.onListen(map.size());
				}
			}
		});
		return convertView;
	}

	private void showSelected(Holder holder, boolean selected) {
		holder.selected.setVisibility(selected ? View.VISIBLE : View.GONE);
		holder.text.setVisibility(selected ? View.VISIBLE : View.GONE);
	}

	class Holder {
		private ImageView iv;
		private ImageView selected;
		private TextView text;
	}
}
