/*
 * Requests a page of the current member's gift records and stores the parsed reply. There is no
 * explicit constructor, so item stays null until responseData parses a reply or setItem is called.
 * itemId and flag are sent with the page size, and the token is read from BaseInfo each time
 * requestParams runs.
 */
package com.meldevo.info.userinfo;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.UserRecievedGiftItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取礼品记录列表
 *
 */
public class UserGiftInfo implements Info {

	private static final String TAG = "UserGiftInfo";

	private String mResult = "1";

	private Gson gson = new Gson();	
	public String message = "获取礼物记录失败";
	
	/**
	 * Captured from the shared personal info when this object is created.
	 */
	public String memberId = BaseInfo.mPersonalInfo.getId();
	public int rowsPerPage = 10;
	/**
	 * Null by default. Android's JSONObject.put removes the key for a null value, so itemId is
	 * left out of the body until it is set.
	 */
	public String itemId;
	public String flag = "1";
	
	private UserRecievedGiftItem item;

	

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/getMemberGifts.do";
		return url;
	}

	@Override
	public void responseData(JSONObject data) {

		try {
			mResult = data.getString("result");
			// Uses this object's own Gson, not the shared BaseInfo.gson that UserEventInfo and
			// UserGroupInfo use.
			item = gson.fromJson(data.toString(), UserRecievedGiftItem.class);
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
			json.put("itemId", itemId);
			json.put("flag", flag);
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

	public UserRecievedGiftItem getItem() {
		return item;
	}

	public void setItem(UserRecievedGiftItem item) {
		this.item = item;
	}
	
}
