/*
 * Asks the server how the logged-in member relates to toMemberId and keeps the reply for the
 * getters. toMemberId must be set before requestParams runs. After responseData, a result of "0"
 * exposes the target's Huanxin id, focus flag and loveCompanyAdmin value. Any other result exposes
 * only the server message.
 */
package com.meldevo.info.message;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查找单个好友关注关系
 * 
 */
public class QueryRelationForMessageSingle implements Info {
	private String mResult = "1";
	public String toMemberId;
	/**
	 * Stays 0 when the result is not "0" or when isFocus is missing or not an integer.
	 */
	private int isFocus;
	private String toHuanXinId;
	private String loveCompanyAdmin;
	private String responseMessage;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/queryRelationForMessage.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("toMemberId", toMemberId);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			if (mResult.equals("0")) {
				// Keys are read in order, so a missing key leaves that field and every later one
				// unset even though mResult already holds "0".
				toHuanXinId = jsonObject.getString("toHuanxinId");
				isFocus = jsonObject.getInt("isFocus");
				loveCompanyAdmin = jsonObject.getString("loveCompanyAdmin");
			} else {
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

	public String getToHuanXinId() {
		return toHuanXinId;
	}

	public void setToHuanXinId(String toHuanXinId) {
		this.toHuanXinId = toHuanXinId;
	}

	public int getIsFocus() {
		return isFocus;
	}

	public void setIsFocus(int isFocus) {
		this.isFocus = isFocus;
	}

	public String getLoveCompanyAdmin() {
		return loveCompanyAdmin;
	}

	public void setLoveCompanyAdmin(String loveCompanyAdmin) {
		this.loveCompanyAdmin = loveCompanyAdmin;
	}
}
