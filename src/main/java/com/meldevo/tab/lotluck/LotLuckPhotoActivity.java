/*
 * Shows the photo names passed in the "photo" extra as a grid, with the count in the title bar.
 * Each cell loads its image asynchronously through the shared image loader. Tapping a cell opens
 * LotLuckPreviewUserPicActy with the whole list, the tapped position and deletion enabled. The
 * back button in the title bar closes the screen.
 */
package com.meldevo.tab.lotluck;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人相册页面
 */
public class LotLuckPhotoActivity extends BaseActy {

	/**
	 * Starts as an empty list, so a missing extra gives the title "相册(0)" and an empty grid
	 * instead of a null list.
	 */
	private List<String> photoList = new ArrayList<String>();
	/** 图片显示的GridView容器 */
	private GridView gv;

	private PhotoAdappter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoalbum_gridview);

		// The extra is read only when present, so the default empty list stays in place otherwise.
		if (getIntent() != null && getIntent().getStringArrayListExtra("photo") != null) {
			photoList = getIntent().getStringArrayListExtra("photo");
		}
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("相册(" + photoList.size() + ")");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// The 20dp left margin is converted to pixels and rounded, because setMargins takes whole
		// pixels.
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, 0, 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.back.setOnClickListener(this);

		gv = (GridView) findViewById(R.id.photo_gridview);
		// The adapter gets the same list object as photoList. getView reads photoList directly,
		// and getCount reads aibum, so both see the same entries.
		adapter = new PhotoAdappter(this, photoList);
		gv.setAdapter(adapter);

		gv.setOnItemClickListener(gvItemClickListener);

	}

	/**
	 * gridView的适配器
	 */
	class PhotoAdappter extends BaseAdapter {
		private Context context;
		private List<String> aibum;

		// 初始化
		public PhotoAdappter(Context context, List<String> aibum) {
			this.context = context;
			this.aibum = aibum;
		}

		@Override
		public int getCount() {
			return aibum.size();
		}

		@Override
		public Object getItem(int position) {
			return aibum.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView image;
			// A recycled cell is reused as is. A new cell fills the column width and is a fixed
			// 100dp tall.
			if (convertView == null) {
				image = new ImageView(mContext);
				image.setLayoutParams(new GridView.LayoutParams(
						GridView.LayoutParams.FILL_PARENT, (int) Util.dip2px(context, 100)));
			} else {
				image = (ImageView) convertView;
			}
			final ImageView view = image; 
			final String url = Util.getUrl(photoList.get(position));
			// The tag marks which address this cell currently wants, so a late callback can tell
			// whether the cell was recycled.
			view.setTag(url);
			BaseInfo.syncImageLoader.loadImage(url, new SyncImageLoader.OnloadImage() {
				
				@Override
				public void loadFinish(Bitmap bitmap) {
					// If the grid reused this view for another position before the load finished,
					// the tag holds the newer address and the stale bitmap is dropped.
					if (!url.equals(view.getTag())) {
						return;
					}
					view.setImageBitmap(bitmap);
					view.setScaleType(ImageView.ScaleType.FIT_XY);
				}
				
				@Override
				public void loadFail(boolean isNetConnect) {
					
				}
			}, true, 300, 300);
			return view;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_ibtn_back: // 后退键
			finish();
			break;

		default:
			break;
		}
	}

	private AdapterView.OnItemClickListener gvItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(mContext,LotLuckPreviewUserPicActy.class);
			// The cast holds because photoList is either the initial ArrayList or the ArrayList
			// returned by getStringArrayListExtra.
			intent.putStringArrayListExtra("items", (ArrayList<String>) photoList);
			intent.putExtra("canDelete", true);
			intent.putExtra("index", position);
			startActivity(intent);
		}
	};

}
