/*
 * Describes the update-group-member call in the same request shape: groupMemberInfo must be set
 * before sending, requestParams turns it into a Gson string with the user token, and responseData
 * records result and, on failure, message for the caller to read.
 */
package com.meldevo.tab.message.groupchat;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateGroupMemberInfo implements Info {
	/**
	 * Defaults to "1", so requestResult reports failure until a reply sets "0".
	 */
	private String result = "1";
	private String message;
	private Gson gson = BaseInfo.gson;
	public MemberGroupInfo groupMemberInfo;
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/1_00_1/updateGroupMemberInfo.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("groupMemberInfo", gson.toJson(groupMemberInfo));
			jsonObject.put("userToken", BaseInfo.mUserToken);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// A missing "result" key throws before assignment, so the default survives and the
			// caller still sees failure.
			result = jsonObject.getString("result");
			if (!result.equals("0")) {
				message = jsonObject.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void getFromDb(JSONArray array) {

	}

	@Override
	public String requestResult() {
		return result;
	}

	@Override
	public void setRequestResult(String obj) {
		

	}

	@Override
	public String getMessage() {
		return this.message;
	}

}
