/*
 * Album screen with two modes chosen by the "head" extra. In multi mode, taps toggle each item's
 * select flag and keep chooseNum and photoList in step, capped at maxSendCount (9 minus the passed
 * count). Send then uploads photoList and returns its size. In head mode, only one item stays
 * selected, and its path is kept in filePath. Send creates a timed file in the cache directory and
 * starts a crop intent that writes to it. When the crop returns RESULT_OK, onActivityResult calls
 * setupHeadIcon, which uploads that file; mHandler finishes on result "0" for either upload and
 * shows a toast on failure.
 */
package com.meldevo.tab.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.UploadHeadPicInfo;
import com.meldevo.info.userinfo.UploadUserPicInfo;
import com.meldevo.item.PhotoAibum;
import com.meldevo.item.PhotoItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.userinfo.adapter.PhotoAdappter;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 个人相册
 */
public class PhotoActivity extends BaseActy {
	private GridView gv;
	private PhotoAibum aibum;
	private PhotoAdappter adapter;
	/**
	 * In multi mode this tracks photoList's size: it is raised only when a path is added and
	 * lowered when one is removed.
	 */
	private int chooseNum = 0;
	private List<String> photoList;
    private int photoCount;
    private int maxSendCount = 0; // 最多还能够上传多少张图片
	private HttpApi httpApi;
	private UploadUserPicInfo info;
	private boolean isHead = false;
	/**
	 * An empty string means no avatar is chosen; send checks for it.
	 */
	private String filePath = "";
    private UploadHeadPicInfo uploadHeadPicinfo;
    private File file;
    /**
     * Set when send is pressed in head mode and read by setupHeadIcon after the crop returns.
     */
    private static File image;
    public static final int PHOTO_REQUEST_CUT = 5;
    private Uri imageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoalbum_gridview);
		if (getIntent() != null) {
	        photoCount = getIntent().getIntExtra("count", 0);
	        isHead = getIntent().getBooleanExtra("head", false);
	        // Example: count 6 gives 3 slots, and the button then reads like "发送(1/3)".
	        maxSendCount = 9 - photoCount;	// 相册在原有九张图片的基础上加入图片
	        if (maxSendCount < 0) maxSendCount = 0;
		}
		photoList = new ArrayList<String>();

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		if (isHead){
			titleBar.title.setText("选择头像");
		}else{
			titleBar.title.setText("相册选择");
		}
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
				R.color.white));
		titleBar.back.setBackgroundColor(getResources()
				.getColor(R.color.white));
		titleBar.back.setText("  取消");
		titleBar.back.setTextColor(getResources().getColor(R.color.tag_gray));
		titleBar.back.setTextSize(17);
		titleBar.back.setOnClickListener(this);

		titleBar.rightBtn.setVisibility(View.VISIBLE);
		titleBar.rightBtn.setText("发送");
		titleBar.rightBtn.setTextColor(getResources().getColor(
				R.color.tag_black));
		titleBar.rightBtn.setOnClickListener(this);
		titleBar.rightBtn.setEnabled(false);

		aibum = (PhotoAibum) getIntent().getExtras().get("aibum");

		// Items already flagged in the passed album count as chosen from the start.
		for (int i = 0; i < aibum.getBitList().size(); i++) {
			if (aibum.getBitList().get(i).isSelect()) {
				chooseNum++;
				photoList.add(aibum.getBitList().get(i).getFilePath());
			}
		}

		gv = (GridView) findViewById(R.id.photo_gridview);
		adapter = new PhotoAdappter(this, aibum);
		gv.setAdapter(adapter);
		gv.setOnItemClickListener(gvItemClickListener);
		// The directory returned here is the parent of the crop output file.
		file = com.meldevo.utils.Util.makeDirs("/mnt/sdcard/com.example.app/Cache/");
	}

	private AdapterView.OnItemClickListener gvItemClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (aibum.getBitList().get(position).isSelect()) {
				aibum.getBitList().get(position).setSelect(false);
				if (isHead){
					// Deselecting in head mode clears the chosen path and returns early, so
					// chooseNum is untouched.
					filePath = "";
					adapter.notifyDataSetChanged();
					titleBar.rightBtn.setEnabled(false);
					return;
				}else{
					photoList.remove(aibum.getBitList().get(position).getFilePath());
					chooseNum--;
					// Clamped at 0, and send is disabled once nothing is chosen.
					if (chooseNum <= 0) {
						chooseNum = 0;
						titleBar.rightBtn.setText("发送");
						titleBar.rightBtn.setBackgroundColor(getResources().getColor(R.color.white));
						titleBar.rightBtn.setEnabled(false);
					} else {
						titleBar.rightBtn.setText("发送(" + chooseNum + "/" + maxSendCount + ")");
						titleBar.rightBtn.setEnabled(true);
						titleBar.rightBtn.setBackgroundColor(getResources().getColor(R.color.holo_blue_bright));
					}
				}
			} else {
				if (isHead){
					filePath = aibum.getBitList().get(position).getFilePath();
					// Clears every flag first so only the tapped item stays selected.
					for(int i = 0; i < aibum.getBitList().size(); i++){
						aibum.getBitList().get(i).setSelect(false);
					}
					aibum.getBitList().get(position).setSelect(true);
					adapter.notifyDataSetChanged();
					titleBar.rightBtn.setEnabled(true);
					return;
				}
				// The count is raised before the check and undone if it goes over. With
				// maxSendCount 0, every tap is rejected.
				chooseNum++;
				if(chooseNum > maxSendCount){
					chooseNum--;
					CustomToast.showToast(mContext, "当前最多只能上传" + maxSendCount +"张图片");
					return;
				}
				aibum.getBitList().get(position).setSelect(true);
				photoList.add(aibum.getBitList().get(position).getFilePath());
				titleBar.rightBtn.setText("发送(" + chooseNum + "/" + maxSendCount + ")");
				titleBar.rightBtn.setEnabled(true);
				titleBar.rightBtn.setBackgroundColor(getResources().getColor(R.color.holo_blue_bright));
			}
			// Redraws the grid so the changed select flags show.
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tb_ibtn_back:
			finish();
			break;
		case R.id.tb_btn_right:		// 发送
			if (isHead){
				if (TextUtils.isEmpty(filePath.trim())){
					CustomToast.showToast(mContext, "文件图片获取失败");
				}else{
	                // The file is named by time inside the cache directory, and imageUri points
	                // the crop output at it.
	                image = new File(file, com.meldevo.utils.Util.getFileNameByTime(0));
	                imageUri = Uri.fromFile(image);
	                startPhotoZoom(Uri.fromFile(new File(filePath)));
				}
			}else{
				sendRequest();
			}
			break;

		}
	}

	// 发送网络请求
	private void sendRequest() {
		ProgressDialogUtil.startProgressBar(mContext, "正在上传图片...");
		httpApi = HttpApi.getInstance();
		info = new UploadUserPicInfo();
		info.picFile = photoList;
		info.memberId = BaseInfo.mPersonalInfo.getId();
		httpApi.doPostWithFile(info, mHandler, UPLOAD_PICS_INFO);
	}

	private final int UPLOAD_PICS_INFO = 20;
	private final int UPLOAD_HEAD_INFO = 21;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs before the switch, so the progress dialog closes for every message.
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case UPLOAD_PICS_INFO:
				if (info.requestResult().equals("0")) {
					Intent data = new Intent();
					data.putExtra("count", photoList.size());
					setResult(Activity.RESULT_OK, data);
					finish();
				} else {
					CustomToast
							.showToast(mContext,
									TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~"
											: info.message);
				}
				break;
			case UPLOAD_HEAD_INFO:
				// Success here returns RESULT_OK with no data Intent, unlike the multi-image case.
				if (uploadHeadPicinfo.requestResult().equals("0")) {
					setResult(Activity.RESULT_OK);
					finish();
				} else {
					CustomToast
							.showToast(mContext,
									TextUtils.isEmpty(uploadHeadPicinfo.getMessage()) ? "网络连接超时,请重试~"
											: uploadHeadPicinfo.getMessage());
				}
				break;
			default:
				break;
			}
		}
	};
    
    private void setupHeadIcon() {
        ProgressDialogUtil.startProgressBar(mContext, "正在发送请求..");
        uploadHeadPicinfo = new UploadHeadPicInfo(this);
        uploadHeadPicinfo.setFile(image.getAbsolutePath());
        HttpApi.getInstance().doPostWithFile(uploadHeadPicinfo, mHandler, UPLOAD_HEAD_INFO);
    }
    
    private void startPhotoZoom(Uri uri) {
        // Asks for a 300×300 JPEG crop written to imageUri. return-data false means the result is
        // read from the file, not from the returned Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("output", imageUri);
    	intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        intent.putExtra("return-data", false);

        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful crop starts the upload; a cancelled crop leaves the screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_CUT:
                	setupHeadIcon();
                    break;
            }
        }
    }
}
