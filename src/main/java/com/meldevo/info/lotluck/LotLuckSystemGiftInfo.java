/*
 * Requests the system gift list with a token and member id set by the caller. responseData keeps
 * only the reply's result and message and does not store the list itself.
 */
package com.meldevo.info.lotluck;

import android.content.Context;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统礼物列表
 */
public class LotLuckSystemGiftInfo implements Info{
	
	private static final String TAG = "LotLuckSystemGiftInfo";
	
	private String mResult = "1";
	private Gson gson = new Gson();
	
	private Context ctx;
	/**
	 * Returned by getMessage until a reply carrying a message key replaces it.
	 */
	public String message = "获取搜索礼物列表失败";
	
	/**
	 * Both start empty and are sent as given; unlike the other lotluck requests, nothing here is
	 * taken from BaseInfo.
	 */
	public String userToken = "";
	public String memberId = "";

	
	public LotLuckSystemGiftInfo(Context context){
		this.ctx = context;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/getSystemGiftList.do";
		return url;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {			
			mResult = jsonObject.getString("result");
			// Read after result, so a reply without message still updates mResult.
			message = jsonObject.getString("message");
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

		try {
			json.put("userToken", userToken);
			json.put("memberId", memberId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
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
	public void setRequestResult(String res) {
		this.mResult = res;
	}
	
	/**
	 * Nulls result and message, so requestResult then returns null rather than the initial "1".
	 */
	public void clearData() {
		mResult = null;
		message = null;
	}
}
