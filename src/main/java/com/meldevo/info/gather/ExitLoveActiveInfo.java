/*
 * Sends a request to leave the activity whose id was given to setLoveActiveId, for the signed-in
 * user. responseData stores both the result code and the server's message, so getMessage returns
 * the reply text.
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
 * 退出活动
 */
public class ExitLoveActiveInfo implements Info {
    private String mResult;
    private String loveActiveId;// 活动id
    private String message;// 接口返回的提示信息

    public void setLoveActiveId(String loveActiveId) {
        this.loveActiveId = loveActiveId;
    }

    @Override
    public String requestUrl() {
        String url = ConstString.mWebAddress + "/service/1_00_1/exitLoveActive.do";
        return url;
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The token and member id come from shared BaseInfo state, so BaseInfo.mPersonalInfo
            // must be set before this runs.
            jsonObject.put("userToken", BaseInfo.mUserToken);
            jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
            jsonObject.put("loveActiveId", loveActiveId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XYLog.i("Json", jsonObject.toString());

        return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {

        try {
            // result is read before message, so a reply without a message still sets the code
            // while message keeps its previous value.
            mResult = jsonObject.getString("result");
            message = jsonObject.getString("message");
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
        return message;
    }
}
