/*
 * Fetches the details of one active group. setActiveGroupId supplies the id that requestParams
 * sends with the member's id and token. responseData reads the result code and, when it is "0",
 * replaces groupDetailItem with a GroupDetailItem that Gson parses from the "activeGroupInfor"
 * value.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.GroupDetailItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryActiveGroupInfo implements Info {

    private String activeGroupId;
    private String mResult;

    /**
     * Starts as an empty item rather than null, and keeps its last value whenever a reply has a
     * code other than "0" or lacks "activeGroupInfor".
     */
    private GroupDetailItem groupDetailItem = new GroupDetailItem();
    /**
     * Only assigned here, so getMessage returns "" for every reply.
     */
    private String message = "";

    @Override
    public String requestUrl() {
	String url = ConstString.mWebAddress + "/service/1_00_1/queryActiveGroupInfor.do";
	return url;
    }

    @Override
    public JSONObject requestParams() {
	JSONObject jsonObject = new JSONObject();
	try {
	    jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
	    jsonObject.put("userToken", BaseInfo.mUserToken);
	    jsonObject.put("activeGroupId", activeGroupId);
	} catch (JSONException e) {
	    e.printStackTrace();
	}
	XYLog.i("Json", jsonObject.toString());
	return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {
	try {
	    mResult = jsonObject.getString("result");
	    if (mResult.equals("0")) {
		groupDetailItem = BaseInfo.gson.fromJson(jsonObject
			.getString("activeGroupInfor").toString(),
			GroupDetailItem.class);
	    }
	} catch (JSONException e) {
	    e.printStackTrace();
	}
    }

    @Override
    public void getFromDb(JSONArray array) {

    }

    @Override
    public void setRequestResult(String result) {

    }

    @Override
    public String requestResult() {
	return mResult;
    }

    @Override
    public String getMessage() {
	return message;
    }

    public String getActiveGroupId() {
	return activeGroupId;
    }

    public void setActiveGroupId(String activeGroupId) {
	this.activeGroupId = activeGroupId;
    }

    public GroupDetailItem getGroupDetailItem() {
	return groupDetailItem;
    }

}
