/*
 * Sends a focus request from the logged-in member toward focusID, with mark passed through
 * unchanged, and keeps the server's result code and message for the caller.
 */
package com.meldevo.info.message;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关注(加好友)
 * 
 */
public class MemberFocusSomebody implements Info {
	/**
	 * Stays "1" until responseData reads a result, so a response that cannot be parsed reports a
	 * code other than "0".
	 */
	private String mResult = "1";
	private String responseMessage;
	public String focusID;
	public String mark;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/clientMemberFocus.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("focusID", focusID);
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("mark", mark);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			// If message is missing, the exception is swallowed after mResult is already set, and
			// responseMessage stays null.
			responseMessage = jsonObject.getString("message");
			if (!mResult.equals("0")) {
				responseMessage = jsonObject.getString("message");
			}
		} catch (Exception e) {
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
	public void getFromDb(JSONArray jsonArray) {
	}

	@Override
	public void setRequestResult(String result) {
	}
}
