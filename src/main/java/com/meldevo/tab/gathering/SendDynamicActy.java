/*
 * Composes a topic for one group and posts it. onCreate reads the group id, builds the views and
 * the PicturePicker, then restores the picker's images. onSaveInstanceState and onActivityResult
 * forward to the same picker, so its images survive recreation and its results reach it. The title
 * bar's right button calls send(), which validates the fields, fills insertGroupDynamicInfo and
 * posts it with files. The SEND_OK reply closes the screen on success.
 */
package com.meldevo.tab.gathering;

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
import com.meldevo.info.gather.InsertGroupDynamicInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.whathappen.PicturePicker;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.TitleBar;

/**
 * 发布联谊会话题：标题、内容和图片（PicturePicker 选，同写动态），由联谊会主页（PreviewGroupActy）的"发布话题"打开，
 * extra "activeGroupId" 为联谊会ID。
 * <p>
 * 发布成功后以 RESULT_OK 关闭，联谊会主页随即重新加载话题列表。
 */
public class SendDynamicActy extends BaseActy {

	private EditText titleET;// 话题标题
	private EditText contentET;// 话题内容
	private TextView numTV;// 已输入字数
	private PicturePicker picturePicker;// 话题图片

	private String activeGroupId;
	private InsertGroupDynamicInfo insertGroupDynamicInfo = new InsertGroupDynamicInfo();

	/** 内容最多字数，与布局中asd_et_content的maxLength一致 */
	private final int MAX_LENGTH = 500;
	private final int SEND_OK = 0x141;

	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		switch (msg.what) {
		case SEND_OK:
			if ("0".equals(insertGroupDynamicInfo.requestResult())) {
				CustomToast.showToast(mContext, "发布成功~");
				// RESULT_OK tells the opener the post succeeded; on failure the screen stays open
				// with the text kept.
				setResult(RESULT_OK);
				finish();
			} else {
				CustomToast.showToast(mContext, "发布失败，请稍后再试~");
			}
			break;
		default:
			break;
		}
		// Closes the progress dialog for success and failure alike.
		ProgressDialogUtil.stopProgressBar();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_send_dynamic);
		activeGroupId = getIntent().getStringExtra("activeGroupId");
		findViews();
		// Must follow findViews, which creates picturePicker; on a first launch savedInstanceState
		// is null.
		picturePicker.onRestoreInstanceState(savedInstanceState);
	}

	private void findViews() {
		titleBar = (TitleBar) findViewById(R.id.asd_tb_titlebar);
		titleBar.setTitleText("发布话题");
		titleBar.back.setOnClickListener(this);
		titleBar.rightBtn.setText("发布");
		titleBar.rightBtn.setVisibility(View.VISIBLE);
		titleBar.rightBtn.setOnClickListener(this);
		titleET = (EditText) findViewById(R.id.asd_et_title);
		contentET = (EditText) findViewById(R.id.asd_et_content);
		numTV = (TextView) findViewById(R.id.asd_tv_mun);
		numTV.setText("0/" + MAX_LENGTH);
		contentET.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Counts the raw text, spaces included: 12 typed characters show "12/500".
				numTV.setText(s.length() + "/" + MAX_LENGTH);
			}
		});
		picturePicker = new PicturePicker(this, (GridView) findViewById(R.id.noScrollgridview));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		picturePicker.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so PicturePicker receives the results of the activities it starts from this
		// screen.
		picturePicker.onActivityResult(requestCode, resultCode, data);
	}

	/** 标题和内容都要填写 */
	private void send() {
		// Both fields are trimmed, so whitespace-only input is rejected below, and the trimmed
		// text is what gets sent.
		String title = titleET.getText().toString().trim();
		String content = contentET.getText().toString().trim();
		if (TextUtils.isEmpty(title)) {
			CustomToast.showToast(mContext, "请填写话题标题哦~");
			return;
		}
		if (TextUtils.isEmpty(content)) {
			CustomToast.showToast(mContext, "请填写话题内容哦~");
			return;
		}
		ProgressDialogUtil.startProgressBar(mContext, "正在发布...");
		insertGroupDynamicInfo.setLoveActiveId(activeGroupId);
		insertGroupDynamicInfo.setDynamicName(title);
		insertGroupDynamicInfo.setContent(content);
		insertGroupDynamicInfo.setImgList(picturePicker.getImgList());
		HttpApi.getInstance().doPostWithFile(insertGroupDynamicInfo, mHandler, SEND_OK);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_btn_right:
			send();
			break;
		default:
			break;
		}
		// Every click then also reaches BaseActy.onClick.
		super.onClick(v);
	}
}
