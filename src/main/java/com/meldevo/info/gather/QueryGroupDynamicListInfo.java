/*
 * Loads one page of the group dynamics for a love active. setRowsPerPage sets the page size, the
 * page number and the active id together, and requestParams sends these with the member's id and
 * token. When the result is "0", responseData refills queryGroupDynamicItemList from
 * "groupDynamicList".
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.QueryGroupDynamicItem;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryGroupDynamicListInfo implements Info {

	/**
	 * Starts at "1" rather than null, so requestResult returns "1", a code other than "0", until a
	 * reply has been read.
	 */
	private String mResult = "1";
	private int rowsPerPage = 15;
	private int pageNum = 1;
	private String loveActiveId;
	private ArrayList<QueryGroupDynamicItem> queryGroupDynamicItemList = new ArrayList<QueryGroupDynamicItem>();

	public ArrayList<QueryGroupDynamicItem> getQueryGroupDynamicItemList() {
		return queryGroupDynamicItemList;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress
				+ "/service/1_00_1/queryGroupDynamicList.do";
		return url;
	}

	/**
	 * Despite its name it also sets the page and the active id; setRowsPerPage(15, 3, id) asks for
	 * the third page of 15 entries.
	 */
	public void setRowsPerPage(int rowsPerPage, int pageNum, String loveActiveId) {
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
		this.loveActiveId = loveActiveId;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("userToken", BaseInfo.mUserToken);
			json.put("rowsPerPage", rowsPerPage);
			json.put("pageNum", pageNum);
			json.put("loveActiveId", loveActiveId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i("Json", json.toString());
		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// Cleared before the result is read, so a reply missing "result" leaves mResult unchanged
		// but the list empty.
		queryGroupDynamicItemList.clear();
		try {
			mResult = jsonObject.getString("result");
			if (mResult.equals("0")) {
				JSONArray groupDynamicList = jsonObject
						.getJSONArray("groupDynamicList");
				for (int i = 0; i < groupDynamicList.length(); i++) {
					String pro = groupDynamicList.getJSONObject(i).toString();
					QueryGroupDynamicItem queryGroupDynamicItem = BaseInfo.gson
							.fromJson(pro, QueryGroupDynamicItem.class);
					queryGroupDynamicItemList.add(queryGroupDynamicItem);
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
	public String requestResult() {
		return mResult;
	}

	@Override
	public String getMessage() {
		return null;
	}

	@Override
	public void setRequestResult(String result) {
	}

}
