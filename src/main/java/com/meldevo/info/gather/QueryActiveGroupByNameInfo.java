/*
 * Searches active groups by name and turns the reply into GatherItem rows. setActiveGroupName
 * supplies the search text that requestParams sends with the member's id and token. responseData
 * rebuilds activeGroupList, and getActiveGroupList hands that list out directly.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.GatherItem;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryActiveGroupByNameInfo implements Info {
	private String activeGroupName;
	private String mResult;
	private ArrayList<GatherItem> activeGroupList = new ArrayList<GatherItem>();

	/**
	 * Returns the live list, not a copy, so a caller holding it sees it emptied and refilled by
	 * the next responseData call.
	 */
	public ArrayList<GatherItem> getActiveGroupList() {
		return activeGroupList;
	}

	public void setActiveGroupName(String activeGroupName) {
		this.activeGroupName = activeGroupName;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/queryActiveGroupByName.do";
		return url;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("activeGroupName", activeGroupName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i("Json", jsonObject.toString());
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// Cleared before parsing, so a reply with a code other than "0" or without the array
		// leaves the list empty rather than holding the previous search.
		activeGroupList.clear();
		try {
			mResult = jsonObject.getString("result");
			if (mResult.equals("0")) {
				JSONArray joinList = jsonObject.getJSONArray("activeGroupList");
				for (int i = 0; i < joinList.length(); i++) {
					String p = joinList.getJSONObject(i).toString();
					// Each array element is turned back into JSON text for Gson, then tagged with
					// the item_choose_group layout before it is added.
					GatherItem activeGroupsInfo = BaseInfo.gson.fromJson(p, GatherItem.class);
					activeGroupsInfo.setLayoutId(R.layout.item_choose_group);
					activeGroupList.add(activeGroupsInfo);
				}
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
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public void setRequestResult(String requestResult) {

	}
}
