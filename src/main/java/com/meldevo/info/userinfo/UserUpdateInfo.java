/*
 * Requests one page of the member's timeline from the memberTimeLine endpoint. The caller sets
 * rowsPerPage, flag and itemId as strings. requestParams sends them with the global token and
 * memberId. responseData stores "result" and maps the whole response onto a UserUpdateItem, which
 * getItem returns.
 */
package com.meldevo.info.userinfo;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.UserUpdateItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 我的动态
 * 
 */
public class UserUpdateInfo implements Info {

	private static final String TAG = "UserUpdateInfo";

	private String mResult = "1";

	private Gson gson = new Gson();

	public String message = "获取我的动态失败";

	public String userToken = null;

	/**
	 * Read from BaseInfo.mPersonalInfo when the object is constructed, so that must be non-null by
	 * then, and later changes to it are not picked up unless memberId is reassigned.
	 */
	public String memberId = BaseInfo.mPersonalInfo.getId();

	public String rowsPerPage = "";

	public String flag = "";

	public String itemId = "";

	private UserUpdateItem item = new UserUpdateItem();

	@Override
	public String requestUrl() {

		String url = ConstString.mWebAddress
				+ "/service/1_00_1/memberTimeLine.do";

		return url;
	}

	@Override
	public void responseData(JSONObject date) {

		try {
			this.mResult = date.getString("result");
			// As in the other info classes, a missing "result" skips this mapping and keeps the
			// previous item.
			item = BaseInfo.gson.fromJson(date.toString(), UserUpdateItem.class);
		} catch (JSONException e) {
			XYLog.e(TAG, "getData方法中-------->：e为：" + e);
		}

	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void getFromDb(JSONArray array) {

	}

	@Override
	public JSONObject requestParams() {

		JSONObject json = new JSONObject();
		try {
			// The token comes from BaseInfo.mUserToken; the public userToken field is not sent.
			json.put("userToken", BaseInfo.mUserToken);
			json.put("memberId", memberId);
			json.put("rowsPerPage", rowsPerPage);
			json.put("flag", flag);
			json.put("itemId", itemId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i(TAG, "json = " + json.toString());

		return json;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
		this.mResult = result;
	}

	public void clearData() {
		mResult = null;
		message = null;
	}

	public UserUpdateItem getItem() {
		return item;
	}

	public void setItem(UserUpdateItem item) {
		this.item = item;
	}

}
