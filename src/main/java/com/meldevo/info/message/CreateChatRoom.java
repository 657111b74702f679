/*
 * Creates a chat room on the server. The caller sets name, desc, maxusers and huanxinIds;
 * requestParams sends them with the current member's huanxin id as owner and with the session
 * token. responseData then stores the returned groupid on success, or the message otherwise.
 * result has no default, so requestResult returns null until a reply with a "result" key is
 * parsed.
 */
package com.meldevo.info.message;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateChatRoom implements Info {

    private String result;
    private String message;
    private String name;
    private String desc;
    private int maxusers;
    /**
     * Filled only by responseData when the result is "0"; read it through getGroupid after the
     * reply has been handled.
     */
    private String groupid;
    
    private String huanxinIds;
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void getFromDb(JSONArray data) {

    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress+"/service/1_00_1/createChatRoom.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The owner is identified by the huanxin id, not by the member id that the other
            // requests send.
            jsonObject.put("owner", BaseInfo.mPersonalInfo.getHuanxinId());
            jsonObject.put("userToken", BaseInfo.mUserToken);
            jsonObject.put("name", getName());
            jsonObject.put("desc", getDesc());
            // An unset maxusers is sent as 0, because the int field defaults to 0.
            jsonObject.put("maxusers", getMaxusers());
            // huanxinIds is sent as a single string exactly as set; nothing here splits or formats
            // it.
            jsonObject.put("huanxinIds", getHuanxinIds());
        } catch (Exception e) {
        }
        return jsonObject;
    }

    @Override
    public String requestResult() {
        return result;
    }

    @Override
    public void responseData(JSONObject response) {
        try {
            result = response.getString("result");
            if (result.equals("0")) {
                // If the success reply lacks "groupid", getString throws, the trace is printed and
                // groupid keeps its previous value.
                setGroupid(response.getString("groupid"));
            }else {
                message = response.getString("message");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRequestResult(String result) {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMaxusers() {
        return maxusers;
    }

    public void setMaxusers(int maxusers) {
        this.maxusers = maxusers;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getHuanxinIds() {
        return huanxinIds;
    }

    public void setHuanxinIds(String huanxinIds) {
        this.huanxinIds = huanxinIds;
    }
    
}
