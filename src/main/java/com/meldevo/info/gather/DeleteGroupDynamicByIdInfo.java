/*
 * Asks the server to delete one dynamic post from an activity group on behalf of the signed-in
 * user. setParm stores the group id and dynamic id that requestParams sends along with the user
 * token and member id from BaseInfo. responseData keeps only the result code, which requestResult
 * returns; getMessage always returns null.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除动态
 * 
 */
public class DeleteGroupDynamicByIdInfo implements Info {

    private String mResult;

    private String activeGroupId;

    private String dynamicId;

    public void setParm(String activeGroupId, String dynamicId) {
        this.activeGroupId = activeGroupId;
        this.dynamicId = dynamicId;
    }

    @Override
    public String requestUrl() {
        String url = ConstString.mWebAddress + "/service/1_00_1/deleteGroupDynamicById.do";
        return url;
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userToken", BaseInfo.mUserToken);
            jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
            jsonObject.put("activeGroupId", activeGroupId);
            jsonObject.put("dynamicId", dynamicId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        XYLog.i("Json", jsonObject.toString());

        return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {

        try {
            // Only result is read; mResult stays null if the key is missing, since the exception
            // is just logged.
            mResult = jsonObject.getString("result");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setRequestResult(String result) {

    }

    @Override
    public String requestResult() {
        return mResult;
    }

    @Override
    public void getFromDb(JSONArray jsonArray) {
    }

    @Override
    public String getMessage() {
        return null;
    }

}
