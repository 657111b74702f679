/*
 * Holds a list of date entries for display. initData refills the list with three identical
 * DateDetail entries built from fixed strings. The request side sends an empty JSON body to the
 * clientLogin endpoint, and responseData reads only "result". As a result, data changes only
 * through initData or through callers editing the public list.
 */
package com.meldevo.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDateInfo implements Info {

	private static final String TAG = "UserDateInfo";
	private String mResult = "1";
	private Gson gson = new Gson();
	private Context ctx;
	public String message = "登录失败";
	// 约会列表数据
	public ArrayList<DateDetail> data;
	
	public UserDateInfo(Context mContext) {
		this.ctx = mContext;
		// Starts empty rather than null, so initData's clear and any loop over data work before
		// the first fill.
		data = new ArrayList<DateDetail>();
	}

	public void initData(){
		// Clearing first keeps the size at exactly three after each call, however often initData
		// runs.
		data.clear();
		for(int i=0;i<3;i++){
			// DateDetail is an inner, non-static class, so it can be created here only because
			// initData is an instance method. Each entry keeps a reference to this UserDateInfo.
			DateDetail detail = new DateDetail();
			detail.setAddress("河西万达广场");
			detail.setContent("看电影");
			detail.setCount("2");
			detail.setTime("3.21 12:20");
			detail.setDateCount("2人");
			detail.setDateTime("星期六 17:00");
			detail.setPayer("AA");
			detail.setDescribe("后会无期");
			data.add(detail);
		}

	}
	
	@Override
	public String requestUrl() {
		String requestAction = ConstString.mWebAddress + "/service/1_00_1/clientLogin.do";
		return requestAction;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");	

		} catch (JSONException e) {
			XYLog.e(TAG, "getData方法中-------->：e为：" + e);
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		XYLog.i(TAG, "json = " + json.toString());
		return json;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
		
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;

	}
	
	public void clearData() {
		mResult = null;
		message = null;
	}

	/**
	 * A plain holder of text fields with getter and setter pairs. No field is parsed or checked,
	 * so counts and times stay exactly the strings they were given.
	 */
	public class DateDetail{
		
		// 时间
		private String dateTime;
		// 约会类型
		private String content;
		private String dateCount;
		// 地址
		private String address;
		// 付款
		private String payer;
		private String time;
		private String count;
		// 描述
		private String describe;
		public String getDateTime() {
			return dateTime;
		}
		public void setDateTime(String dateTime) {
			this.dateTime = dateTime;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getDateCount() {
			return dateCount;
		}
		public void setDateCount(String dateCount) {
			this.dateCount = dateCount;
		}
		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public String getPayer() {
			return payer;
		}
		public void setPayer(String payer) {
			this.payer = payer;
		}
		public String getTime() {
			return time;
		}
		public void setTime(String time) {
			this.time = time;
		}
		public String getCount() {
			return count;
		}
		public void setCount(String count) {
			this.count = count;
		}
		public String getDescribe() {
			return describe;
		}
		public void setDescribe(String describe) {
			this.describe = describe;
		}
	}
}
