/*
 * Requests detail for one member. setUserId sets the target, and requestParams sends it as
 * focusMemberId with the stored token and the current user's id. On success responseData parses a
 * ReportUserinfo; on failure it keeps the server message instead. Unlike the lotluck requests,
 * this class extends BaseInfo and its constructor takes no arguments.
 */
package com.meldevo.info.lotluck;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.ReportUserinfo;
import com.meldevo.utils.JsonTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户详细资料
 */
public class ReportUserAction extends BaseInfo implements Info {

	// 返回结果
	private String mResult;
	// 返回信息
	private String message;
	
	private ReportUserinfo reportUserinfo;
	
	/**
	 * Null until setUserId is called; with a null value, org.json's put drops focusMemberId from
	 * the request.
	 */
	private String userId;
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/getCadreDetail.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();

		try {
			json.put("userToken", BaseInfo.mUserToken);
			json.put("myMemberId", BaseInfo.mPersonalInfo.getId());
			json.put("focusMemberId", userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// Cleared first, so a reply without result leaves requestResult null rather than an
			// earlier value.
			this.mResult = null;
			this.mResult = jsonObject.getString("result");
			
			if (this.mResult.equals("0")) {
				
				// Built only when result is "0"; otherwise getReportUserinfo keeps whatever a
				// previous reply left.
				this.reportUserinfo = JsonTools.getBean(jsonObject.toString(), ReportUserinfo.class);				
				
			}else{
				// Read only on failure, so after a success getMessage returns the previous value
				// or null.
				this.message = jsonObject.getString("message");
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
		return this.mResult;
	}

	@Override
	public String getMessage() {
		return this.message;
	}

	@Override
	public void setRequestResult(String res) {
	}

	public ReportUserinfo getReportUserinfo() {
		return reportUserinfo;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}
}
