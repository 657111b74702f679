/*
 * Loads the details of one offline activity, whose id comes from the launching intent, and shows
 * its organizer, place, fee, description and time range. onCreate reads "activeId", binds the
 * views, then getMoreDetail shows a progress dialog and sends findOutLineActiveInfo through
 * HttpApi, tagged with GET_ACTIVE_OK. handleMessaged receives that message: on result "0" it
 * stores the item and fills the views, and otherwise it shows a toast. Tapping the organizer or
 * the place opens another screen, but only after a successful response has set outLineActiveItem.
 */
package com.meldevo.tab.gathering;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.gather.FindOutLineActiveInfo;
import com.meldevo.item.OutActiveInviteCompanyItem;
import com.meldevo.item.OutLineActiveItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.lotluck.ReportUserInfoActy;
import com.meldevo.tab.message.activity.BaiduMapActivity;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;
import java.util.Date;

public class CheckMoreActiveDetailActy extends BaseActy{

	
	private TextView organizerTV;//主办方
	private TextView locationTV;//地点
	private TextView spendTV;//费用
	private TextView introductinTV;//简介
	private TextView timeTV;
	
	
	private Gallery activeGallery;
	private String activeId;
	private OutLineActiveItem outLineActiveItem;
	private String latitude;
	private String longitude;
	private boolean isMyCompany;
	private String lovecompanyId;
	
	private TextView[] surportTV = new TextView[9];
	private FindOutLineActiveInfo findOutLineActiveInfo = new FindOutLineActiveInfo();
	/**
	 * Message code handed to doActionWithMsg and matched in handleMessaged, so the request's reply
	 * lands in the GET_ACTIVE_OK case.
	 */
	private final int GET_ACTIVE_OK = 291;
	
	private ArrayList<OutActiveInviteCompanyItem> items;
	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		
		switch (msg.what) {
		case GET_ACTIVE_OK:
		{
			// Only result "0" counts as success; any other result keeps outLineActiveItem null, so
			// both clickable fields stay inert.
			if ("0".equals(findOutLineActiveInfo.requestResult())) {
				this.outLineActiveItem = findOutLineActiveInfo.getOutLineActiveItem();
				items = findOutLineActiveInfo.getOutActiveInviteCompanyLists();
				
				//根据数据生成视图
				initViews(outLineActiveItem);
			}
			else
			{
				// Uses the server's message when it has one, otherwise a fixed network-error text.
				CustomToast.showToast(mContext,TextUtils.isEmpty(findOutLineActiveInfo.getMessage())?"网络异常，请重试":findOutLineActiveInfo.getMessage());
			}
		}
			break;
		}
		// Runs after the switch for every message this handler gets, so the dialog closes on
		// success and on failure alike.
		ProgressDialogUtil.stopProgressBar();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.acty_activte_more_detail);
		// Sent unchanged as the request id in getMoreDetail; it is null when the launcher passed
		// no extra.
		activeId = getIntent().getStringExtra("activeId");
		findViews();
		bindViews();
		getMoreDetail();
	}
	private void findViews() {
		titleBar = (TitleBar)findViewById(R.id.aamd_tb_titlebar);
		titleBar.back.setOnClickListener(this);
		activeGallery = (Gallery) findViewById(R.id.acd_gl_gallary);
		/*
		 * 主办方，地址，费用，简介
		 */
		organizerTV = (TextView) findViewById(R.id.aamd_tv_orgniazer);
		locationTV = (TextView) findViewById(R.id.aamd_tv_location);
		spendTV = (TextView) findViewById(R.id.aamd_tv_spend);
		introductinTV = (TextView) findViewById(R.id.aamd_tv_introduction);
		timeTV = (TextView) findViewById(R.id.aamd_tv_time);
		// Both taps reach onClick, which ignores them until the detail has loaded.
		organizerTV.setOnClickListener(this);
		locationTV.setOnClickListener(this);
		
		surportTV[0] = (TextView) findViewById(R.id.aamd_tv_surporter1);//分别从左-》右，从上-》下
		surportTV[1] = (TextView) findViewById(R.id.aamd_tv_surporter2);
		surportTV[2] = (TextView) findViewById(R.id.aamd_tv_surporter3);
		surportTV[3] = (TextView) findViewById(R.id.aamd_tv_surporter4);
		surportTV[4] = (TextView) findViewById(R.id.aamd_tv_surporter5);
		surportTV[5] = (TextView) findViewById(R.id.aamd_tv_surporter6);
		surportTV[6] = (TextView) findViewById(R.id.aamd_tv_surporter7);
		surportTV[7] = (TextView) findViewById(R.id.aamd_tv_surporter8);
		surportTV[8] = (TextView) findViewById(R.id.aamd_tv_surporter9);
	
	}
	
	private void bindViews() {
	}
	/**
	 * Captured when the screen is created, so the "ended" check compares against the opening time,
	 * not the time the reply arrives.
	 */
	private Date nowDate = new Date();
	private void initViews(OutLineActiveItem outLineActiveItem) {
		
		
		// Each field gets the value or an empty string, so a later call overwrites anything shown
		// before.
		if (!TextUtils.isEmpty(outLineActiveItem.getOrganizer())) {
			organizerTV.setText(outLineActiveItem.getOrganizer());
		}else
		{
			organizerTV.setText("");
		}
		if (!TextUtils.isEmpty(outLineActiveItem.getPlace())) {
			locationTV.setText(outLineActiveItem.getPlace());
		}else
		{
			locationTV.setText("");
		}
		if (!TextUtils.isEmpty(outLineActiveItem.getActiveFee())) {
			spendTV.setText(outLineActiveItem.getActiveFee());
		}else
		{
			spendTV.setText("");
		}
		if (!TextUtils.isEmpty(outLineActiveItem.getDescription())) {
			introductinTV.setText(outLineActiveItem.getDescription());
		}else
		{
			introductinTV.setText("");
		}
		// The time line is shown only when both start and end are present; otherwise it is
		// cleared.
		if (!TextUtils.isEmpty(outLineActiveItem.getActiveTime()) && !TextUtils.isEmpty(outLineActiveItem.getActiveEndTime())) {
			
			String endTime = outLineActiveItem.getActiveEndTime();
			Date date = Util.getDate(endTime);
			// An end time that Util.getDate cannot turn into a Date is treated as ended, with the
			// same grey as a past end.
			if (date != null) {
				// Example: an end earlier than nowDate shows "活动已结束" in #aaaaaa; a later end shows
				// the start and end, each formatted by Util.getCloseTime and joined by "~", in
				// #666666.
				if (date.getTime() < nowDate.getTime()) {
					timeTV.setText("活动已结束");
					timeTV.setTextColor(Color.parseColor("#aaaaaa"));
				}else
				{
					timeTV.setText(Util.getCloseTime(Util.getDate(outLineActiveItem.getActiveTime()))
						+"~"+Util.getCloseTime(Util.getDate(outLineActiveItem.getActiveEndTime())));
					timeTV.setTextColor(Color.parseColor("#666666"));
				}
			}else
			{
				timeTV.setTextColor(Color.parseColor("#aaaaaa"));
				timeTV.setText("活动已结束");
			}
		}else
		{
			timeTV.setText("");
		}
	}

	private void getMoreDetail()
	{
		ProgressDialogUtil.startProgressBar(mContext, "正在请求，请稍等哒~");
		findOutLineActiveInfo.setOutlineActiveId(activeId);
		// The reply arrives later on mHandler as GET_ACTIVE_OK; nothing on screen is filled until
		// then.
		HttpApi.getInstance().doActionWithMsg(findOutLineActiveInfo, mHandler, GET_ACTIVE_OK);
	}


	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.aamd_tv_orgniazer:
		{
			if (outLineActiveItem == null) {
				break;
			}
			// 用户招募的活动点击主办方后，去团员详情页面
			if ("9".equals(outLineActiveItem.getAddType())) {
				ReportUserInfoActy.launcher(mContext, outLineActiveItem.getMember_id());
				break;
			}
			else if (outLineActiveItem.getLovecompany_id().equals(BaseInfo.mPersonalInfo.getLovecompany_id())) {
				isMyCompany = true;
			}else {
				isMyCompany = false;
			}
			
			Intent intent = new Intent(mContext, CompanyDetailActy.class);
			intent.putExtra("lovecompanyId", outLineActiveItem.getLovecompany_id());
			intent.putExtra("isMyCompany", isMyCompany);
			startActivity(intent);
			
		}
		break;
		case R.id.aamd_tv_location:
		{
			if (outLineActiveItem == null) {
				break;
			}
			Intent intent = new Intent(mContext,BaiduMapActivity.class);
			// Missing coordinates fall back to "0.0" so Double.parseDouble receives a number; a
			// non-empty text that is not a number would throw NumberFormatException.
			if (!TextUtils.isEmpty(outLineActiveItem.getLatitude())) {
				latitude = outLineActiveItem.getLatitude();
			} else {
				latitude = "0.0";
			}
			if (!TextUtils.isEmpty(outLineActiveItem.getLongitude())) {
				longitude = outLineActiveItem.getLongitude();
			} else {
				longitude = "0.0";
			}
			
			
			intent.putExtra("latitude", Double.parseDouble(latitude));
			intent.putExtra("longitude", Double.parseDouble(longitude));
			intent.putExtra("isShowTitle", false);
			startActivity(intent);
		}
			break;
		
		}
		// The title bar back button has no case in this switch, so only the base class handles it.
		super.onClick(v);
	}
	
	
	
	

}
