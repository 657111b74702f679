/*
 * Requests one page of the member's group list, with rowsPerPage and pageNum chosen by the caller,
 * and keeps the parsed reply in item. The constructor gives item an empty value, so getItem
 * returns an object even before any reply arrives. requestParams reads the token from
 * BaseInfo.mUserToken on every call, while memberId is captured at construction.
 */
package com.meldevo.info.userinfo;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.UserGroupItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取我的联谊列表
 *
 */
public class UserGroupInfo implements Info {

	private static final String TAG = "UserGroupInfo";

	private String mResult = "1";

	private Gson gson = new Gson();	
	public String message = "获取我的联谊失败";
	public String userToken = null;
	public String memberId = BaseInfo.mPersonalInfo.getId();
	public int rowsPerPage = 10;
	/**
	 * Defaults to the first page, 1. Each requestParams call builds a fresh JSON object, so
	 * raising pageNum and calling it again asks for the next page.
	 */
	public int pageNum = 1;
	
	private UserGroupItem item;
	
	public UserGroupInfo(){
		item = new UserGroupItem();
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/queryMyActiveGroup.do";
		return url;
	}

	@Override
	public void responseData(JSONObject data) {

		try {
			mResult = data.getString("result");
			// The whole reply is mapped, not a nested field, so the field names of UserGroupItem
			// are matched against the reply's top-level keys.
			item = BaseInfo.gson.fromJson(data.toString(), UserGroupItem.class);
		} catch (JSONException e) {
			XYLog.e(TAG, "getData方法中-------->：e为：" + e);
		}
		
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("userToken", BaseInfo.mUserToken);
			json.put("memberId", memberId);
			json.put("rowsPerPage", rowsPerPage);
			json.put("pageNum", pageNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i(TAG, "json = " + json.toString());
		return json;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String str) {
		mResult = str;
	}

	public void clearData() {
		mResult = null;
		message = null;
	}

	public UserGroupItem getItem() {
		return item;
	}

	public void setItem(UserGroupItem item) {
		this.item = item;
	}
	
	
}
