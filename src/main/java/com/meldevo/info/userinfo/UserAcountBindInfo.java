/*
 * Holds whether the phone, Weibo, QQ and WeChat accounts are bound, plus their account names.
 * initData fills these fields with fixed values without any request. The request side sends an
 * empty JSON body to the clientLogin endpoint, and responseData reads only "result", so a reply
 * never changes the binding fields.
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

public class UserAcountBindInfo implements Info {

	private static final String TAG = "UserAcountBindInfo";
	private String mResult = "1";
	private Gson gson = new Gson();
	private Context ctx;
	public String message = "登录失败";
	public boolean isWeiboBind;
	public String weiboAccount = "";
	public boolean isWechatBind;
	public String wechatAccout = "";
	public boolean isQQBind;
	public String qqAcount= "";
	public boolean isPhoneBind;
	public String phoneNumber= "";
	
	public UserAcountBindInfo(Context mContext) {
		this.ctx = mContext;
		
	}
	
	/**
	 * Leaves wechatAccout as it was, so after this call it still holds "" unless it was set
	 * earlier.
	 */
	public void initData(){
		isPhoneBind = true;
		phoneNumber = "13800000000";
		
		isWeiboBind = true;
		weiboAccount = "示例微博用户";
		
		isQQBind = true;
		qqAcount = "示例QQ用户";
		
		isWechatBind = false;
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
	
	/**
	 * Leaves the binding fields untouched; only the result code and message become null.
	 */
	public void clearData() {
		mResult = null;
		message = null;
	}

}
