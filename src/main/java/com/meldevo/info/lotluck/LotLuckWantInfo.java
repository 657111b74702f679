/*
 * Searches members by a set of criteria held in public fields. requestParams always sends
 * identity, sex, paging and location, and adds each optional filter only when it is non-empty.
 * responseData parses the whole reply into a UserlotLuckItem using this object's own Gson
 * instance. Callers set the fields, run the request, then read requestResult and getItem.
 */
package com.meldevo.info.lotluck;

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
 * 搜索缘分
 */
public class LotLuckWantInfo implements Info{
	
	private static final String TAG = "LotLuckWantInfo";
	
	private String mResult = "1";
	private Gson gson = new Gson();
	
	private Context ctx;
	/**
	 * Default text that no reply replaces.
	 */
	public String message = "获取搜索缘分列表失败";
	private UserlotLuckItem item;
	
	/**
	 * Token and member id come from the caller here, not from BaseInfo.
	 */
	public String userToken = "";
	public String memberId = "";
	public int pageNum = 1;
	/**
	 * Held as a string, so it is sent as a JSON string, while pageNum goes as a number.
	 */
	public String rowsPerPage = "10"; //每页返回数目
	public String age = ""; //年龄
	public String height = ""; //身高
	/**
	 * Empty by default and sent even when empty, unlike the filters below.
	 */
	public String latitude = ""; //纬度
	public String longitude = ""; //经度
	public String loveCompanyType = ""; //恋爱倾向
	public String industry = ""; //行业
	public String city_code = "";//所在城市
	public String province_code = "";//所在省份
	public String edu = ""; //学历
	public String income = ""; //收入
	public String marriageHistory = ""; // 婚姻情况
	public String house_id = ""; // 住房情况
	public String car_id = ""; //	购车情况
	
	
	public LotLuckWantInfo(Context context){
		this.ctx = context;
		item = new UserlotLuckItem();
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/searchMemberByRequest.do";
		return url;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {			
			mResult = jsonObject.getString("result");
			// Uses this object's gson rather than BaseInfo.gson; a missing result key skips
			// parsing and leaves item as before.
			item = gson.fromJson(jsonObject.toString(), UserlotLuckItem.class);		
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
			// The sex sent is the current user's own, read from BaseInfo.mPersonalInfo, which must
			// be set.
			json.put("sex", BaseInfo.mPersonalInfo.getSex());
			json.put("rowsPerPage",rowsPerPage);
			json.put("pageNum", pageNum);
			json.put("latitude", latitude);
			json.put("longitude", longitude);
			// TextUtils.isEmpty is true for both null and "", so a filter set to either is left
			// out; for example, age "25" with height "" sends age only.
			if (!TextUtils.isEmpty(age)) {
				json.put("age", age);
			}
			if(!TextUtils.isEmpty(height)){
				json.put("height", height);
			}
			if(!TextUtils.isEmpty(loveCompanyType)){
				json.put("loveCompanyType", loveCompanyType);
			}
			if(!TextUtils.isEmpty(industry)){
				json.put("industry", industry);
			}
			if(!TextUtils.isEmpty(city_code)){
				json.put("city_code", city_code);
			}
			if(!TextUtils.isEmpty(province_code)){
				json.put("province_code", province_code);
			}
			if(!TextUtils.isEmpty(edu)){
				json.put("edu", edu);
			}
			if(!TextUtils.isEmpty(income)){
				json.put("income", income);
			}
			if(!TextUtils.isEmpty(marriageHistory)){
				json.put("marriageHistory", marriageHistory);
			}
			if(!TextUtils.isEmpty(house_id)){
				json.put("house_id", house_id);
			}
			if(!TextUtils.isEmpty(car_id)){
				json.put("car_id", car_id);
			}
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
	 * message is null after this, since responseData never sets it.
	 */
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
