/*
 * Collects a feedback text from the user, shows a live character counter in the title bar and
 * submits the text to the server. onCreate wires the views and the text watcher keeps the counter
 * current. A click on commit checks for non-blank text and calls sendRequest, which fills a
 * UserFeedbackInfo and hands it to HttpApi. The reply arrives as a message to mHandler, which
 * reads the result from that same info object and either closes the screen or shows an error.
 */
package com.meldevo.tab.userinfo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.userinfo.UserFeedbackInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

/**
 *
 *  意见反馈
 *
 */
public class UserFeedbackActy extends BaseActy {

	private EditText feedbackET;
	private View feedbackCommit;
	private HttpApi httpApi;
	private UserFeedbackInfo info;
	private final int USER_FEEDBACK = 21;
	private InputMethodManager imm;

	/**
	 * Reads info, so it relies on sendRequest having run before the reply arrives; the progress
	 * bar is stopped for every message before any result is checked.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
				case USER_FEEDBACK:
					// Result "0" shows the success toast and closes the screen; any other result
					// shows the server message, or the timeout text when that message is empty.
					if (info.requestResult().equals("0")) {
						CustomToast.showToast(mContext, "意见反馈成功");
						finish();
					} else {
						CustomToast.showToast(mContext, TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~" : info.message);
					}
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_feedback);
		imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("意见反馈");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.lightgray));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, Math.round(Util.dip2px(mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);
		titleBar.rightBtn.setVisibility(View.VISIBLE);
		// The counter starts at zero and the watcher rewrites it on each edit, e.g. typing "abc"
		// makes it 字数限制(3/500).
		titleBar.rightBtn.setText("字数限制(0/500)");
		titleBar.rightBtn.setTextColor(getResources().getColor(R.color.tag_dark_gray));
		titleBar.rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		feedbackET = (EditText) findViewById(R.id.feedback);
		feedbackET.addTextChangedListener(watcher);
		feedbackCommit = findViewById(R.id.feedback_rl_commit);
		feedbackCommit.setOnClickListener(this);
	}


	TextWatcher watcher = new TextWatcher() {
		private CharSequence temp;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Keeps the latest text so afterTextChanged, which runs after this callback, can count
			// it.
			temp = s;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			titleBar.rightBtn.setText("字数限制(" + temp.length() + "/500)");
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tb_rl_back://返回
				// Hides the soft keyboard attached to the feedback field before the screen closes.
				imm.hideSoftInputFromWindow(feedbackET.getWindowToken(), 0);
				finish();
				break;
			case R.id.feedback_rl_commit://提交
				// Text made only of spaces counts as empty, so no request is sent for it.
				if (TextUtils.isEmpty(feedbackET.getText().toString().trim())) {
					CustomToast.showToast(mContext, "意见反馈不能为空哦");
				} else {
					sendRequest(feedbackET.getText().toString());
				}
				break;
		}
	}

	private void sendRequest(String content) {
		httpApi = HttpApi.getInstance();
		info = new UserFeedbackInfo(mContext);
		info.userToken = BaseInfo.mUserToken;
		info.memberId = BaseInfo.mPersonalInfo.getId();
		info.content = feedbackET.getText().toString();
		info.phoneSys = "0";
		// Sends with a 30 * 1000 = 30000 ms timeout and the USER_FEEDBACK code, which mHandler
		// matches when the reply comes back.
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, USER_FEEDBACK, 30 * 1000);
	}


}
