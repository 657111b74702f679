/*
 * Requests one page of a member's black list from the queryBlackLists endpoint and maps the reply
 * into a BlackListInfoItem. The caller sets userToken, memberId and the paging fields, and
 * requestParams sends them. responseData stores the result code and replaces item with the
 * Gson-parsed whole reply.
 */
package com.meldevo.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.Info;
import com.meldevo.item.BlackListInfoItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserBlackListInfo implements Info {

	private static final String TAG = "UserBlackListInfo";
	private String mResult = "1";
	private Gson gson = new Gson();
	private Context ctx;
	public String message = "登录失败";
	public BlackListInfoItem item;
	public String userToken = "";
	public String memberId = "";
	/**
	 * Page size and page number go out as JSON numbers; the defaults ask for page 1 with 10 rows
	 * per page.
	 */
	public int rowsPerPage = 10;
	public int pageNum = 1;
	
	public UserBlackListInfo(Context mContext) {
		this.ctx = mContext;
		// Gives getItem a non-null object before any reply arrives.
		item = new BlackListInfoItem();
	}

	@Override
	public String requestUrl() {
		String requestAction = ConstString.mWebAddress + "/service/1_00_1/queryBlackLists.do";
		return requestAction;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");			
			// Runs only after "result" was read. If that key is missing, the exception skips this
			// line and item keeps its previous value.
			item = gson.fromJson(jsonObject.toString(), BlackListInfoItem.class);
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
			json.put("userToken", userToken);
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
	public void setRequestResult(String result) {
		mResult = result;

	}
	
	public void clearData() {
		mResult = null;
		message = null;
	}

	public BlackListInfoItem getItem() {
		return item;
	}

	public void setItem(BlackListInfoItem item) {
		this.item = item;
	}

}
