/*
 * Requests one page of approved members of a company and turns the listArr array of the reply into
 * UnitMemberItem objects. setParm supplies the company id, search type and paging before
 * requestParams runs. The member id and sex of the signed-in user are read from
 * BaseInfo.mPersonalInfo when the request is built, so it must be set by then. responseData
 * replaces the list returned by getListArr with the latest page.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.UnitMemberItem;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取已审核成员列表
 * 
 */
public class ClientGetCheckedMembersInfo implements Info {

    private String mResult;

    private String lovecompanyId;

    /**
     * Sent exactly as given; stays 0 unless setParm is called.
     */
    private int searchType;

    /**
     * Paging defaults to page 1 with 20 rows until setParm overrides them, e.g. setParm(id, 0, 2,
     * 20) asks for the second page of 20.
     */
    private int pageNum = 1;

    private int rowsPerPage = 20;

    public void setParm(String lovecompanyId, int searchType, int pageNum, int rowsPerPage) {
        this.lovecompanyId = lovecompanyId;
        this.searchType = searchType;
        this.pageNum = pageNum;
        this.rowsPerPage = rowsPerPage;

    }

    private ArrayList<UnitMemberItem> listArr = new ArrayList<UnitMemberItem>();

    public ArrayList<UnitMemberItem> getListArr() {
        return listArr;
    }

    @Override
    public String requestUrl() {
        String url = ConstString.mWebAddress + "/service/1_00_1/clientGetCheckedMembers.do";
        return url;
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("userToken", BaseInfo.mUserToken);
            jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
            jsonObject.put("sex", BaseInfo.mPersonalInfo.getSex());
            jsonObject.put("rowsPerPage", rowsPerPage);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("searchType", searchType);
            jsonObject.put("lovecompanyId", lovecompanyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XYLog.i("Json", jsonObject.toString());
        return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {
        // Cleared first so the list holds only this reply's page, not earlier ones; it stays empty
        // when result is not "0".
        listArr.clear();
        try {
            mResult = jsonObject.getString("result");

            if (mResult.equals("0")) {
                JSONArray unitMemberList = jsonObject.getJSONArray("listArr");
                for (int i = 0; i < unitMemberList.length(); i++) {
                    String pro = unitMemberList.getJSONObject(i).toString();
                    UnitMemberItem personItem = BaseInfo.gson.fromJson(pro, UnitMemberItem.class);
                    listArr.add(personItem);
                }
            }
        } catch (Exception e) {
            // A failure on one element stops the loop but keeps the items already added.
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
