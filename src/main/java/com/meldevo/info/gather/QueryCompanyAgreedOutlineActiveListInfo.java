/*
 * Requests one page of the outline actives agreed for a given love company, filtered by a type
 * code. The company id, type and paging are set through their setters before requestParams, which
 * sends them with the user token only, with no member id, and logs nothing. When the result is
 * "0", responseData rebuilds activeItems from "agreedOutlineActiveList".
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.ActiveItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryCompanyAgreedOutlineActiveListInfo implements Info {

    private String mResult;
    private ArrayList<ActiveItem> activeItems = new ArrayList<ActiveItem>();
    private String lovecompanyId;
    /**
     * These ints start at 0 and the strings at null, so a request built before the setters run
     * sends page 0 with 0 rows. org.json drops a key whose value is null, so an unset company id
     * or type is left out of the body.
     */
    private int pageNum;
    private int rowsPerPage;
    private String type;

    public ArrayList<ActiveItem> getActiveItems() {
	return activeItems;
    }

    public void setLovecompanyId(String lovecompanyId) {
	this.lovecompanyId = lovecompanyId;
    }

    /**
     * The page number comes first here, so setPrams(2, 10) asks for page 2 with 10 rows.
     */
    public void setPrams(int pageNum, int rowsPerPage) {
	this.pageNum = pageNum;
	this.rowsPerPage = rowsPerPage;
    }

    public void setType(String type) {
	this.type = type;
    }

    @Override
    public String requestUrl() {
	String url = ConstString.mWebAddress
		+ "/service/1_00_1/queryCompanyAgreedOutlineActiveList.do";
	return url;
    }

    @Override
    public JSONObject requestParams() {
	JSONObject json = new JSONObject();
	try {
	    json.put("userToken", BaseInfo.mUserToken);
	    json.put("lovecompanyId", lovecompanyId);
	    json.put("rowsPerPage", rowsPerPage);
	    json.put("pageNum", pageNum);
	    json.put("type", type);
	} catch (JSONException e) {
	    e.printStackTrace();
	}
	return json;
    }

    @Override
    public void responseData(JSONObject jsonObject) {
	activeItems.clear();
	try {
	    mResult = jsonObject.getString("result");
	    if (mResult.equals("0")) {
		JSONArray groupDynamicFile = jsonObject
			.getJSONArray("agreedOutlineActiveList");
		for (int i = 0; i < groupDynamicFile.length(); i++) {
		    String pro = groupDynamicFile.getJSONObject(i).toString();
		    ActiveItem activeItem = BaseInfo.gson.fromJson(pro,
			    ActiveItem.class);
		    activeItems.add(activeItem);
		}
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
	return null;
    }
}
