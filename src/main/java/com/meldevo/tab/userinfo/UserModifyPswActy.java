/*
 * Resets the password using a verification code sent to the bound phone number. Tapping the code
 * button checks the number and sends a SendVerifyCodeInfo. On a "0" result, the returned code is
 * kept and a 60-second countdown starts on that button, driven by runnable through handler.
 * Tapping confirm checks all four fields and sends a UserModifyPswInfo carrying the member id,
 * user token, code and new password. Both replies are handled in handleMessaged by their
 * MODIFY_PSW or SEND_VERIFY_OK codes, and a successful change closes the screen.
 */
package com.meldevo.tab.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.login.SendVerifyCodeInfo;
import com.meldevo.info.userinfo.UserModifyPswInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

/**
 * 修改密码
 **/
public class UserModifyPswActy extends BaseActy {
	private EditText phoneBindedET, // 绑定手机号
			codeET, // 验证码
			newPswET, // 新密码
			newPswConfirmET; // 新密码确认
	private Button getCodeBT; // 获取验证码按钮
	private String phoneNum; // 手机号码
	private View commitRL; // 提交修改密码按钮
	private UserModifyPswInfo modifyPswInfo; // 修改密码请求参数
	private static final int MODIFY_PSW = 581, SEND_VERIFY_OK = 582;
	/**
	 * Seconds left before another code can be requested. Each successful send sets it to 60, and
	 * runnable sets it back to 60 when the countdown ends.
	 */
	private int time = 60;
	private SendVerifyCodeInfo sendVerifyCodeInfo; // 发送验证码请求参数
	/**
	 * Used only for the countdown ticks, separate from mHandler, which receives the request
	 * replies.
	 */
	private Handler handler = new Handler();
	private HttpApi httpApi = HttpApi.getInstance();
	/**
	 * Holds the code from the last successful send and is passed back in the next send request. It
	 * is "" before the first send.
	 */
	private String code = "";

	/**
	 * Each run shows the current value and then decrements it. After a send, the label reads 60,
	 * 60, 59 and so on down to 1 over about a minute. The run that finds 0 restores the red "重新获取"
	 * button, makes it clickable again and schedules nothing further.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (time <= 0) { // 重试时间结束
				time = 60;
				getCodeBT
						.setBackgroundResource(R.drawable.sub_circleaandrect_red);
				getCodeBT.setText("重新获取");
				getCodeBT.setTextColor(getResources().getColor(R.color.red));
				getCodeBT.setClickable(true);
			} else {
				getCodeBT.setText((time) + "秒后可以重发");
				--time;
				handler.postDelayed(this, 1000);
			}
		}
	};

	@Override
	public void handleMessaged(Message msg) {
		ProgressDialogUtil.stopProgressBar();
		switch (msg.what) {
		case MODIFY_PSW:
			if ("0".equals(modifyPswInfo.requestResult())) { // 修改密码成功
				CustomToast.showToast(mContext, "修改密码成功");
				finish();
			} else {
				CustomToast
						.showToast(mContext,
								TextUtils.isEmpty(modifyPswInfo.getMessage()) ? "请检查网络~"
										: modifyPswInfo.getMessage());
			}
			break;
		case SEND_VERIFY_OK:
			if ("0".equals(sendVerifyCodeInfo.requestResult())) {
				code = sendVerifyCodeInfo.getCode();
				time = 60;
				getCodeBT
						.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
				getCodeBT.setText((time) + "秒后可以重发");
				getCodeBT.setTextColor(mContext.getResources().getColor(
						R.color.lightgray));
				// Disabled while the countdown runs, so a second code cannot be requested before
				// it ends.
				getCodeBT.setClickable(false);
				handler.postDelayed(runnable, 1000);
			} else { // 发送验证码失败
				
				CustomToast.showToast(mContext, TextUtils.isEmpty(sendVerifyCodeInfo.getMessage()) ? "请检查网络~"
						: sendVerifyCodeInfo.getMessage());
			}
			break;
		default:
			break;
		}

		// Passes the message on to BaseActy after this screen has handled it.
		super.handleMessaged(msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_modify_psw);
		initView();
	}

	@Override
	protected void onDestroy() {
		// Removes any pending tick so runnable does not touch the button after the activity is
		// destroyed.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("修改密码");
		titleBar.title.setTextSize(22);
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
				R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)),
				0,
				Math.round(Util.dip2px(mContext, 20)),
				0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);

		phoneBindedET = (EditText) findViewById(R.id.mp_et_phone);
		SpannableString sp1 = new SpannableString("请输入绑定的手机号");
		// Passing true makes 15 a dp size, which applies only to the hint text, whatever the
		// field's own text size is.
		AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(15, true);
		sp1.setSpan(ass1, 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		phoneBindedET.setHint(new SpannedString(sp1));
		// A stored phone number is prefilled and the field is made unfocusable so it cannot be
		// edited. With no stored number, the user types one.
		String name = BaseInfo.mPersonalInfo.getTel();
		if (!TextUtils.isEmpty(name)) {
			phoneBindedET.setText(name.trim());
			phoneBindedET.setFocusable(false);
		}

		codeET = (EditText) findViewById(R.id.mp_et_code);
		SpannableString sp2 = new SpannableString("请输入收到的验证码");
		AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(15, true);
		sp2.setSpan(ass2, 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		codeET.setHint(new SpannedString(sp2));

		newPswET = (EditText) findViewById(R.id.mp_et_newPsw);
		SpannableString sp3 = new SpannableString("请输入新密码(6-20位字符)");
		AbsoluteSizeSpan ass3 = new AbsoluteSizeSpan(15, true);
		sp3.setSpan(ass3, 0, sp3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		newPswET.setHint(new SpannedString(sp3));

		newPswConfirmET = (EditText) findViewById(R.id.mp_et_newPsw_confirm);
		SpannableString sp4 = new SpannableString("请确认新密码");
		AbsoluteSizeSpan ass4 = new AbsoluteSizeSpan(15, true);
		sp4.setSpan(ass4, 0, sp4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		newPswConfirmET.setHint(new SpannedString(sp4));
		getCodeBT = (Button) findViewById(R.id.mp_btn_code);
		getCodeBT.setOnClickListener(this);
		commitRL = findViewById(R.id.pe_rl_ensure);
		commitRL.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mp_btn_code:
			phoneNum = phoneBindedET.getText().toString();
			if (!Util.checkPhoneNumStrict(phoneNum)) {
				CustomToast.showToast(mContext, "手机号码格式不对");
				return;
			} else {
				sendVerifyCodeInfo = new SendVerifyCodeInfo();
				ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
				sendVerifyCodeInfo.setPhoneNum(phoneNum);
				sendVerifyCodeInfo.setCode(code);
				sendVerifyCodeInfo.setFlag("0");
				httpApi.doActionWithMsg(sendVerifyCodeInfo, mHandler,
						SEND_VERIFY_OK);
			}
			break;
		case R.id.pe_rl_ensure:
			phoneNum = phoneBindedET.getText().toString();
			// The checks run in this order and stop at the first failure: empty fields, phone
			// format, password match, then length.
			if (TextUtils.isEmpty(phoneBindedET.getText().toString().trim())) {
				CustomToast.showToast(mContext, "手机号不能为空");
				return;
			}
			if (TextUtils.isEmpty(codeET.getText().toString().trim())) {
				CustomToast.showToast(mContext, "验证码不能为空");
				return;
			}
			if (TextUtils.isEmpty(newPswET.getText().toString().trim())) {
				CustomToast.showToast(mContext, "新密码不能为空");
				return;
			}
			if (TextUtils.isEmpty(newPswConfirmET.getText().toString().trim())) {
				CustomToast.showToast(mContext, "新密码未确认");
				return;
			}
			if (!Util.checkPhoneNumStrict(phoneNum)) {
				CustomToast.showToast(mContext, "手机号码格式不对");
				return;
			}
			// Both passwords are compared after trimming, so leading or trailing spaces are
			// ignored. For example, " abc123" matches "abc123".
			if (!newPswConfirmET.getText().toString().trim()
					                .equals(newPswET.getText().toString().trim())) {
				CustomToast.showToast(mContext, "两次密码输入不一致，请重新输入");
				return;
			}
			// Length is counted on the trimmed text. From 6 to 20 characters inclusive passes, so
			// 5 or 21 characters bring up the length toast.
			if ((newPswConfirmET.getText().toString().trim().length() >= 6)
					&& (newPswConfirmET.getText().toString().trim().length() <= 20)) {
				modifyPswInfo = new UserModifyPswInfo(mContext);
				ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
				modifyPswInfo
						.setMemberId(BaseInfo.mPersonalInfo.getId());
				modifyPswInfo.setUserToken(BaseInfo.mUserToken);
				modifyPswInfo.setCode(codeET.getText().toString().trim());
				// Sends the confirm field, which equals the new password after the match check
				// above.
				modifyPswInfo.setNewPassword(newPswConfirmET.getText()
						.toString().trim());
				httpApi.doActionWithMsg(modifyPswInfo, mHandler, MODIFY_PSW);
			} else {
				CustomToast.showToast(mContext, "密码位数必须在6到20位之间");
			}
			break;
		case R.id.tb_rl_back:
			finish();
			break;
		default:
			break;
		}

	}

}
