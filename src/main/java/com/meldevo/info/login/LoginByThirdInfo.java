/*
 * Logs in with a third-party account. The caller sets openID, third, memberInfo and the province
 * and city names, and requestParams sends them with autoLogin to the clientLoginByThird endpoint.
 * On a result of "0", responseData stores the session token, member profile, isRegist and
 * immeIdentity in the shared BaseInfo state. Otherwise it keeps the server message for getMessage.
 */
package com.meldevo.info.login;

import android.content.Context;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.PersonalItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginByThirdInfo implements Info {
	private static final String TAG = "LoginByThirdInfo";
	private String mResult = "1";
	public String autoLogin = "1";
	public String openID;
	public String third;
	public String memberInfo;
	public String provinceName;
	public String cityName;
	public MemberInfo otherGetMessage;
	private JSONObject member;
	private Context context;
	private String responseMessage;
	public LoginByThirdInfo(Context mContext) {
		context = mContext;
	}

	@Override
	public String requestUrl() {
		String mUrl = ConstString.mWebAddress + "/service/1_00_1/clientLoginByThird.do";
		return mUrl;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("openID", openID);
			json.put("third", third);
			json.put("memberInfo", memberInfo);
			json.put("provinceName", provinceName);
			json.put("cityName", cityName);
			// Any exception while the body is being filled is swallowed, so the object returned
			// may be only partly filled.
			json.put("autoLogin", autoLogin);
		} catch (Exception e) {
		}
		return json;
	}

	@Override
	public void responseData(JSONObject json) {
		try {
			mResult = json.getString("result");
			if (mResult.equals("0")) {
				member = json.getJSONObject("member");
				BaseInfo.mUserToken =json.getString("userToken");
				BaseInfo.mPersonalInfo = BaseInfo.gson.fromJson(member.toString(),
						PersonalItem.class);
				BaseInfo.isRegist=json.getString("isRegist");
				BaseInfo.immeIdentity=json.getString("immeIdentity");
			} else {
				responseMessage=json.getString("message");
			}
		} catch (JSONException e) {
			// Parsing stops at the first missing key. For example, a reply lacking immeIdentity
			// still leaves the new token, profile and isRegist in BaseInfo.
			XYLog.e(TAG, "getData方法中-------->：e为：" + e);
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public String getMessage() {
		return responseMessage;
	}
	@Override
	public void getFromDb(JSONArray jsonOfDBArray) {
		
	}

	@Override
	public void setRequestResult(String result) {
		
	}

}
