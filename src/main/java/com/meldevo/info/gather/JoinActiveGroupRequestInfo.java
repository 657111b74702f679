/*
 * Builds the body of a request to join an active group and reads back the server's reply.
 * requestParams combines the signed-in member's id, token and sex from the shared BaseInfo state
 * with the group id given through setActiveGroupId, so that setter has to run first. responseData
 * stores the result code and message text, which requestResult and getMessage then return.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinActiveGroupRequestInfo implements Info {

    private String mResult;
    private String message;
    private String activeGroupId;

    public String getActiveGroupId() {
        return activeGroupId;
    }

    public void setActiveGroupId(String activeGroupId) {
        this.activeGroupId = activeGroupId;
    }

    @Override
    public String requestUrl() {
        String url = ConstString.mWebAddress + "/service/1_00_1/joinActiveGroupRequest.do";
        return url;
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // BaseInfo.mPersonalInfo must already be set; a null there throws before any key is
            // put, and the JSONException catch does not cover that.
            jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
            jsonObject.put("userToken", BaseInfo.mUserToken);
            jsonObject.put("sex", BaseInfo.mPersonalInfo.getSex());
            jsonObject.put("activeGroupId",activeGroupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XYLog.i("Json", jsonObject.toString());
        return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {
        try {
            // "result" is read before "message", so a reply lacking only "message" updates mResult
            // while message keeps its earlier value.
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
    public String getMessage() {
       return message;
    }

    @Override
    public void getFromDb(JSONArray jsonArray) {

    }

    @Override
    public void setRequestResult(String requestResult) {

    }
}
