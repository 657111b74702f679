/*
 * Requests one page of daily recommended matches, filtered by sex and area, and keeps the parsed
 * list. Paging, sex and identity come from this object's fields. The area is chosen each time
 * requestParams runs: a selection in BaseInfo wins, and otherwise the profile's codes are used.
 * responseData reads result, maps the whole reply onto UserlotLuckItem with its own Gson, then
 * reads message.
 */
package com.meldevo.info.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.UserlotLuckItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每日缘分列表
 *
 */
public class UserLotLuckListInfo implements Info {

	private static final String TAG = "UserLotLuckListInfo";

	private String mResult = "1";

	private Gson gson = new Gson();	
	public String message = "获取缘分列表失败";
	public String userToken = "";
	public String memberId = "";
	public String sex = "0";//性别
	public int pageNum = 1;//第几页
	public int rowsPerPage = 10;//每页有多少条
	
	private Context ctx;
	
	private UserlotLuckItem item;
	
	public UserLotLuckListInfo(Context mContext){
		ctx = mContext;
		item = new UserlotLuckItem();
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/dailyRecommondList.do";
		return url;
	}

	@Override
	public void responseData(JSONObject data) {

		try {
			mResult = data.getString("result");
			item = gson.fromJson(data.toString(), UserlotLuckItem.class);
			// Read last. A reply with result and a list but no message keeps the new result and
			// parsed item, and only message stays at its default.
			message = data.getString("message");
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
			json.put("sex", sex);
			json.put("pageNum", pageNum);
			json.put("rowsPerPage", rowsPerPage);
			// 未选择地区时使用个人资料中的地区
			json.put("province_code", TextUtils.isEmpty(BaseInfo.provinceCode) ? BaseInfo.mPersonalInfo.getProvince_code() : BaseInfo.provinceCode);
			// Province and city fall back separately, and TextUtils.isEmpty treats null and ""
			// alike. With a selected province and a null cityCode, the body gets the selected
			// province but the profile's city code.
			json.put("city_code", TextUtils.isEmpty(BaseInfo.cityCode) ? BaseInfo.mPersonalInfo.getCity_code() : BaseInfo.cityCode);
			// Logs the raw selections before any fallback, joined with no separator.
			XYLog.e("xmf", BaseInfo.provinceCode + BaseInfo.cityCode);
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

	public UserlotLuckItem getItem() {
		return item;
	}

	public void setItem(UserlotLuckItem item) {
		this.item = item;
	}
	
	
}
