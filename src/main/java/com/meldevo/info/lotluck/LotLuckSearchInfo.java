/*
 * Requests a page of members matching the current user's desired profile, sending only the token,
 * user id and paging values. The reply is parsed whole into a LotluckNearbyMemberItem, the same
 * type the nearby query uses. Callers read requestResult, getItem and getMessage once responseData
 * has run.
 */
package com.meldevo.info.lotluck;

import android.content.Context;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.LotluckNearbyMemberItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索缘分
 */
public class LotLuckSearchInfo implements Info{
	
	private static final String TAG = "LotLuckSearchInfo";
	
	private String mResult = "1";
	private Gson gson = new Gson();
	
	private Context ctx;
	public String message = "";
	
	private LotluckNearbyMemberItem item;

	public String sex = "0";
	public int rowsPerPage = 10;
	public int pageNum = 1;

	
	public LotLuckSearchInfo(Context context){
		this.ctx = context;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/searchDesiredMember.do";
		return url;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {			
			mResult = jsonObject.getString("result");
			// Parsed before message is read, so a reply lacking message still yields an item while
			// message keeps its earlier value.
			item = BaseInfo.gson.fromJson(jsonObject.toString(), LotluckNearbyMemberItem.class);		
			message = jsonObject.getString("message");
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
			// Requires BaseInfo.mPersonalInfo to be non-null; a NullPointerException here is not
			// caught by the JSONException handler.
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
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
	public void setRequestResult(String res) {
		this.mResult = res;
	}
	
	/**
	 * After this, requestResult and getMessage return null until another reply is applied.
	 */
	public void clearData() {
		mResult = null;
		message = null;
	}

	public LotluckNearbyMemberItem getItem() {
		return item;
	}

	public void setItem(LotluckNearbyMemberItem item) {
		this.item = item;
	}
}
