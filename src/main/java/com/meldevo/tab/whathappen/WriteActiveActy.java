package com.meldevo.tab.whathappen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.whathappen.WriteActiveInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CameraAlbumCropUtil;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;
import com.meldevo.view.UploadPicturePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 写动态：一段文字和最多9张图片，发表到 saveTimeLinePic.do。
 * <p>
 * 图片网格的最后一格是“添加”，点它弹出拍照/相册的选择窗口；拍的或选的图片经裁剪界面
 * （CameraAlbumCropUtil）得到文件，加到网格里。文字和图片都没有时不发表。
 * 发表成功后以 resultCode {@link #WRITE_OK}（18）返回，打开本界面的列表据此刷新。
 */
public class WriteActiveActy extends BaseActy {

	/** 发表成功时的 resultCode，WhatHappensFragment 和 UserUpdateActy 按它刷新 */
	private static final int WRITE_OK = 18;
	private static final int SEND_OK = 0x521;
	/** 最多几张图片 */
	private static final int MAX_PIC = 9;
	/** 最多几个字 */
	private static final int MAX_TEXT = 500;

	private LinearLayout parentLL;
	private EditText contentET;
	private TextView numTV;
	private GridView picGV;
	private GridAdapter adapter;
	private UploadPicturePopupWindow uploadPicturePopupWindow;

	/** 已选图片的本地文件路径，按添加的顺序 */
	private ArrayList<String> imgList = new ArrayList<String>();
	/** 拍照时相机写入的位置，回来后交给裁剪界面 */
	private Uri imageUriFromCamera;

	private WriteActiveInfo writeActiveInfo = new WriteActiveInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_write_active);
		initView();
	}

	private void initView() {
		parentLL = (LinearLayout) findViewById(R.id.awa_ll_parent);
		titleBar = (TitleBar) findViewById(R.id.awa_tb_titlebar);
		titleBar.setTitleText("写动态");
		titleBar.back.setOnClickListener(this);
		titleBar.rightBtn.setVisibility(View.VISIBLE);
		titleBar.rightBtn.setText("发表");
		titleBar.rightBtn.setOnClickListener(this);

		contentET = (EditText) findViewById(R.id.awa_et_content);
		numTV = (TextView) findViewById(R.id.awa_tv_mun);
		numTV.setText("0/" + MAX_TEXT);
		contentET.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				numTV.setText(s.length() + "/" + MAX_TEXT);
			}
		});

		picGV = (GridView) findViewById(R.id.awa_gv_noScrollgridview);
		adapter = new GridAdapter();
		picGV.setAdapter(adapter);
		picGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 只有最后的“添加”格可点
				if (position == imgList.size()) {
					uploadPicturePopupWindow = new UploadPicturePopupWindow(mContext,
							R.layout.upload_picture_popwindow, picturePopWindowOnClick);
					uploadPicturePopupWindow.showWindow(parentLL);
				}
			}
		});
	}

	/** 拍照/相册选择窗口里的点击 */
	private View.OnClickListener picturePopWindowOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			uploadPicturePopupWindow.dismissWindow();
			switch (v.getId()) {
			case R.id.select_picture:
				// 调用系统图库
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, CameraAlbumCropUtil.CODE_ALBUM);
				break;
			case R.id.camara_picture:
				imageUriFromCamera = CameraAlbumCropUtil.createImagePathUri(mContext);
				CameraAlbumCropUtil.toCammera(null, imageUriFromCamera, mContext);
				break;
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case CameraAlbumCropUtil.CODE_ALBUM:
			CameraAlbumCropUtil.alubmToCorp(data, mContext);
			break;
		case CameraAlbumCropUtil.CODE_CAMERA_NOCROP:
			CameraAlbumCropUtil.cammeraToCrop(mContext, imageUriFromCamera);
			break;
		case CameraAlbumCropUtil.CODE_CROP_ALBUM_OR_CAMERA:
			String path = data == null ? null : data.getStringExtra("cropImagePath");
			if (TextUtils.isEmpty(path)) {
				CustomToast.showToast(mContext, "文件图片获取失败");
			} else {
				imgList.add(path);
				adapter.notifyDataSetChanged();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tb_btn_right) {
			String content = contentET.getText().toString();
			if (TextUtils.isEmpty(content.trim()) && imgList.size() == 0) {
				CustomToast.showToast(mContext, "说点什么或者添加图片吧");
			} else {
				ProgressDialogUtil.startProgressBar(mContext, "正在发表...");
				writeActiveInfo.setContent(content);
				writeActiveInfo.setImgList(imgList);
				HttpApi.getInstance().doPostWithFile(writeActiveInfo, mHandler, SEND_OK);
			}
		}
	}

	@Override
	public void handleMessaged(Message msg) {
		switch (msg.what) {
		case SEND_OK:
			ProgressDialogUtil.stopProgressBar();
			if ("0".equals(writeActiveInfo.requestResult())) {
				CustomToast.showToast(mContext, writeActiveInfo.getMessage());
				setResult(WRITE_OK);
				finish();
			} else {
				CustomToast.showToast(mContext, writeActiveInfo.getMessage());
			}
			break;
		default:
			break;
		}
	}

	/** 已选的图片，最后一格是“添加”（满9张后没有） */
	private class GridAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return imgList.size() < MAX_PIC ? imgList.size() + 1 : MAX_PIC;
		}

		@Override
		public Object getItem(int position) {
			return position < imgList.size() ? imgList.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_published_grida, parent, false);
			}
			ImageView image = (ImageView) convertView.findViewById(R.id.item_grida_image);
			if (position < imgList.size()) {
				image.setImageBitmap(Util.getResizedBitmap(null, 0, imgList.get(position), null, mContext, null, 200, false));
			} else {
				image.setImageResource(R.drawable.add_pic);
			}
			return convertView;
		}
	}
}
