/*
 * Fetches one page of activity groups tied to a company from queryCompanyJoinnedActive.do and
 * turns the reply into GatherItem objects. The caller sets the company id and paging through the
 * setters before requestParams runs, because requestParams only reads those fields. responseData
 * then refills the list that getGatherItems returns, and requestResult reports the server's result
 * code.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.GatherItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 我参与的活动圈子列表
public class QueryMyActiveGroupInfo implements Info{

	private String mResult;
	private ArrayList<GatherItem> gatherItems = new ArrayList<GatherItem>();
	private int pageNum;
	private int rowsPerPage;
	private String lovecompanyId;

	public ArrayList<GatherItem> getGatherItems() {
		return gatherItems;
	}

	public String requestUrl() {
		String url = ConstString.mWebAddress
				+ "/service/1_00_1/queryCompanyJoinnedActive.do";
		return url;
	}

	public void setLovecompanyId(String lovecompanyId) {
		this.lovecompanyId = lovecompanyId;
	}

	/**
	 * Takes pageNum first and rowsPerPage second, which is the reverse of setParams in the sibling
	 * request classes. Both values stay 0 until this is called.
	 */
	public void setPrams(int pageNum, int rowsPerPage) {
		this.pageNum = pageNum;
		this.rowsPerPage = rowsPerPage;
	}

	@Override
	public JSONObject requestParams() {

		// With org.json, putting a null value removes the key, so the request carries no
		// lovecompanyId unless setLovecompanyId ran first.
		JSONObject json = new JSONObject();

		try {
			json.put("userToken", BaseInfo.mUserToken);
			json.put("lovecompanyId", lovecompanyId);
			json.put("rowsPerPage", rowsPerPage);
			json.put("pageNum", pageNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// Because the list is cleared first, a non-"0" result leaves it empty rather than holding
		// the previous page, and a parse error leaves it partly filled.
		gatherItems.clear();
		try {
			mResult = jsonObject.getString("result");
			if (!mResult.equals("0")) {
				return;
			}
			JSONArray joinGroupList = jsonObject.getJSONArray("joinGroupList");
			for (int i = 0; i < joinGroupList.length(); i++) {
				// Each element is turned back into text and parsed by Gson, so GatherItem fields
				// must match the JSON key names.
				String itemJson = joinGroupList.getJSONObject(i).toString();
				GatherItem gatherItem = BaseInfo.gson.fromJson(itemJson,
						GatherItem.class);
				gatherItems.add(gatherItem);
			}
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
		return null;
	}

	@Override
	public void setRequestResult(String rResult) {

	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

}
