/*
 * Runs phone-number registration: the user requests a verification code, waits through a resend
 * countdown, then submits phone, code and password. onClick validates input and sends
 * SendVerifyCodeInfo or RegisterInfo through HttpApi with a request code, and handleMessaged
 * handles the reply under that same code. The code returned by the send step is kept in the code
 * field and compared locally before registering. A Runnable on a separate Handler drives the
 * countdown through the shared time field, and onDestroy removes it.
 */
package com.meldevo.tab.user.register;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.login.RegisterInfo;
import com.meldevo.info.login.SendVerifyCodeInfo;
import com.meldevo.info.login.SharedPreferenceData;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;

import greendroid.interpolator.EasingType;
import greendroid.interpolator.ElasticInterpolator;

public class RegisterActy extends BaseActy {
	
	private final static int REGISTER_OK = 0X12;

	private final static int SEND_VERIFY_OK = 0X246;

	private EditText phoneET;

	private AutoCompleteTextView codeACTV, passWordACTV;

	private Button codeBTN;

	private Button registerBTN;
	
	private TextView agreemnetTV;

	private Animation anim, slideInLeft, slideOutLeft, slideOutRight,
			slideInRight;

	private Interpolator interpolator;

	private InputMethodManager inputManager;

	private ViewAnimator animator;

	private RegisterInfo mRegisterInfo;

	private SendVerifyCodeInfo sendVerifyCodeInfo = new SendVerifyCodeInfo();

	/**
	 * phoneNum is re-read from the field on every click; code holds the value from the last
	 * successful send reply and is null until then.
	 */
	private String phoneNum, code;

	/**
	 * Seconds left before the code button is re-enabled; each send click resets it to 60 and the
	 * Runnable counts it down.
	 */
	private int time = 60;

	/**
	 * Used only for the countdown, separate from mHandler, which receives the network replies.
	 */
	private Handler handler = new Handler();

	private HttpApi httpApi = HttpApi.getInstance();

	@Override
	public void handleMessaged(Message msg) {

		ProgressDialogUtil.stopProgressBar();

		// msg.what is the request code passed to httpApi.doActionWithMsg, so each case reads the
		// info object sent with that code.
		switch (msg.what) {

		case REGISTER_OK:

			ProgressDialogUtil.stopProgressBar();

			// A result of "0" means success; then the phone and password are saved through
			// SharedPreferenceData and passed to SignSelfInfoActy. Any other result shows the
			// server message, or a fixed network-error text if that message is empty.
			if ("0".equals(mRegisterInfo.requestResult())) {
				Intent intent = new Intent(mContext, SignSelfInfoActy.class);
				intent.putExtra("passWord", passWordACTV.getText().toString());
				intent.putExtra("userName", phoneET.getText().toString());
				SharedPreferenceData.setNumWord(phoneET.getText().toString(),
						passWordACTV.getText().toString(), RegisterActy.this);
				startActivity(intent);
			} else {
				CustomToast
						.showToast(
								mContext,
								TextUtils.isEmpty(mRegisterInfo.getMessage()) ? "网络异常，请检查您的网络"
										: mRegisterInfo.getMessage());
			}
			break;

		case SEND_VERIFY_OK:
			// On success the button is greyed and made unclickable, the first countdown tick is
			// scheduled one second later, and the returned code is stored for the check in
			// onClick.
			if ("0".equals(sendVerifyCodeInfo.requestResult())) {
				codeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
				codeBTN.setText(time + "秒后可以重发");
				codeBTN.setTextColor(mContext.getResources().getColor(
						R.color.lightgray));
				codeBTN.setClickable(false);
				handler.postDelayed(runnable, 1000);
				code = sendVerifyCodeInfo.getCode();
			} else {
				final MyDialog myDialog = new MyDialog(mContext, "温馨提示",
						TextUtils.isEmpty(sendVerifyCodeInfo.getMessage()) ? "请检查网络~"
								: sendVerifyCodeInfo.getMessage(), "确认", null);
				myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						myDialog.dismiss();
					}
				});
				myDialog.show();
			}
			break;
		}

		super.handleMessaged(msg);
	}

	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Each tick shows time and then decrements it. Starting from 60, tick 1 shows 60 and
			// leaves 59, and tick 60 shows 1 and leaves 0. Tick 61 restores the red style,
			// re-enables the button and resets time without rescheduling.
			if (time <= 0) {
				time = 60;
				codeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_red);
				codeBTN.setText("重新获取");
				codeBTN.setTextColor(getResources().getColor(R.color.red));
				codeBTN.setClickable(true);
			} else {
				codeBTN.setText(time + "秒后可以重发");
				time--;
				handler.postDelayed(this, 1000);
			}

		}
	};

	private int codeNum = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_register);
		mRegisterInfo = new RegisterInfo(this);
		findViews();
	}

	private void findViews() {
		phoneET = (EditText) findViewById(R.id.ar_et_phone);
		codeACTV = (AutoCompleteTextView) findViewById(R.id.ar_actv_code);
		passWordACTV = (AutoCompleteTextView) findViewById(R.id.ar_actv_password);
		codeBTN = (Button) findViewById(R.id.ar_btn_code);
		registerBTN = (Button) findViewById(R.id.ar_btn_register);
		agreemnetTV = (TextView) findViewById(R.id.ar_tv_xieyi);
		agreemnetTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreemnetTV.setOnClickListener(this);
		// Played on the phone or password field when that field fails validation, using an elastic
		// ease-out.
		anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		interpolator = new ElasticInterpolator(EasingType.Type.OUT, 0.3f, 0.2f);
		anim.setInterpolator(interpolator);
		codeBTN.setOnClickListener(this);
		registerBTN.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ar_btn_code:
			phoneNum = phoneET.getText().toString();
			if (!TextUtils.isEmpty(phoneNum)) {
				if (Util.checkPhoneNum(phoneNum)
						&& Util.checkPhoneNumStrict(phoneNum)) {
					ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
					// Resetting here makes each new send start a full countdown, even if a
					// previous one ended early.
					time = 60;
					sendVerifyCodeInfo.setPhoneNum(phoneNum);
					// Sends the previously received code along with the request; on the first send
					// it is null.
					sendVerifyCodeInfo.setCode(code);
					httpApi.doActionWithMsg(sendVerifyCodeInfo, mHandler,
							SEND_VERIFY_OK);
				} else {
					phoneCK();
				}
			} else {
				phoneCK();
			}

			break;
		case R.id.ar_tv_xieyi:
			Intent intent = new Intent(this, AgreementAty.class);
			startActivity(intent);
			break;
		case R.id.ar_btn_register:
			phoneNum = phoneET.getText().toString();
			// Checks run in a fixed order and only the first failure is reported: network, phone
			// format, empty code, code mismatch against the stored code, then password length.
			if (!Util.hasNet(mContext)) {
				Util.showNoNetDlg(mContext);
			}

			else if (!Util.checkPhoneNum(phoneNum)
					|| !Util.checkPhoneNumStrict(phoneNum)) {

				phoneCK();
				phoneET.startAnimation(anim);
				phoneET.requestFocus();
			} else if (TextUtils.isEmpty(codeACTV.getText().toString())) {
				codeIsEmptyCK();
			} else if (!codeACTV.getText().toString().equals(code)) {
				codeErr();
			} else if (TextUtils.isEmpty(passWordACTV.getText().toString())) {
				passwdIsEmptyCK();
				passWordACTV.startAnimation(anim);
				passWordACTV.requestFocus();
			} else if (passWordACTV.getText().toString().length() <= 5) {
				passwdIsEmptyCK();
			} else if (passWordACTV.getText().toString().length() >= 21) {
				passwdIsEmptyCK();
			} else {
				// The fields are copied into mRegisterInfo just before sending, so the request
				// carries what was on screen at submit time.
				mRegisterInfo.phoneCode = codeACTV.getText().toString();
				mRegisterInfo.mPhone = phoneNum;
				mRegisterInfo.mPassword = passWordACTV.getText().toString();
				ProgressDialogUtil.startProgressBar(mContext, "正在加载");
				httpApi.doActionWithMsg(mRegisterInfo, mHandler, REGISTER_OK);
			}

			break;
		// findViews never registers this listener on that view.
		case R.id.tb_ibtn_back:
			finish();
			break;
		}
	}

	/**
	 * codeErr, codeIsEmptyCK, passwdIsEmptyCK and phoneCK each build a MyDialog with a different
	 * message, and its confirm button only dismisses it.
	 */
	private void codeErr() {
		final MyDialog myDialog = new MyDialog(mContext, "温馨提示", "您的验证码不正确，请重新输入",
				"确认", null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myDialog.dismiss();

			}
		});
		myDialog.show();
	}

	private void codeIsEmptyCK() {
		final MyDialog myDialog = new MyDialog(mContext, "温馨提示", "您还未输入验证码", "确认",
				null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myDialog.dismiss();

			}
		});
		myDialog.show();
	}

	private void passwdIsEmptyCK() {
		final MyDialog myDialog = new MyDialog(mContext, "温馨提示",
				"请输入6-20位的密码", "确认", null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	private void phoneCK() {
		final MyDialog myDialog = new MyDialog(mContext, "温馨提示", "请输入有效的手机号",
				"确认", null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myDialog.dismiss();

			}
		});
		myDialog.show();
	}

	@Override
	protected void onDestroy() {
		// Stops a pending countdown tick so the Runnable does not update codeBTN after the
		// activity is destroyed.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	/**
	 * Has the public void (View) signature Android requires for a layout onClick handler.
	 */
	public void back(View view) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event finishes the activity. The method returns false for every
		// key without calling super, so no key event is marked as handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			finish();
			return false;
		}
		return false;
	}

}
