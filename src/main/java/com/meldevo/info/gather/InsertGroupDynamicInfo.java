/*
 * Publishes a new dynamic post in an activity with a title, text and optional images. The setters
 * fill the fields that requestParams puts into the request along with the user token and member id
 * from BaseInfo. responseData keeps only the result code, and getMessage always returns null.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态发表
 * 
 */
public class InsertGroupDynamicInfo implements Info {

    private String mResult;

    private String loveActiveId;// --活动主键
    private String dynamicName;// --动态主题
    private String content;// --动态内容

    /**
     * Local image paths; null means no picture entries are added to the request.
     */
    private List<String> imgList;// --图片

    public void setLoveActiveId(String loveActiveId) {
        this.loveActiveId = loveActiveId;
    }

    public void setDynamicName(String dynamicName) {
        this.dynamicName = dynamicName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;

    }

    @Override
    public String requestUrl() {
        String url = ConstString.mWebAddress + "/service/1_00_1/insertGroupDynamic.do";
        return url;
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
            jsonObject.put("userToken", BaseInfo.mUserToken);
            jsonObject.put("loveActiveId", loveActiveId);
            jsonObject.put("dynamicName", dynamicName);
            jsonObject.put("content", content);
            // Each path becomes a File value under the key pic plus its index, e.g. two paths give
            // pic0 and pic1; the values are File objects rather than file contents.
            if (imgList != null) {
                for (int i = 0; i < imgList.size(); i++) {
                    jsonObject.put("pic" + i, new File(imgList.get(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XYLog.i("Json", jsonObject.toString());

        return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {
        try {

            // Only the result code is read from the reply.
            mResult = jsonObject.getString("result");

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
        return null;
    }

}
