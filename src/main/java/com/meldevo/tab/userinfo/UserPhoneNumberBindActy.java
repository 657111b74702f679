/*
 * Sets up the phone-number binding screen, using the layout acty_phonenum_bind. onCreate inflates
 * that layout and then calls initView, which styles the shared title bar and looks up the phone,
 * code and password fields, the code button and the bind view. Clicks go first to BaseActy's
 * handler; the switch here matches no ids.
 */
package com.meldevo.tab.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.view.TitleBar;

/**
 * 手机号绑定
 * 
 */
public class UserPhoneNumberBindActy extends BaseActy {
	private EditText phoneNumberET, codeET,loginPSW;
	private Button getCodeBT;
	private View PhoneNumBindRL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_phonenum_bind);
		initView();
	}

	/**
	 * Must run after setContentView, because findViewById searches the inflated layout; titleBar
	 * is a field inherited from BaseActy.
	 */
	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("手机号绑定");
		titleBar.title.setTextSize(22);
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
				R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		// New WRAP_CONTENT params replace the back view's own params, centring it vertically with
		// a 20-pixel left margin.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(20, 0, 0, 0);
		titleBar.back.setLayoutParams(lp);
		// Taps on back reach onClick below, which hands them to BaseActy.onClick.
		titleBar.back.setOnClickListener(this);

		phoneNumberET=(EditText) findViewById(R.id.pb_et_phone);
		codeET=(EditText) findViewById(R.id.pb_et_code);
		getCodeBT=(Button) findViewById(R.id.pb_btn_code);
		loginPSW=(EditText) findViewById(R.id.pb_et_setPSW);
		PhoneNumBindRL=findViewById(R.id.pb_rl_bind);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// No case matches, so handling stops after the superclass call.
		switch (v.getId()) {
		default:
			break;
		}
	}
}
