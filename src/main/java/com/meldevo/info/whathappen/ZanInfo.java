/*
 * Sends a praise for one timeline entry and reads back the resulting count. The caller sets the
 * entry id, and requestParams adds the member id and token from BaseInfo. responseData stores
 * result, then stores the praise count on "0" or the message otherwise.
 */
package com.meldevo.info.whathappen;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点赞
 */
public class ZanInfo implements Info {

	/**
	 * Null until responseData runs, unlike GetTimeLineInfo and WriteActiveInfo, which start at
	 * "1".
	 */
	private String mResult;
	private String timelineId;
	private String message;
	private int praiseNumber;
	
	@Override
	public String requestUrl() {
		StringBuilder builder = new StringBuilder();
		builder.append(ConstString.mWebAddress).append("/service/1_00_1/praise.do");
		return builder.toString();
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("userToken", BaseInfo.mUserToken);
			json.put("timelineId", timelineId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i("Json", "timelineId=" + timelineId);
		return json;
	}

	@Override
	public void responseData(JSONObject json) {
		try {
			mResult = json.getString("result");
			if ("0".equals(mResult)) {
				// getInt also accepts a numeric string such as "5".
				praiseNumber = json.getInt("praiseNumber");
			}else{
				message = json.getString("message");
			}
		} catch (JSONException e) {
			// Nothing is reset here; for example, a reply with result "0" and no praiseNumber
			// leaves mResult at "0" and praiseNumber at its previous value.
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void getFromDb(JSONArray jo) {

	}

	@Override
	public void setRequestResult(String result) {

	}

	public String getTimelineId() {
		return timelineId;
	}

	public void setTimelineId(String timelineId) {
		this.timelineId = timelineId;
	}

	public int getPraiseNumber() {
		return praiseNumber;
	}

	public void setPraiseNumber(int praiseNumber) {
		this.praiseNumber = praiseNumber;
	}

}
