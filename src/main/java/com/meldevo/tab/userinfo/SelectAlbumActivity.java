/*
 * Each time the activity is created it reads the image folders into bucketList, and the inner
 * AlbumAdapter draws the grid from that shared field. A click turns the chosen folder into a
 * PhotoAibum and starts PhotoActivity for request SELECT_PHOTO. Only a RESULT_OK reply to that
 * request is passed on, after which this screen closes; any other reply leaves it open on the
 * folder grid.
 */
package com.meldevo.tab.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.item.ImageItem;
import com.meldevo.item.PhotoAibum;
import com.meldevo.item.PhotoItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.AlbumHelper;
import com.meldevo.utils.ImageBucket;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import java.util.List;

/**
 * 相册选择：列出手机里的图片文件夹（AlbumHelper 从系统媒体库读出），点一个文件夹进入 PhotoActivity 选图上传。
 * <p>
 * Intent extra "count"：已有的照片数，PhotoActivity 按它算出还能选几张；"isLogo" 为 true 时只选一张作头像。
 * PhotoActivity 上传成功后本界面把它的结果原样交回并关闭。
 */
public class SelectAlbumActivity extends BaseActy {

	/** 进入某个文件夹选图 */
	private static final int SELECT_PHOTO = 1;

	private GridView albumGV;
	private List<ImageBucket> bucketList;
	private int count;
	private boolean isLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoalbum);
		// With no "count" extra the count is 0, and with no "isLogo" extra isLogo is false.
		count = getIntent().getIntExtra("count", 0);
		isLogo = getIntent().getBooleanExtra("isLogo", false);

		// titleBar and mContext are not declared in this class, so they come from a supertype.
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("相册");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setText("  取消");
		titleBar.back.setTextColor(getResources().getColor(R.color.tag_gray));
		// onClick below finishes the activity only when the clicked view's id is
		// R.id.tb_ibtn_back.
		titleBar.back.setOnClickListener(this);

		// 每次打开都重新读媒体库，新拍的照片也能看到
		AlbumHelper helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());
		bucketList = helper.getImagesBucketList(true);

		albumGV = (GridView) findViewById(R.id.album_gridview);
		// The adapter holds no copy of the folders. Positions in the grid are indexes into
		// bucketList, which is why the click handler can look a folder up by position.
		albumGV.setAdapter(new AlbumAdapter(this));
		albumGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, PhotoActivity.class);
				// The folder is converted only when it is clicked. isLogo is sent under the key
				// "head", not "isLogo".
				intent.putExtra("aibum", toAibum(bucketList.get(position)));
				intent.putExtra("count", count);
				intent.putExtra("head", isLogo);
				startActivityForResult(intent, SELECT_PHOTO);
			}
		});
	}

	/**
	 * 文件夹里的图片转成 PhotoActivity 用的相册，一张都未选中
	 */
	private PhotoAibum toAibum(ImageBucket bucket) {
		// Only imagePath is carried over from each ImageItem; thumbnailPath is dropped. The photos
		// keep the same order as bucket.imageList.
		PhotoAibum aibum = new PhotoAibum();
		for (ImageItem image : bucket.imageList) {
			PhotoItem photo = new PhotoItem();
			photo.setFilePath(image.imagePath);
			aibum.getBitList().add(photo);
		}
		return aibum;
	}

	@Override
	public void onClick(View v) {
		// The supertype gets the click first; the switch then adds the close action.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tb_ibtn_back:
			finish();
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 选的图已上传：把结果（上传的张数）交给打开相册的界面
		if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK) {
			// data is returned unchanged, so whatever PhotoActivity put in it reaches the screen
			// that opened this one.
			setResult(RESULT_OK, data);
			finish();
		}
	}

	/**
	 * 文件夹格子：第一张图作封面，下面是文件夹名和张数
	 */
	class AlbumAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		AlbumAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return bucketList.size();
		}

		@Override
		public Object getItem(int position) {
			return bucketList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell keeps its layout, but its name and cover are set again below for the
			// new position.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.photoalbum_item, parent, false);
			}
			ImageView cover = (ImageView) convertView.findViewById(R.id.photoalbum_item_image);
			TextView name = (TextView) convertView.findViewById(R.id.photoalbum_item_name);
			ImageBucket bucket = bucketList.get(position);
			name.setText(bucket.bucketName + "(" + bucket.count + ")");
			// Every folder must hold at least one image, because get(0) throws on an empty list.
			ImageItem first = bucket.imageList.get(0);
			// The thumbnail is used when it exists. When thumbnailPath is null the full image is
			// used instead.
			String path = first.thumbnailPath != null ? first.thumbnailPath : first.imagePath;
			// The cover bitmap is loaded again on every getView call, including for recycled
			// cells.
			cover.setImageBitmap(Util.getResizedBitmap(null, 0, path, null, mContext, null, 200, false));
			return convertView;
		}
	}
}
