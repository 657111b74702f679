/*
 * Second step of the account-closing flow, shown after the next-step view on
 * UserShutupAccountActy: it loads its own layout and gives the title bar the same title and
 * styling as the first screen.
 */
package com.meldevo.tab.userinfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.view.TitleBar;

public class UserShutupAccountConfirmActy extends BaseActy{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_shutup_account_confirm);
		initView();
	}
	/**
	 * This repeats the first screen's title bar setup, including the 20-pixel back margin, so both
	 * steps look the same.
	 */
	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("关闭资料账户");
		titleBar.title.setTextSize(22);
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.setMargins(20, 0, 0, 0);
		titleBar.back.setLayoutParams(layoutParams);
		titleBar.back.setOnClickListener(this);
		
	}
	/**
	 * The switch has no cases, so any click reaching this method only gets the behaviour of
	 * BaseActy's onClick.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		}
	}
}
