/*
 * Sets up the phone verification screen, using the layout acty_phonenum_ensure. onCreate inflates
 * the layout first and then runs initView, which styles the title bar and looks up the phone
 * field, code field, code button and the ensure view. onClick defers to BaseActy, and its own
 * switch matches no ids.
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
 * 手机号验证
 * 
 */
public class UserPhoneNumberEnsureActy extends BaseActy {
	private View EnsurePhoneNumRL;
	private EditText phoneNumberET, codeET;
	private Button getCodeBT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_phonenum_ensure);
		initView();
	}

	/**
	 * findViewById only finds these ids once setContentView has inflated acty_phonenum_ensure, so
	 * this call has to come after it.
	 */
	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("手机验证");
		titleBar.title.setTextSize(22);
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
				R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		// The params replace the back view's existing ones, so only vertical centring and a
		// 20-pixel left margin apply.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(20, 0, 0, 0);
		titleBar.back.setLayoutParams(lp);
		// Back taps are routed into onClick, which passes them straight to the superclass.
		titleBar.back.setOnClickListener(this);

		phoneNumberET = (EditText) findViewById(R.id.pe_et_phone);
		codeET = (EditText) findViewById(R.id.pe_et_code);
		getCodeBT = (Button) findViewById(R.id.pe_btn_code);

		EnsurePhoneNumRL = findViewById(R.id.pe_rl_ensure);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		default:
			break;
		}
	}
}
