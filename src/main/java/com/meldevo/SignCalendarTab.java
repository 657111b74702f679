/*
 * Daily sign-in screen that shows a month calendar, the current sign-in streak and the total
 * number of sign-ins. On creation it fills the date labels and requests this month's records;
 * handleMessaged reads the result. From the per-day marks it works out the streak, whether double
 * signing is allowed today, and how many signs remain. A click opens SignCardActy, and
 * onActivityResult updates today's mark, the remaining count and the labels. When the fetch fails,
 * the button is tagged so that the next click retries the fetch.
 */
package com.meldevo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldevo.api.HttpApi;
import com.meldevo.info.sign.GetSignRecordsForMonthInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tabcall.SignCardActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.CalendarView;
import com.meldevo.view.TitleBar;

import greendroid.util.XYLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SignCalendarTab extends BaseActy {
	private TitleBar titleBar;
	private CalendarView calendar;
	private Button toCardBtn;
	private Button signBtn;
	private TextView daysTv1;
	private TextView daysTv2;
	private TextView monthTV;
	private TextView yearTV;
	private TextView dateTV;
	private SimpleDateFormat format;
	private Context mContext;
	/**
	 * Signs still allowed today, from 0 to 2; it is set in handleMessaged and decremented in
	 * onActivityResult.
	 */
	private int signTimes=0;
	/**
	 * Starts true and is cleared when any of the six days before today is not marked "1"; nothing
	 * shown sets it back to true.
	 */
	boolean flagCanDouble = true;
	private GetSignRecordsForMonthInfo getSignRecordsForMonthInfo = new GetSignRecordsForMonthInfo();
	private HttpApi mHttpApi = HttpApi.getInstance();
	// 消息ID
	private static final int GET_SIGN_RECORDS = 1929;
	private static final int TO_SIGN = 30871;
	//判断连续几天签到
	private int hasContineDyas=0;

	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		// 停止ProgressDialogUtil
		ProgressDialogUtil.stopProgressBar();

		// The progress dialog is stopped for every message, before the switch.
		switch (msg.what) {

		case GET_SIGN_RECORDS:
			// A result of "0" takes the success path; clearing the tag makes later clicks open the
			// sign screen instead of refetching.
			if ("0".equals(getSignRecordsForMonthInfo.requestResult())) {
				signBtn.setTag(null);
				if(null != getSignRecordsForMonthInfo.getHasSignDates()){
					calendar.setDaysMap(getSignRecordsForMonthInfo.getHasSignDates());
					calendar.setCalendarData(getSignRecordsForMonthInfo.getCurTime());
					SimpleDateFormat 	sdf= new SimpleDateFormat("yyyy-MM");
					//判断能否双倍
					int day = getSignRecordsForMonthInfo.getCurTime().getDate();
					// Checks the six days before today. For example, when today is the 10th, days
					// 9 down to 4 must all be "1"; early in the month the loop reaches day 0 or
					// below.
					for (int i = day-1; i > day-7; i--) {
						if(!"1".equals(getSignRecordsForMonthInfo.getHasSignDates().get(i))){
							flagCanDouble = false;
							break;
						}						
					}
					//计算已签到天数
					if("1".equals(getSignRecordsForMonthInfo.getHasSignDates().get(day)) || "2".equals(getSignRecordsForMonthInfo.getHasSignDates().get(day))){
						hasContineDyas++;
					}
					for (int i = day-1; i > 0; i--) {
						if("1".equals(getSignRecordsForMonthInfo.getHasSignDates().get(i)) || "2".equals(getSignRecordsForMonthInfo.getHasSignDates().get(i))){
							hasContineDyas++;
						}else{
							break;
						}					
					}
					daysTv1.setText("连续签到"+hasContineDyas+"天");
					daysTv2.setText("累计签到"+getSignRecordsForMonthInfo.getHasSignTimes()+"天");
					
					// Single-pass block; every branch breaks. If today's key is absent, two signs
					// are allowed.
					while(flagCanDouble){
						// Today's mark decides the remaining count: "2" leaves 0 and disables the
						// button, "1" leaves 1, and "0" leaves 2; any other value leaves signTimes
						// unchanged.
						if(getSignRecordsForMonthInfo.getHasSignDates().containsKey(getSignRecordsForMonthInfo.getCurTime().getDate()) 
								&& "2".equals(getSignRecordsForMonthInfo.getHasSignDates().get(getSignRecordsForMonthInfo.getCurTime().getDate()))){
							signTimes=0;
							signBtn.setBackgroundResource(R.drawable.yiqiandao);
							signBtn.setClickable(false);
							break;
						}else if(getSignRecordsForMonthInfo.getHasSignDates().containsKey(getSignRecordsForMonthInfo.getCurTime().getDate()) 
								&& "1".equals(getSignRecordsForMonthInfo.getHasSignDates().get(getSignRecordsForMonthInfo.getCurTime().getDate()))){
							signTimes=1;
							break;
						}else if(!getSignRecordsForMonthInfo.getHasSignDates().containsKey(getSignRecordsForMonthInfo.getCurTime().getDate()) 
								|| "0".equals(getSignRecordsForMonthInfo.getHasSignDates().get(getSignRecordsForMonthInfo.getCurTime().getDate()))){
							signTimes=2;
							break;
						}
						break;
					}
					
					// Without double signing, any non-"0" mark for today means the single sign is
					// used up; otherwise one remains.
					while(!flagCanDouble){
						if(getSignRecordsForMonthInfo.getHasSignDates().containsKey(getSignRecordsForMonthInfo.getCurTime().getDate()) 
								&& !"0".equals(getSignRecordsForMonthInfo.getHasSignDates().get(getSignRecordsForMonthInfo.getCurTime().getDate()))){
							signTimes=0;
							signBtn.setBackgroundResource(R.drawable.yiqiandao);
							signBtn.setClickable(false);
							break;
						}else{
							signTimes=1;
						}
						break;
					}					
				}

			} else {
				CustomToast.showToast(
						mContext,
						TextUtils.isEmpty(getSignRecordsForMonthInfo.getMessage()) ? "网络堵车，请重试···"
								: getSignRecordsForMonthInfo.getMessage());
				// The tag marks the failed fetch, so onClick calls getMessage again instead of
				// opening the sign screen.
				signBtn.setTag("getMessageFalse");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_sign_calendar);
		mContext = this;
		findViews();
	}

	/**
	 * 找控件
	 */
	public void findViews() {
		titleBar = (TitleBar) findViewById(R.id.ass_tb_title);
		titleBar.title.setText("赚缘分金币");
		titleBar.back.setOnClickListener(this);

		daysTv1 = (TextView) findViewById(R.id.ascv_tv_sign_days);
		daysTv2 = (TextView) findViewById(R.id.ascv_tv_sign_alldays);
		monthTV = (TextView) findViewById(R.id.astv_tv_sign_Month);
		yearTV = (TextView) findViewById(R.id.astv_tv_sign_Year);
		dateTV = (TextView) findViewById(R.id.astv_tv_sign_Date);

		calendar = (CalendarView) findViewById(R.id.ascv_cv_signCalendar);

		toCardBtn = (Button) findViewById(R.id.ascv_btn_sign_in);
		toCardBtn.setOnClickListener(this);
		
		// Uses the same view id as toCardBtn, so clicks on this button reach onClick through the
		// listener set above.
		signBtn = (Button) findViewById(R.id.ascv_btn_sign_in);
		
		Date date = new Date();
		SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

		String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

		Calendar cal = Calendar.getInstance(); // 获得一个日历的实例
		cal.setTime(date);

		// 星期几的下标，星期日为0
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0) {
			w = 0;
		}
		// Calendar.MONTH is zero-based: March gives 2, which is shown as "3月".
		monthTV.setText((cal.get(Calendar.MONTH) + 1) + "月");
		yearTV.setText(yearFormat.format(date));
		dateTV.setText(weekDays[w]);
        
		getMessage();
	}

	/**
	 * 获取基本信息
	 */
	public void getMessage() {
		// 启动ProgressDialogUtil
		ProgressDialogUtil.startProgressBar(mContext, "正在获取签到数据...");
		// The response arrives in handleMessaged with what equal to GET_SIGN_RECORDS.
		mHttpApi.doActionWithMsg(getSignRecordsForMonthInfo, mHandler, GET_SIGN_RECORDS);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		XYLog.e("SignCalendarTab", "onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case TO_SIGN:
			if (null != data) {
				boolean hasSign = data.getBooleanExtra("HASSIGN", false);
				if(hasSign){
					// A second sign raises today's mark from "1" to "2"; any other state becomes
					// "1".
					if("1".equals(getSignRecordsForMonthInfo.getHasSignDates().get(getSignRecordsForMonthInfo.getCurTime().getDate()))){
						getSignRecordsForMonthInfo.getHasSignDates().put(getSignRecordsForMonthInfo.getCurTime().getDate(), "2");
					}else{
						getSignRecordsForMonthInfo.getHasSignDates().put(getSignRecordsForMonthInfo.getCurTime().getDate(), "1");
					}		
					calendar.setDaysMap(getSignRecordsForMonthInfo.getHasSignDates());
					// When the count reaches 0 the button is locked; otherwise it offers a second
					// sign.
					signTimes--;
					if(signTimes == 0){
						signBtn.setBackgroundResource(R.drawable.yiqiandao);
						signBtn.setClickable(false);
					}else{
						signBtn.setText("再签一次");
					}
					// Redraws the labels after the first of two signs or the only sign. Each value
					// is the last fetch's count plus today's new sign.
					if(flagCanDouble && signTimes ==1 ){
						hasContineDyas++;
						daysTv1.setText("连续签到"+hasContineDyas+"天");
						daysTv2.setText("累计签到"+(getSignRecordsForMonthInfo.getHasSignTimes()+1)+"天");
					}else if(!flagCanDouble && signTimes == 0){
						hasContineDyas++;
						daysTv1.setText("连续签到"+hasContineDyas+"天");
						daysTv2.setText("累计签到"+(getSignRecordsForMonthInfo.getHasSignTimes()+1)+"天");
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_ibtn_back:
			this.finish();
			break;
		case R.id.ascv_btn_sign_in://签到
			// Retries the fetch after a failed load instead of opening the sign screen.
			if (signBtn.getTag() != null && "getMessageFalse".equals(signBtn.getTag().toString())) {
				getMessage();
			} else {
				getSignRecordsForMonthInfo = getSignRecordsForMonthInfo;
				Intent intent = new Intent(this, SignCardActy.class);
				// signType 2 marks the second sign of a double day, and isSeries 1 marks the first
				// sign of a double day.
				if(flagCanDouble && signTimes == 1 ){
					intent.putExtra("signType", 2);
				}
				if(flagCanDouble && signTimes == 2 ){
					intent.putExtra("isSeries", 1);
				}
				// SignCardActy reports back through onActivityResult under TO_SIGN, with the
				// "HASSIGN" extra.
				startActivityForResult(intent,TO_SIGN);
			}
			break;
		default:
			break;
		}
	}
}
