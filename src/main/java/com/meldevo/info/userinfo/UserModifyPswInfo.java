/*
 * Submits a password change for a member, pairing the new password with a verification code, and
 * keeps the server's result and message. The caller sets userToken, memberId, code and
 * newPassword, through the public fields or the setters, before requestParams builds the body.
 * Only result and message are read back.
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
 * 修改密码
 *
 */
public class UserModifyPswInfo implements Info {

	private static final String TAG = "UserModifyPswInfo";

	private String mResult = "1";

	private Gson gson = new Gson();	
	public String message = "修改密码失败";
	public String userToken = "";
	public String memberId = "";
	public String newPassword = "";
	public String code = "";
	
	private Context ctx;
	
	public UserModifyPswInfo(Context mContext){
		ctx = mContext;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/updatePassword.do";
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
			json.put("userToken", userToken);
			json.put("memberId", memberId);
			json.put("code", code);//验证码
			// Both values go in exactly as set. An empty string is sent as an empty value, not
			// left out of the body.
			json.put("newPassword", newPassword);//新密码
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 不记录令牌与密码
		XYLog.i(TAG, "memberId = " + memberId);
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
		// Only the outcome is nulled. newPassword and code stay on this object until they are
		// overwritten.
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

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	
}
