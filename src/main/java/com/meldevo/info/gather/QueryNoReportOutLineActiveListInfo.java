/*
 * Lists outline activities not yet reported, fetched from queryNoReportOutLineActiveList.do, as
 * ActiveItem objects. requestParams chooses province and city codes from BaseInfo, falling back to
 * the member's profile, and adds the paging values, which default to page 1 with 3 rows.
 * responseData refills the list that getNoReportActiveLists returns and reads the server message
 * on success.
 */
package com.meldevo.info.gather;

import android.text.TextUtils;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.ActiveItem;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询未向企联报告的外联活动列表
 *
 */
public class QueryNoReportOutLineActiveListInfo implements Info {

	private String mResult;
	private String message;
	private int rowsPerPage = 3;
	private int pageNum = 1;
	private ArrayList<ActiveItem> noReportActiveLists = new ArrayList<ActiveItem>();
	
	public ArrayList<ActiveItem> getNoReportActiveLists() {
		return noReportActiveLists;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/queryNoReportOutLineActiveList.do";
	}
	
	public void setParams(int rowsPerPage, int pageNum) {
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		
		try {
			
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			// A non-empty BaseInfo.provinceCode wins. When it is null or empty, the province code
			// from the member profile is sent instead. The city code below follows the same rule,
			// and each code is decided on its own.
			String province_code = TextUtils.isEmpty(BaseInfo.provinceCode) ? BaseInfo.mPersonalInfo.getProvince_code() : BaseInfo.provinceCode;
			jsonObject.put("province_code", province_code);
			String city_code = TextUtils.isEmpty(BaseInfo.cityCode) ? BaseInfo.mPersonalInfo.getCity_code() : BaseInfo.cityCode;
			jsonObject.put("city_code", city_code);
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
		// Cleared before parsing, so a failed or non-"0" reply leaves no stale activities from an
		// earlier page.
		noReportActiveLists.clear();
		try {
			mResult = jsonObject.getString("result");
			if (!mResult.equals("0")) {
				return;
			}
			JSONArray noReportActiveList = jsonObject.getJSONArray("noReportActiveList");
			for (int i = 0; i < noReportActiveList.length(); i++) {
				String itemJson = noReportActiveList.getJSONObject(i).toString();
				ActiveItem activeItem = BaseInfo.gson.fromJson(itemJson, ActiveItem.class);				
				noReportActiveLists.add(activeItem);
			}
			// message is set only when result is "0" and the whole list has parsed. Otherwise
			// getMessage returns whatever an earlier call left, or null on first use.
			message = jsonObject.getString("message");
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
		return message;
	}

	@Override
	public void setRequestResult(String rResult) {

	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

}
