/*
 * Fetches the details of one timeline entry from the server and parses the reply. The caller sets
 * the entry id with setTimeLineId. requestParams pairs that id with the current member id and
 * token from BaseInfo. responseData fills the entry and its status, blacklist, focus and company
 * fields only when result is "0". requestResult reports "1" until a reply parses with result "0".
 */
package com.meldevo.info.whathappen;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.MemberTimeItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取动态详情接口
 */
public class GetTimeLineInfo implements Info{

	private static final String TAG = "GetTimeLineInfo";
	private MemberTimeItem memberTimeItem;
	/**
	 * Starts at "1" so an instance with no parsed reply reads as failed.
	 */
	private String mResult = "1";
	private String timeLineId = "";
	private String message = "请求失败";
	private String status;
	private String isBlackListRelation;
	private String companyName;
	private boolean isFocus;
	
	@Override
	public String requestUrl() {
		StringBuilder builder = new StringBuilder();
		builder.append(ConstString.mWebAddress).append("/service/1_00_1/findTimlineInfo.do");
		return builder.toString();
	}

	public String getStatus() {
		return status;
	}
	
	public String getIsBlackListRelation() {
		return isBlackListRelation;
	}
	
	public String getCompanyName() {
		return companyName;
	}
	
	public boolean isFocus() {
		return isFocus;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jb = new JSONObject();

		try {
			jb.put("timeLineId", timeLineId);
			// Calls getId on BaseInfo.mPersonalInfo, so the logged-in profile must be set before
			// this runs.
			jb.put("memberId", BaseInfo.mPersonalInfo.getId());
			jb.put("userToken", BaseInfo.mUserToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i(TAG, "timeLineId---->" + timeLineId);
		return jb;
	}

	@Override
	public void responseData(JSONObject json) {
			try {
				mResult = json.getString("result");
				if ("0".equals(mResult)) {
					status = json.getString("status");
					isBlackListRelation = json.getString("isBlackListRelation");
					// getBoolean also accepts the strings "true" and "false".
					isFocus = json.getBoolean("isFocus");
					companyName = json.getString("companyName");
					memberTimeItem = BaseInfo.gson.fromJson(json.getString("timeLineInfo"), MemberTimeItem.class);
				}
			} catch (JSONException e) {
				XYLog.e(TAG, "responseData方法中-------->："+"e为："+e);
				// Keys read before the missing one keep their new values. For example, a reply
				// with result "0" and no companyName sets status, isBlackListRelation and isFocus,
				// and then mResult drops back to "1".
				mResult = "1";
			}
		
	}

	public MemberTimeItem getMemberTimeItem() {
		return memberTimeItem;
	}
	
	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void getFromDb(JSONArray jo) {
		
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}

	public void setTimeLineId(String timeLineId) {
		this.timeLineId = timeLineId;
	}
	
	/**
	 * Leaves status, isBlackListRelation, companyName and isFocus as they were; afterwards
	 * requestResult and getMessage return null.
	 */
	public void clearData(){
		if (memberTimeItem != null) {
			memberTimeItem = null;
		}
		mResult = null;
		message = null;
		timeLineId = null;
	}

}
