/*
 * Builds the daily-tasks screen by restyling the title bar inherited from BaseActy. That means a
 * white bar, a left arrow inset from the edge, a dark title and a points icon on the right. Clicks
 * go first to BaseActy.onClick, then the points icon opens UserPointActy. initView must run after
 * setContentView so findViewById can locate the title bar.
 */
package com.meldevo.tab.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.view.TitleBar;

import greendroid.util.Util;

/**
 * @description 每日任务
 * 
 */
public class DailyTasksActy extends BaseActy {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_daily_task);
		initView();
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		// The back button gets RelativeLayout parameters, so its parent in the title bar layout
		// must be a RelativeLayout. It is centred vertically with a 20-pixel left margin.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.setMargins(20, 0, 0, 0);
		titleBar.back.setLayoutParams(layoutParams);
		titleBar.title.setText("今日任务");
		titleBar.title.setTextColor(getResources().getColor(
				R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
				R.color.white));
		titleBar.additon.setVisibility(View.VISIBLE);
		titleBar.additon.setBackgroundResource(R.color.white);
		titleBar.additon.setImageDrawable(getResources().getDrawable(
				R.drawable.point_icon));
		// These parameters are the LinearLayout kind, so the icon's parent must be a LinearLayout.
		// The icon box is 30 dp square, converted to pixels and rounded.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				Math.round(Util.dip2px(mContext, 30.0F)),
				Math.round(Util.dip2px(mContext, 30.0F)));
		param.gravity = Gravity.CENTER_VERTICAL;
		titleBar.additon.setLayoutParams(param);
		titleBar.additon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		// Both buttons route to this activity's onClick below.
		titleBar.additon.setOnClickListener(this);
		titleBar.back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// BaseActy gets the click first, and this class only adds the points-icon case.
		super.onClick(v);
		switch(v.getId()){
		case R.id.tb_ibtn_addition:// 积分
			startActivity(new Intent(mContext,UserPointActy.class));
			break;
		}
	}

}
