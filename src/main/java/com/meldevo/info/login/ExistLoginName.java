/*
 * Posts loginName to the existLoginName endpoint and keeps only the reply's result code for
 * requestResult; nothing else in the reply is read.
 */
package com.meldevo.info.login;

import com.meldevo.ConstString;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExistLoginName implements Info {
	/**
	 * Starts at "1", so if parsing fails or the reply lacks a result key, requestResult still
	 * returns "1" rather than null.
	 */
	private String mResult = "1";
	public String loginName;
	@Override
	public String requestUrl() {
		String path = ConstString.mWebAddress
				+ "/service/1_00_1/existLoginName.do";
		return path;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("loginName", loginName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void responseData(JSONObject json) {
		try {
			mResult = json.getString("result");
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
		return null;
	}
	@Override
	public void getFromDb(JSONArray jsonOfDBArray) {
		
	}

	@Override
	public void setRequestResult(String result) {
		
	}	
}
