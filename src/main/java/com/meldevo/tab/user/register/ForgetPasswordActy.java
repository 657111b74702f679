/*
 * Takes a phone number and, if it passes both phone checks, sends a password reset request through
 * HttpApi. The reply comes back to handleMessaged, which on success shows a notice that the
 * password will arrive by text message and returns to LoginActy. On failure it shows the server's
 * message in a dialog. Invalid input never reaches the network: it gets a warning dialog, the
 * field animates and focus returns to it.
 */
package com.meldevo.tab.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.login.ExistLoginName;
import com.meldevo.info.login.ResetForgetPasswordByPhoneNumber;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.user.login.LoginActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

import greendroid.interpolator.EasingType;
import greendroid.interpolator.ElasticInterpolator;

/**
 * 找回密码
 */
public class ForgetPasswordActy extends BaseActy {

	private TextView ok;
	private EditText Phone;
	private TitleBar titleBar;
	private String phoneNum;
	/**
	 * Message codes for the reset reply; both are handled by the same branch in handleMessaged.
	 */
	private static final int GET_PASSWD = 4413317;
	protected static final int LOGIN_IN_EXIST = 70736246;
	private Animation anim;
	private Interpolator interpolator;

	ExistLoginName existLoginName = new ExistLoginName();
	/**
	 * Carries the phone number out, and afterwards the result code and message that handleMessaged
	 * reads.
	 */
	ResetForgetPasswordByPhoneNumber resetForgetPasswordByPhoneNumber = new ResetForgetPasswordByPhoneNumber();

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.acty_forget_password);
		initView();
	}

    /**
     * 初始化界面
     */
	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.forgetpassword_ar_tb_title);

		titleBar.setTitleText("找回密码");
		// The title-bar back button explicitly opens LoginActy before finishing, rather than
		// simply returning to the previous screen.
		titleBar.back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ForgetPasswordActy.this,LoginActy.class));
				finish();
			}
		});
		Phone = (EditText) findViewById(R.id.forgetpassword_ar_et_phone);
		Phone.requestFocus();
		ok = (TextView) findViewById(R.id.forgetpassword_tv);
		
		anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		interpolator = new ElasticInterpolator(EasingType.Type.OUT, 0.3f, 0.2f);
		anim.setInterpolator(interpolator);
		ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNum = Phone.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNum)) {

                    // The number must pass both Util checks. Empty input and invalid input get the
                    // same dialog, slide-in animation and refocus.
                    if (Util.checkPhoneNum(phoneNum) && Util.checkPhoneNumStrict(phoneNum)) { // 判断是否为手机号码
                    	ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
                    	resetForgetPasswordByPhoneNumber.phoneNumber = phoneNum;
                    	HttpApi.getInstance().doActionOnlySuccess(resetForgetPasswordByPhoneNumber, mHandler, GET_PASSWD);
                    	
                    } else {
                    	phoneCK();
                        Phone.startAnimation(anim);
                        Phone.requestFocus();
                    }
                } else {
                	phoneCK();
                    Phone.startAnimation(anim);
                    Phone.requestFocus();
                }
            }
        });
	}
	
	// 提示手机号无效
	private void phoneCK(){
		MyDialog myDialog=new MyDialog(mContext, "温馨提示", "请输入有效的手机号", "确认", null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
		myDialog.show();
	}
	
	@Override
	public void handleMessaged(Message msg) {

		// The progress dialog is stopped first, for every message, including codes not handled
		// below.
		ProgressDialogUtil.stopProgressBar();
		switch(msg.what){
		
		case GET_PASSWD:
		case LOGIN_IN_EXIST:
			// Result "0" means the reset was accepted, so the user is sent back to the login
			// screen.
			if("0".equals(resetForgetPasswordByPhoneNumber.requestResult())){
				CustomToast.showToast(mContext, "密码将以短信方式发送到您的手机，请注意查收！");
				startActivity(new Intent(this,LoginActy.class));
				finish();
			}else{
				// Falls back to a network-error text when the server returned an empty message.
				MyDialog myDialog=new MyDialog(mContext, "小缘温馨提示", TextUtils.isEmpty(resetForgetPasswordByPhoneNumber.getMessage())?"网络异常！":resetForgetPasswordByPhoneNumber.getMessage(), "确认", null);
				myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		                myDialog.dismiss();
		            }
		        });
				myDialog.show();
			}
			break;
		}
		super.handleMessaged(msg);
	}
}
