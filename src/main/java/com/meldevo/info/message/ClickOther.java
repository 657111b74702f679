/*
 * Sends the current member's id, the session token and a target toId to the clickOther endpoint.
 * It keeps the reply's result code, plus its message when the code is not "0". toId must be set
 * through setToId before requestParams runs, because the request reads it through getToId.
 */
package com.meldevo.info.message;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClickOther implements Info{

	/**
	 * Defaults to "1", so an unparsed reply, or one without a "result" key, never reads as
	 * success.
	 */
	private String result = "1";
	private String message;
	private String toId;
	
	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void getFromDb(JSONArray data) {

	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress+"/service/1_00_1/clickOther.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("toId", getToId());
		} catch (Exception e) {
		}
		return jsonObject;
	}

	@Override
	public String requestResult() {
		return result;
	}

	@Override
	public void responseData(JSONObject response) {
		try {
			result = response.getString("result");
			if (!result.equals("0")) {
				// If a failure reply has no message, getString throws and the stack trace is
				// printed, leaving message null.
				message = response.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setRequestResult(String result) {

	}

	public String getToId() {
		return toId;
	}

	public void setToId(String toId) {
		this.toId = toId;
	}

}
