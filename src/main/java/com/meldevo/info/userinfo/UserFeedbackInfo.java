/*
 * Sends one feedback message from a member and keeps the server's result code and message. The
 * caller sets userToken, memberId, content and phoneSys, either directly or through the setters.
 * The Info methods then build the URL and JSON body and read the reply. No parameter is read from
 * BaseInfo: all four come from this object's own fields, which start as empty strings.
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
 *  意见反馈
 *
 */
public class UserFeedbackInfo implements Info {

	private static final String TAG = "UserFeedbackInfo";

	private String mResult = "1";

	private Gson gson = new Gson();	
	public String message = "反馈失败";
	
	public String userToken = "";
	public String memberId = "";
	public String content = "";
	public String phoneSys = "";
	
	private Context ctx;
	
	public UserFeedbackInfo(Context mContext){
		ctx = mContext;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/clientMemberAdvice.do";
		return url;
	}

	@Override
	public void responseData(JSONObject data) {

		try {
			mResult = data.getString("result");
			// result is read first. If message is absent, the new result is kept while message
			// stays at its default failure text.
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
			json.put("content", content);
			json.put("phoneSys", phoneSys);//手机的系统信息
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

	/**
	 * After this, requestResult and getMessage both return null until a new reply or a setter
	 * fills them again.
	 */
	public void clearData() {
		mResult = null;
		message = null;
	}

	public String getmResult() {
		return mResult;
	}

	public void setmResult(String mResult) {
		this.mResult = mResult;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getPhoneSys() {
		return phoneSys;
	}

	public void setPhoneSys(String phoneSys) {
		this.phoneSys = phoneSys;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	
}
