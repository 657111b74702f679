/*
 * Fetches one page of the member's already-reported outline actives and parses each entry of
 * "alreadyReportActiveList" into an ActiveItem. setParams picks the page, and requestParams sends
 * it with the member's id and token. responseData refills the list that
 * getAlreadyReportActiveLists returns by reference.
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

public class QueryAlreadyReportOutLineActiveListInfo implements Info {

	/**
	 * Page 1 with 3 rows is asked for until setParams changes these; setParams(10, 2) sends
	 * rowsPerPage 10 and pageNum 2.
	 */
	private int rowsPerPage = 3;
	private int pageNum = 1;
	private String mResult;
	private ArrayList<ActiveItem> alreadyReportActiveLists = new ArrayList<ActiveItem>();
	/**
	 * Never reassigned, so getMessage returns this fixed text for any reply.
	 */
	private String message = "查询异常";

	public void setParams(int rowsPerPage, int pageNum) {
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
	}

	public ArrayList<ActiveItem> getAlreadyReportActiveLists() {
		return alreadyReportActiveLists;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress
				+ "/service/1_00_1/queryAlreadyReportOutLineActiveList.do";
		return url;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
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
		// Cleared first; if an element fails partway through the loop, the list keeps only the
		// entries added before the JSONException.
		alreadyReportActiveLists.clear();
		try {
			mResult = jsonObject.getString("result");
			if (mResult.equals("0")) {
				JSONArray alreadyReportActiveList = jsonObject
						.getJSONArray("alreadyReportActiveList");
				for (int i = 0; i < alreadyReportActiveList.length(); i++) {
					String pro = alreadyReportActiveList.getJSONObject(i)
							.toString();
					ActiveItem activeItem = BaseInfo.gson.fromJson(pro,
							ActiveItem.class);
					alreadyReportActiveLists.add(activeItem);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getFromDb(JSONArray array) {
	}

	@Override
	public void setRequestResult(String result) {
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public String getMessage() {
		return message;
	}

}
