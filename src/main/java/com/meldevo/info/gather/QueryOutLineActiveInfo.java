/*
 * Fetches a page of outline activities for the member's company and region from
 * queryOutLineActiveList.do. requestParams reads the member id, company id and region codes from
 * BaseInfo.mPersonalInfo, plus the paging and ordering fields. It also sends fixed type and
 * isCompany values. responseData clears both item lists and, on a "0" result, parses
 * recommendActiveList and then activeList into ActiveItem objects. Defaults ask for page 1 with 3
 * rows and orderBy 1.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.ActiveItem;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 查询外联活动列表
public class QueryOutLineActiveInfo implements Info {

	private String mResult;
	/**
	 * type and isCompany have no setters, so every request sends "0" for both.
	 */
	private String type = "0";
	private String isCompany = "0";
	private int rowsPerPage = 3;
	private int pageNum = 1;
	private int orderBy = 1;
	private String message="请求失败";
	private ArrayList<ActiveItem> activeItems = new ArrayList<ActiveItem>();
	private ArrayList<ActiveItem> recommendActiveItems = new ArrayList<ActiveItem>();
	
	/**
	 * orderBy is passed to the server as an integer without any range check. setParams(5, 3, 2)
	 * sends page 3 of 5 rows with orderBy 2.
	 */
	public void setParams(int rowsPerPage, int pageNum, int orderBy) {
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
		this.orderBy = orderBy;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/queryOutLineActiveList.do";
		return url;
	}
	
	public ArrayList<ActiveItem> getActiveItemsRecommend() {
		return recommendActiveItems;
	}

	public ArrayList<ActiveItem> getActiveItems() {
		return activeItems;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		
		try {
			
			// BaseInfo.mPersonalInfo must be non-null, because a NullPointerException here is not
			// caught by the JSONException handler.
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("lovecompany_id", BaseInfo.mPersonalInfo.getLovecompany_id());
			jsonObject.put("province_code", BaseInfo.mPersonalInfo.getProvince_code());
			jsonObject.put("city_code", BaseInfo.mPersonalInfo.getCity_code());
			jsonObject.put("type", type);
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("rowsPerPage", rowsPerPage);
			jsonObject.put("orderBy", orderBy);
			jsonObject.put("isCompany", isCompany);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i("Json", jsonObject.toString());

		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// Both lists are emptied up front, so a non-"0" result leaves them empty.
		activeItems.clear();
		recommendActiveItems.clear();
		try {
			mResult = jsonObject.getString("result");
			if (!mResult.equals("0")) {
				return;
			}
			// getJSONArray throws when recommendActiveList is absent. The catch below then skips
			// activeList too, so no items are added for that reply.
			JSONArray recommendList = jsonObject.getJSONArray("recommendActiveList");
			for (int i = 0; i < recommendList.length(); i++) {
				String itemJson = recommendList.getJSONObject(i).toString();
				ActiveItem activeItem = BaseInfo.gson.fromJson(itemJson, ActiveItem.class);				
				activeItems.add(activeItem);
			}
			
			
			JSONArray activeList = jsonObject.getJSONArray("activeList");
			for (int i = 0; i < activeList.length(); i++) {
				String itemJson = activeList.getJSONObject(i).toString();
				ActiveItem activeItem = BaseInfo.gson.fromJson(itemJson, ActiveItem.class);	
				activeItems.add(activeItem);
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
		// Returns the fixed failure text regardless of the server reply.
		return message;
	}

	@Override
	public void setRequestResult(String rResult) {

	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

}
