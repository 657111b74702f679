/*
 * Fetches a member's gift list. The caller sets memberId, itemId and flag, and requestParams adds
 * the stored token and rowsPerPage. responseData parses the reply into a LotluckUserGiftItem. No
 * reply ever sets the message field, so it holds either the default text or null after clearData.
 */
package com.meldevo.info.lotluck;

import android.content.Context;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.LotluckUserGiftItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员用户礼物列表
 */
public class LotLuckUserGiftInfo implements Info{
	
	private static final String TAG = "LotLuckUserGiftInfo";
	
	private String mResult = "1";
	private Gson gson = new Gson();
	
	private Context ctx;
	public String message = "获取礼物列表失败";
	private LotluckUserGiftItem item;
	
	/**
	 * Sent as a row count with no page number, unlike the search requests.
	 */
	public int rowsPerPage= 10;
	public String itemId = "";
	public String memberId = "";
	public String flag = "1";

	
	public LotLuckUserGiftInfo(Context context){
		this.ctx = context;
		// Non-null from the start, so getItem returns an empty item before any reply is applied.
		item = new LotluckUserGiftItem();
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/getMemberGifts.do";
		return url;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {			
			// If result is missing, the catch runs before Gson is called, so item keeps its
			// previous value.
			mResult = jsonObject.getString("result");
			// 获取礼物列表
			item = BaseInfo.gson.fromJson(jsonObject.toString(), LotluckUserGiftItem.class);			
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
			json.put("rowsPerPage",rowsPerPage);
			json.put("itemId", itemId);
			// flag defaults to "1" and itemId to empty, and both are sent even when unchanged.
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
	public void setRequestResult(String res) {
		this.mResult = res;
	}
	
	/**
	 * message stays null afterwards, since responseData never restores it.
	 */
	public void clearData() {
		mResult = null;
		message = null;
	}

	public LotluckUserGiftItem getItem() {
		return item;
	}

	public void setItem(LotluckUserGiftItem item) {
		this.item = item;
	}
}
