/*
 * Logs in with a login name and password and writes the session into the inherited BaseInfo state.
 * requestParams sends mUserName, mPassword, autoLogin and isCreateHuanxin to the clientLogin
 * endpoint. On a result of "0", responseData sets the token, profile, isRegist and immeIdentity;
 * on any other result it keeps the server message in message. clearDatA resets the result and
 * message, so a reused instance does not report an earlier outcome.
 */
package com.meldevo.info.login;

import android.content.Context;
import android.util.Log;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.PersonalItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginInfo extends BaseInfo implements Info {
	public String message;
	private static final String TAG = "LoginInfo";
	@SuppressWarnings("unused")
	private Context ctx;
	public String mUserName = null;
	public String mPassword = null;
	/**
	 * Starts at "1", so a reply without a result key reads as the non-zero code "1"; after
	 * clearDatA it is null until the next response.
	 */
	private String mResult = "1";
	public String isCreateHuanxin = "0";
	// 是否自动登录
	private String autoLogin = "1";

	public LoginInfo(Context mContext) {
		ctx = mContext;
	}

	@Override
	public String requestUrl() {
		String loginPath = ConstString.mWebAddress
				+ "/service/1_00_1/clientLogin.do";
		return loginPath;

	}

	@Override
	public void responseData(JSONObject json) {
		try {
			mResult = json.getString("result");
			if (mResult.equals("0")) {
				// These unqualified names are BaseInfo's static fields, the same ones the other
				// login requests set through BaseInfo.mUserToken and BaseInfo.mPersonalInfo.
				mUserToken = json.getString("userToken");
				mPersonalInfo = gson.fromJson(
						json.getString("member"), PersonalItem.class);
				Log.e("memberinfo", mPersonalInfo.toString());
				isRegist=json.getString("isRegist");
				immeIdentity=json.getString("immeIdentity");
			} else {
				message = json.getString("message");
			}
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
			json.put("loginName", mUserName);
			json.put("passWord", mPassword);
			json.put("autoLogin", autoLogin);
			json.put("isCreateHuanxin", isCreateHuanxin);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void getFromDb(JSONArray jsonOfDBArray) {

	}

	@Override
	public String getMessage() {
		return message;
	}

	String getAutoLogin() {
		return autoLogin;
	}

	/*
	 * 置空变量
	 */
	public void clearDatA() {
		mResult = null;
		message = null;
	}

	@Override
	public void setRequestResult(String result) {
		
	}
	
	public void setAutoLogin(String autoLogin) {
		this.autoLogin = autoLogin;
	}
}
