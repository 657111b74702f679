/*
 * Marks one member as disliked by another and keeps the server's result and message. The caller
 * fills userToken, memberId and disLikeMemberId, which go into the body unchanged. responseData
 * copies only result and message, and getFromDb does nothing.
 */
package com.meldevo.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置不喜欢
 *
 */
public class UserLotLuckDislikeInfo implements Info {

	private static final String TAG = "UserLotLuckDislikeInfo";

	private String mResult = "1";

	private Gson gson = new Gson();	
	public String message = "设置失败";
	public String userToken = "";
	public String memberId = "";
	public String disLikeMemberId = "";
	
	private Context ctx;
	
	public UserLotLuckDislikeInfo(Context mContext){
		ctx = mContext;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/disLikeMember.do";
		return url;
	}

	@Override
	public void responseData(JSONObject data) {

		try {
			mResult = data.getString("result");
			// If the reply lacks message, mResult already holds the new result while message keeps
			// its default failure text.
			message = data.getString("message");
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
			json.put("disLikeMemberId", disLikeMemberId);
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
	public void setRequestResult(String str) {
		mResult = str;
	}

	public void clearData() {
		// The request fields are left as they are, so the same object can be sent again after
		// clearing.
		mResult = null;
		message = null;
	}
	
}
