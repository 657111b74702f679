/*
 * Asks the server for a share link, keyed either by an id or by an activeGroupId as chosen in
 * setPrams, and keeps the returned shareUrl for getUrl. On result "0" the link is stored; any
 * other result copies the server message into the static message field, which getMessage returns.
 */
package com.meldevo.info.gather;

import android.content.Context;
import android.util.Log;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取分享URL
 * 
 */
public class GetShareUrl extends BaseInfo implements Info {

    /**
     * Starts at "3", so requestResult returns that code before any reply arrives or when the
     * result key is missing.
     */
    private String mResult = "3";

    private Context ctx;

    private String id;

    private String sharePath;// 分享路径

    private String activeGroupId;

    /**
     * Chooses which key requestParams sends; setPrams fills only the matching field, so the other
     * keeps its last value.
     */
    private boolean Tag;// true:按id请求 false:按activeGroupId请求

    /**
     * Static, so it is shared by every instance: a message stored by one failed reply stays as the
     * text for later instances until another failed reply changes it.
     */
    public static String message = "请求分享URL失败";

    private String url;// 返回的URL

    public GetShareUrl(Context mContext) {
        ctx = mContext;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String requestUrl() {
        String url = ConstString.mWebAddress + "/service/1_00_1/sharePath.do";
        return url;
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The service base path is always sent under sharePath, in addition to the chosen key.
            jsonObject.put("sharePath", ConstString.mWebAddress + "/service");
            jsonObject.put("userToken", BaseInfo.mUserToken);
            if (Tag) {
                jsonObject.put("id", id);
            } else {
                jsonObject.put("activeGroupId", activeGroupId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {
        try {
            mResult = jsonObject.getString("result");
            if (mResult.equals("0")) {
                Log.i("WHG",
                        "-----GET获取分享url----------"
                                + jsonObject.getString("shareUrl").toString());
                url = jsonObject.getString("shareUrl").toString();
            } else {
                message = jsonObject.getString("message");
            }
        } catch (JSONException e) {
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

    /**
     * 设置请求参数
     * 
     * @param id
     *            tag为true时作为id，否则作为activeGroupId
     * @param tag
     */
    public void setPrams(String id, boolean tag) {
        // Example: setPrams("12", true) makes the request carry id "12", while setPrams("12",
        // false) makes it carry activeGroupId "12".
        Tag = tag;
        if (tag) {
            this.id = id;
        } else {
            this.activeGroupId = id;
        }

    }

}
