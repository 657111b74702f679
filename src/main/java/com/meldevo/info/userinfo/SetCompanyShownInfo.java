/*
 * Sends one member's show-company setting to the companyIsShow endpoint and keeps the server's
 * result code and message. The caller fills userToken, memberId and companyIsShow, which the
 * constructor presets to "", "" and "1". requestParams turns them into the request body, and
 * responseData copies "result" and "message" back for requestResult and getMessage.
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

public class SetCompanyShownInfo implements Info {

	private static final String TAG = "SetCompanyShownInfo";
	private String mResult = "1";
	private Gson gson = new Gson();
	private Context ctx;
	public String message = "设置失败";
	
	
	// 用户标示
	public String userToken = null;
	// 当前设置的会员id
	public String memberId = null;
	// 是否显示公司信息
	public String companyIsShow = null;
	
	public SetCompanyShownInfo(Context mContext) {
		this.ctx = mContext;
		userToken = "";
		memberId = "";
		companyIsShow = "1";
	}

	@Override
	public String requestUrl() {
		String requestAction = ConstString.mWebAddress + "/service/1_00_1/companyIsShow.do";
		return requestAction;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");	
			// Read after result: if "message" is missing, mResult already holds the new code while
			// message keeps its previous text.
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
			// With org.json, putting a null value drops the key, so a field set to null is left
			// out of the body instead of being sent empty.
			json.put("userToken", userToken);
			json.put("memberId", memberId);
			json.put("companyIsShow", companyIsShow);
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
	public void setRequestResult(String result) {
		mResult = result;

	}
	
	/**
	 * After this, requestResult and getMessage return null until the next reply or setter call.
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

	public String getCompanyIsShow() {
		return companyIsShow;
	}

	public void setCompanyIsShow(String companyIsShow) {
		this.companyIsShow = companyIsShow;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	
}
