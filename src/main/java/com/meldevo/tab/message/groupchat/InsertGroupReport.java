/*
 * Describes the request that reports a group: the URL, a JSON body with the user's member id,
 * token, reportType and groupId, and parsing of the reply. The caller sets reportType and groupId
 * before sending, then reads requestResult and getMessage.
 */
package com.meldevo.tab.message.groupchat;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsertGroupReport implements Info {

	/**
	 * Starts as "1", so a reply that fails to parse is still read as a failure.
	 */
	private String result = "1";
	private String message;
	private String reportType;
	private String groupId;


	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/insertGroupReport.do";
	}

	@Override
	public JSONObject requestParams() {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("reportType", reportType);
			jsonObject.put("groupId", groupId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
			try {
				result = jsonObject.getString("result");
				// The message is read only when the result is not "0".
				if(!result.equals("0")){
					message = jsonObject.getString("message");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public String requestResult() {
		return result;
	}

	@Override
	public void setRequestResult(String result) {

	}

	@Override
	public String getMessage() {
		return message;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

}
