/*
 * Finishes registration by posting the session token, member id, company id and sex, all read from
 * the shared BaseInfo state, plus the caller-set activeGroupIds, to the completeRegister endpoint.
 * BaseInfo must already hold a profile and company before requestParams runs. responseData keeps
 * the result code and, on any code other than "0", replaces the preset completion text with the
 * server's message. cleanDate clears activeGroupIds so the object can be reused.
 */
package com.meldevo.info.login;

import android.util.Log;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompleteRegisterInfo implements Info {
	private String mResult;
	private String responseMessage = "注册完成";
	public String  activeGroupIds;

	@Override
	public String requestUrl() {
		String activeproviceURLPath = ConstString.mWebAddress+ "/service/1_00_1/completeRegister.do";
		return activeproviceURLPath;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("companyId", BaseInfo.mCompanyInfo.id);
			jsonObject.put("sex", BaseInfo.mPersonalInfo.getSex());
			jsonObject.put("activeGroupIds", activeGroupIds);
			Log.e("activeGroupIds", String.valueOf(activeGroupIds));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject json) {
		try {
			mResult = json.getString("result");
			if (mResult.equals("0")) {
			} else {
				// On success the preset text stays as the message.
				responseMessage=json.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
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
	public void cleanDate(){
		activeGroupIds = null;
	}

}
