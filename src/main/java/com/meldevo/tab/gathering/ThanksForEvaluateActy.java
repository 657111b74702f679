/*
 * Shows the current member's round avatar and a thank-you line, both taken from
 * BaseInfo.mPersonalInfo. The back link and the title-bar back button both finish every open
 * EvaluateActiveActy before closing this screen.
 */
package com.meldevo.tab.gathering;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevo.MeldeVoApp;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;

/**
 * 评价成功后的感谢页：由 EvaluateActiveActy 在评价提交成功后打开。
 * <p>
 * 返回时连同评价页一起关闭，回到活动详情。
 */
public class ThanksForEvaluateActy extends BaseActy {

	private ImageView headIV;// 头像
	private TextView thankTV;// 感谢语
	private TextView backTV;// 返回活动

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_evalute_thank);
		findViews();
	}

	private void findViews() {
		titleBar = (TitleBar) findViewById(R.id.aet_tb_titlebar);
		titleBar.setTitleText("评价成功");
		titleBar.back.setOnClickListener(this);
		headIV = (ImageView) findViewById(R.id.aet_iv_image1);
		thankTV = (TextView) findViewById(R.id.aet_tv_thank);
		backTV = (TextView) findViewById(R.id.aet_tv_back);
		backTV.setOnClickListener(this);
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(BaseInfo.mPersonalInfo.getPicFile().getHeadFilePath()), headIV, R.drawable.head);
		// For example, the petName 小明 gives "小明，感谢您的评价！".
		thankTV.setText(BaseInfo.mPersonalInfo.getPetName() + "，感谢您的评价！");
	}

	/** 关闭本页和它下面的评价页 */
	private void backToActive() {
		// Iterates over a copy, so the loop is unaffected if finishing an activity takes it out of
		// allActivity.
		for (Activity activity : new ArrayList<Activity>(MeldeVoApp.allActivity)) {
			if (activity instanceof EvaluateActiveActy) {
				activity.finish();
			}
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.aet_tv_back:
		case R.id.tb_ibtn_back:
			backToActive();
			// Returns early so BaseActy.onClick does not also handle these clicks.
			return;
		default:
			break;
		}
		super.onClick(v);
	}
}
