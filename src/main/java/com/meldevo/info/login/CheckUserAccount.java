/*
 * Asks the server whether a login name exists by posting loginName to the existLoginName endpoint,
 * and on a result of "0" copies the reply's memberId into the shared BaseInfo.mPersonalInfo login
 * name. Set loginName before requestParams runs; requestResult and getMessage return null here, so
 * the outcome shows only through that shared profile.
 */
package com.meldevo.info.login;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckUserAccount implements Info{
	private String mResult;
	private String meseage = "您输入的帐户已被他人注册";
	public String loginName;
	@Override
	public String requestUrl() {
		String mUrl = ConstString.mWebAddress+ "/service/1_00_1/existLoginName.do";
		return mUrl;
		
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
			// A reply without a "result" key throws JSONException, which is printed and leaves the
			// profile unchanged.
			mResult = json.getString("result");
			if (mResult.equals("0")) {
				BaseInfo.mPersonalInfo.setLoginName(json.getString("memberId"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return null;
	}

	@Override
	public String getMessage() {
		return null;
	}

	@Override
	public void getFromDb(JSONArray array) {
		
	}

	@Override
	public void setRequestResult(String result) {
		
	}

}
