/*
 * Fetches one company's details for the id given to setLovecompanyId and splits the reply into
 * three results. The whole reply is mapped onto CompanyInfoItem, the nested companyInfo object
 * onto CompayInsideInfo, and each element of companyPicList onto a CompanyPicListItem.
 * setLovecompanyId must be called before requestParams, which sends that id together with the
 * shared user token from BaseInfo. responseData fills the fields that the three getters return,
 * and requestResult exposes the raw result code.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.CompanyInfoItem;
import com.meldevo.item.CompanyPicListItem;
import com.meldevo.item.CompayInsideInfo;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取企业信息
 * 
 */
public class ClientFindCompanyInfo implements Info {

    /**
     * Raw result string from the last reply; the parsed fields are replaced only when it equals
     * "0".
     */
    private String mResult;
    private String lovecompanyId;

    /**
     * Fields start as empty objects, so the getters return non-null values before any reply
     * arrives or when parsing fails.
     */
    private CompanyInfoItem companyInfoItem = new CompanyInfoItem();
    private CompayInsideInfo compayInsideInfo = new CompayInsideInfo();
    private ArrayList<CompanyPicListItem> companyPicListItems = new ArrayList<CompanyPicListItem>();

    public CompayInsideInfo getCompayInsideInfo() {
        return compayInsideInfo;
    }

    public ArrayList<CompanyPicListItem> getCompanyPicListItems() {
        return companyPicListItems;
    }

    public CompanyInfoItem getCompanyInfoItem() {
        return companyInfoItem;
    }

    @Override
    public String requestUrl() {
        String url = ConstString.mWebAddress + "/service/1_00_1/clientFindCompanyInfo.do";
        return url;
    }

    public void setLovecompanyId(String lovecompanyId) {
        this.lovecompanyId = lovecompanyId;
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userToken", BaseInfo.mUserToken);
            jsonObject.put("lovecompanyId", lovecompanyId);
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
                // The whole top-level reply, not a nested key, is mapped onto CompanyInfoItem, so
                // its fields must match top-level keys.
                companyInfoItem = BaseInfo.gson.fromJson(jsonObject.toString(),
                        CompanyInfoItem.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each part is parsed in its own try, so a missing companyInfo or companyPicList key
        // leaves the other parts as already parsed; this block and the next drop their exceptions
        // without logging.
        try {

            if (mResult.equals("0")) {
                compayInsideInfo = BaseInfo.gson.fromJson(jsonObject.getString("companyInfo"),
                        CompayInsideInfo.class);

            }
        } catch (Exception e) {
        }

        try {

            if (mResult.equals("0")) {
                // Each array element is turned back into a JSON string and mapped with Gson; a
                // failure midway keeps the items added before it.
                JSONArray groupDynamicFile = jsonObject.getJSONArray("companyPicList");
                for (int i = 0; i < groupDynamicFile.length(); i++) {
                    String pro = groupDynamicFile.getJSONObject(i).toString();
                    CompanyPicListItem companyPicListItem = BaseInfo.gson.fromJson(pro,
                            CompanyPicListItem.class);
                    companyPicListItems.add(companyPicListItem);
                }
            }
        } catch (Exception e) {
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
