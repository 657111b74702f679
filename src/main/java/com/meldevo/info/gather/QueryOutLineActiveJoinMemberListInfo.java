/*
 * Fetches one page of members who joined a given outline activity from
 * queryOutLineActiveJoinMemberList.do, together with an appraise value. setOutlineActiveId must
 * run before requestParams, since the id is read only from that field. responseData refills the
 * GroupMemberItem list from outLineActiveJoinMemberList and then reads appraise. getMessage
 * returns a fixed text.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.GroupMemberItem;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 查询外联活动成员列表
public class QueryOutLineActiveJoinMemberListInfo implements Info {

	private String mResult;
	private String appraise;
	private String outlineActiveId;
	private int pageNum = 1;
	/**
	 * Page size defaults to 15 rows, larger than the sibling list requests, until setParams
	 * changes it.
	 */
	private int rowsPerPage = 15;
	private ArrayList<GroupMemberItem> outLineActiveJoinMemberLists = new ArrayList<GroupMemberItem>();
	
	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/queryOutLineActiveJoinMemberList.do";
		return url;
	}
	
	public void setParams(int rowsPerPage, int pageNum) {
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
	}
	
	public void setOutlineActiveId(String outlineActiveId) {
		this.outlineActiveId = outlineActiveId;
	}
	
	public ArrayList<GroupMemberItem> getOutLineActiveJoinMemberLists() {
		return outLineActiveJoinMemberLists;
	}
	
	public String getAppraise() {
		return appraise;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		
		try {
			
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			// The id is sent under the key active_id. A null id is dropped from the JSON rather
			// than sent as null.
			jsonObject.put("active_id", outlineActiveId);
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("rowsPerPage", rowsPerPage);	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i("Json", jsonObject.toString());

		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// Cleared first, so a failed reply leaves no members from an earlier page or activity.
		outLineActiveJoinMemberLists.clear();
		try {
			mResult = jsonObject.getString("result");
			if (!mResult.equals("0")) {
				return;
			}
			JSONArray recommendList = jsonObject.getJSONArray("outLineActiveJoinMemberList");
			for (int i = 0; i < recommendList.length(); i++) {
				String itemJson = recommendList.getJSONObject(i).toString();
				GroupMemberItem groupMemberItem = BaseInfo.gson.fromJson(itemJson, GroupMemberItem.class);				
				outLineActiveJoinMemberLists.add(groupMemberItem);
			}
			// appraise is read after the list. If the key is missing, the list stays filled while
			// appraise keeps its earlier value, or null on first use.
			appraise = jsonObject.getString("appraise");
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
		return "获取失败";
	}

	@Override
	public void setRequestResult(String rResult) {

	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

}
