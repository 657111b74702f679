/*
 * onCreate builds the views, which creates the PicturePicker, and then restores the picker's saved
 * state. Saved state and activity results are handed to the picker. The publish button fills the
 * shared writeActiveInfo with the text and the picker's paths and posts it with message code
 * SEND_OK. handleMessaged reads the server's answer from that same object.
 */
package com.meldevo.tab.whathappen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.whathappen.WriteActiveInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.TitleBar;


/**
 * 写动态：一段文字和最多9张图片，发表到 saveTimeLinePic.do。
 * <p>
 * 图片由 PicturePicker 选（拍照或相册，再裁剪）。文字和图片都没有时不发表。
 * 发表成功后以 resultCode {@link #WRITE_OK}（18）返回，打开本界面的列表据此刷新。
 */
public class WriteActiveActy extends BaseActy {

	/** 发表成功时的 resultCode，WhatHappensFragment 和 UserUpdateActy 按它刷新 */
	private static final int WRITE_OK = 18;
	/**
	 * This code is passed to doPostWithFile and matched in handleMessaged, so both places must use
	 * the same value.
	 */
	private static final int SEND_OK = 0x521;
	/** 最多几个字 */
	private static final int MAX_TEXT = 500;

	private EditText contentET;
	private TextView numTV;
	private PicturePicker picturePicker;

	private WriteActiveInfo writeActiveInfo = new WriteActiveInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_write_active);
		initView();
		// This has to come after initView, which creates picturePicker. A null bundle on the first
		// start is accepted.
		picturePicker.onRestoreInstanceState(savedInstanceState);
	}

	private void initView() {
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
				// The count includes spaces and line breaks, because it is the raw length of the
				// text.
				numTV.setText(s.length() + "/" + MAX_TEXT);
			}
		});

		picturePicker = new PicturePicker(this, (GridView) findViewById(R.id.awa_gv_noScrollgridview));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This runs after super, so the picker's keys go into the same bundle the activity saves.
		picturePicker.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on; the picker acts only on its own request codes and on
		// RESULT_OK.
		picturePicker.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only the view with id R.id.tb_btn_right is handled here; other clicks get only
		// super.onClick.
		if (v.getId() == R.id.tb_btn_right) {
			String content = contentET.getText().toString();
			// For example, "  " with no images shows the hint, while "  " with one image is
			// posted. The content is sent untrimmed.
			if (TextUtils.isEmpty(content.trim()) && picturePicker.getImgList().size() == 0) {
				CustomToast.showToast(mContext, "说点什么或者添加图片吧");
			} else {
				ProgressDialogUtil.startProgressBar(mContext, "正在发表...");
				writeActiveInfo.setContent(content);
				// This passes the list returned by getImgList, which is the picker's own field.
				writeActiveInfo.setImgList(picturePicker.getImgList());
				// The progress dialog started above stays open until the SEND_OK reply is handled.
				HttpApi.getInstance().doPostWithFile(writeActiveInfo, mHandler, SEND_OK);
			}
		}
	}

	@Override
	public void handleMessaged(Message msg) {
		switch (msg.what) {
		case SEND_OK:
			ProgressDialogUtil.stopProgressBar();
			// "0" means success. The server message is shown in both cases, but only on success
			// does the screen close.
			if ("0".equals(writeActiveInfo.requestResult())) {
				CustomToast.showToast(mContext, writeActiveInfo.getMessage());
				// No Intent goes with the result; the caller has only the code to act on.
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
}
