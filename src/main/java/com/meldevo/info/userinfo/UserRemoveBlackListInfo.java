/*
 * Asks the server to take entries off the current member's blacklist and keeps its result and
 * message. The caller sets only removeIds and toIds. The token and member id are read from
 * BaseInfo each time requestParams runs, so the request uses the member held there at that moment.
 */
package com.meldevo.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 黑名单解除
 *
 */
public class UserRemoveBlackListInfo implements Info {

	private static final String TAG = "UserRemoveBlackListInfo";

	private String mResult = "1";

	private Gson gson = new Gson();	
	public String message = "解除失败";
	public String removeIds = "";//移除的id
	/**
	 * Sent as given, next to removeIds. No parsing or checking happens here.
	 */
	public String toIds = "";

	private Context ctx;
	
	public UserRemoveBlackListInfo(Context mContext){
		ctx = mContext;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/removeBlackLists.do";
		return url;
	}

	@Override
	public void responseData(JSONObject data) {

		try {
			mResult = data.getString("result");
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
			json.put("userToken", BaseInfo.mUserToken);
			// Read at call time, unlike the classes that capture memberId when they are
			// constructed.
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("removeIds", removeIds);
			json.put("toIds", toIds);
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
		mResult = null;
		message = null;
	}
}
