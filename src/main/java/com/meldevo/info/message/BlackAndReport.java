/*
 * Builds a request about member toId from the current member, passing flag and type through
 * unchanged. It reads back only the result code, plus the server's message when that code is not
 * "0".
 */
package com.meldevo.info.message;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拉黑和举报
 */
public class BlackAndReport implements Info {

	/**
	 * Stays "1" until a reply with a "result" key is parsed.
	 */
	private String mResult = "1";
	public String toId;
	public String flag;
	private String responseMessage;
	public String type;
	@Override
	public String getMessage() {
		return responseMessage;
	}

	@Override
	public void getFromDb(JSONArray data) {

	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/blackAndReport.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("toId", toId);
			jsonObject.put("flag", flag);
			jsonObject.put("type", type);
		} catch (Exception e) {
		}
		// Any exception while filling the object is swallowed, so a partly filled object can be
		// returned.
		return jsonObject;
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void responseData(JSONObject response) {
		try {
			mResult = response.getString("result");
			// A successful reply carries nothing beyond the code, so only failures read "message".
			// A missing message throws and is swallowed, which leaves responseMessage null.
			if (!mResult.equals("0")) {
				responseMessage = response.getString("message");
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void setRequestResult(String result) {

	}

}
