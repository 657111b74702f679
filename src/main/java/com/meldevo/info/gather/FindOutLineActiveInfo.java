/*
 * Loads the detail of one offline activity and the companies invited to it. setOutlineActiveId
 * gives the id that requestParams sends with the user token and member id. responseData maps
 * outLineActiveVo onto OutLineActiveItem, maps the outActiveInviteCompanyList array onto
 * OutActiveInviteCompanyItem objects and stores the reply message, all exposed through getters.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.OutActiveInviteCompanyItem;
import com.meldevo.item.OutLineActiveItem;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线下活动详细信息
 * 
 */
public class FindOutLineActiveInfo implements Info {

    private String mResult;
    private String outlineActiveId;
    private int rowsPerPage = 15;// 每页记录数 默认15
    private int pageNum = 1;// 第几页 默认第一页

    private ArrayList<OutActiveInviteCompanyItem> outActiveInviteCompanyLists = new ArrayList<OutActiveInviteCompanyItem>();

    /**
     * Non-null empty item until a reply with result "0" replaces it.
     */
    private OutLineActiveItem outLineActiveItem = new OutLineActiveItem();
    /**
     * Set only on result "0" after the list is parsed, so it stays null for other results or when
     * an earlier key is missing.
     */
    private String message;

    public ArrayList<OutActiveInviteCompanyItem> getOutActiveInviteCompanyLists() {
        return outActiveInviteCompanyLists;
    }

    public OutLineActiveItem getOutLineActiveItem() {
        return outLineActiveItem;
    }

    @Override
    public String requestUrl() {
        String url = ConstString.mWebAddress + "/service/1_00_1/findOutlineActiveInfo.do";
        return url;
    }

    /**
     * @param rowsPerPage
     *            设置行数
     * @param pageNum
     *            页码
     */
    public void setParams(int rowsPerPage, int pageNum) {
        this.rowsPerPage = rowsPerPage;
        this.pageNum = pageNum;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
            jsonObject.put("userToken", BaseInfo.mUserToken);
            jsonObject.put("outlineActiveId", outlineActiveId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XYLog.i("Json", jsonObject.toString());

        return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {
        // Cleared first so the list holds only this reply's companies; it stays empty on any
        // result other than "0".
        outActiveInviteCompanyLists.clear();
        try {
            mResult = jsonObject.getString("result");
            if (mResult.equals("0")) {
                // The activity is mapped before the list, so a reply without
                // outActiveInviteCompanyList still updates the item but leaves the list empty and
                // message unchanged.
                outLineActiveItem = BaseInfo.gson.fromJson(
                        jsonObject.getString("outLineActiveVo"), OutLineActiveItem.class);

                JSONArray recommendList = jsonObject.getJSONArray("outActiveInviteCompanyList");
                for (int i = 0; i < recommendList.length(); i++) {
                    String pro = recommendList.getJSONObject(i).toString();
                    OutActiveInviteCompanyItem activeGroupsInfo = BaseInfo.gson.fromJson(pro,
                            OutActiveInviteCompanyItem.class);
                    outActiveInviteCompanyLists.add(activeGroupsInfo);
                }
                // Read last; a missing message key throws only after the list is filled, so the
                // parsed data is kept.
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

}
