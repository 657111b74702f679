/*
 * Builds the body of a request to join an outline active and keeps the server's answer.
 * requestParams sends the member's id, token and sex with the id set through setOutlineActiveId,
 * and responseData stores the result code and message for requestResult and getMessage.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinOutlineActiveRequestInfo implements Info {

	private String mResult;
	/**
	 * Starts empty instead of null, so getMessage returns "" until a reply carrying "message" has
	 * been read.
	 */
	private String message = "";

	private String outlineActiveId;

	public void setOutlineActiveId(String outlineActiveId) {
		this.outlineActiveId = outlineActiveId;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/joinOutlineActiveRequest.do";
		return url;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("outlineActiveId", outlineActiveId);
			jsonObject.put("sex", BaseInfo.mPersonalInfo.getSex());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i("Json", jsonObject.toString());
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// A missing "result" throws before either field changes, so both keep their previous
			// values.
			mResult = jsonObject.getString("result");
			message = jsonObject.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void getFromDb(JSONArray array) {

	}

	@Override
	public void setRequestResult(String result) {

	}

	@Override
	public String getMessage() {
		return message;
	}
}
