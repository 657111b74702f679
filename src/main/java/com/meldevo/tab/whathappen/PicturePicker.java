/*
 * One object serves as both the grid's adapter and its click listener. The cells show imgList in
 * order, followed by an "add" cell while there are fewer than MAX_PIC images. The add cell opens a
 * popup that leads to the gallery or the camera. Results come back through the host's
 * onActivityResult: the gallery and camera results start cropping, and the crop result adds a
 * path. The host must also call onSaveInstanceState and onRestoreInstanceState so the camera Uri
 * and the list survive recreation.
 */
package com.meldevo.tab.whathappen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.meldevo.R;
import com.meldevo.utils.CameraAlbumCropUtil;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.Util;
import com.meldevo.view.UploadPicturePopupWindow;

import java.util.ArrayList;

/**
 * 选图片：最多9张的图片网格，最后一格是“添加”，点它弹出拍照/相册的选择窗口；拍的或选的图片经裁剪界面
 * （CameraAlbumCropUtil）得到文件，加到网格里。写动态（WriteActiveActy）和发布话题（SendDynamicActy）共用，
 * 所在界面把 onActivityResult 交给 {@link #onActivityResult}。
 */
public class PicturePicker extends BaseAdapter implements AdapterView.OnItemClickListener {

	/** 最多几张图片 */
	private static final int MAX_PIC = 9;

	private Activity mContext;
	private UploadPicturePopupWindow uploadPicturePopupWindow;
	/** 已选图片的本地文件路径，按添加的顺序 */
	private ArrayList<String> imgList = new ArrayList<String>();
	/** 拍照时相机写入的位置，回来后交给裁剪界面 */
	private Uri imageUriFromCamera;

	public PicturePicker(Activity activity, GridView picGV) {
		mContext = activity;
		// The constructor attaches itself to the grid, so each grid needs its own PicturePicker.
		picGV.setAdapter(this);
		picGV.setOnItemClickListener(this);
	}

	public ArrayList<String> getImgList() {
		return imgList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 只有最后的“添加”格可点
		if (position == imgList.size()) {
			// A new popup is built on every click. The field keeps the latest one so that
			// picturePopWindowOnClick can dismiss it.
			uploadPicturePopupWindow = new UploadPicturePopupWindow(mContext,
					R.layout.upload_picture_popwindow, picturePopWindowOnClick);
			uploadPicturePopupWindow.showWindow(parent.getRootView());
		}
	}

	/** 拍照/相册选择窗口里的点击 */
	private View.OnClickListener picturePopWindowOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The window is dismissed for any click inside it, including clicks on views the
			// switch does not handle.
			uploadPicturePopupWindow.dismissWindow();
			switch (v.getId()) {
			case R.id.select_picture:
				// 调用系统图库
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				// The result arrives at the host activity with CODE_ALBUM, and the host passes it
				// on to onActivityResult below.
				mContext.startActivityForResult(intent, CameraAlbumCropUtil.CODE_ALBUM);
				break;
			case R.id.camara_picture:
				// The Uri is kept so that onActivityResult can pass it to the crop step when
				// CODE_CAMERA_NOCROP returns.
				imageUriFromCamera = CameraAlbumCropUtil.createImagePathUri(mContext);
				CameraAlbumCropUtil.toCammera(null, imageUriFromCamera, mContext);
				break;
			}
		}
	};

	/** 所在界面的 onSaveInstanceState 调：拍照期间所在界面可能被系统回收重建，拍照位置和已选图片要存下 */
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("imageUriFromCamera", imageUriFromCamera);
		outState.putStringArrayList("imgList", imgList);
	}

	/** 所在界面的 onCreate 建好本对象后调，取回 {@link #onSaveInstanceState} 存下的；savedInstanceState 可为 null */
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			imageUriFromCamera = savedInstanceState.getParcelable("imageUriFromCamera");
			// The bundle must hold "imgList", which onSaveInstanceState writes. addAll appends to
			// the current list instead of replacing it.
			imgList.addAll(savedInstanceState.getStringArrayList("imgList"));
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for every request code, and request codes this
		// class does not know fall through the switch.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case CameraAlbumCropUtil.CODE_ALBUM:
			// This starts the crop step, whose result comes back as CODE_CROP_ALBUM_OR_CAMERA.
			CameraAlbumCropUtil.alubmToCorp(data, mContext);
			break;
		case CameraAlbumCropUtil.CODE_CAMERA_NOCROP:
			// Cropping uses the Uri saved when the camera was started; after recreation, this is
			// the restored value.
			CameraAlbumCropUtil.cammeraToCrop(mContext, imageUriFromCamera);
			break;
		case CameraAlbumCropUtil.CODE_CROP_ALBUM_OR_CAMERA:
			// A missing intent, or an empty or absent "cropImagePath", leads to the failure toast,
			// and nothing is added.
			String path = data == null ? null : data.getStringExtra("cropImagePath");
			if (TextUtils.isEmpty(path)) {
				CustomToast.showToast(mContext, "文件图片获取失败");
			} else {
				imgList.add(path);
				// The refresh adds the new image and moves the add cell one place further, or
				// removes it at the ninth image.
				notifyDataSetChanged();
			}
			break;
		}
	}

	@Override
	public int getCount() {
		// With 0 images there is 1 cell (just the add cell), with 8 there are 9, and with 9 there
		// are 9 with no add cell.
		return imgList.size() < MAX_PIC ? imgList.size() + 1 : MAX_PIC;
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no item, so it returns null.
		return position < imgList.size() ? imgList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mContext.getLayoutInflater().inflate(R.layout.item_published_grida, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.item_grida_image);
		// Positions below imgList.size() show a picture; the position equal to the size shows the
		// add_pic drawable.
		if (position < imgList.size()) {
			image.setImageBitmap(Util.getResizedBitmap(null, 0, imgList.get(position), null, mContext, null, 200, false));
		} else {
			image.setImageResource(R.drawable.add_pic);
		}
		return convertView;
	}
}
