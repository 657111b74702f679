/*
 * Requests one page of the love actives the member has already joined and turns the reply into
 * GatherItem entries. setParams or the public fields choose the page, and requestParams sends it
 * with the member's id and token. When the result is "0", responseData rebuilds joinLists from
 * "alreadyJoinLoveActiveList".
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.GatherItem;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryAlreadyJoinLoveActiveListInfo implements Info {
	private String mResult;

	public String type = "1";

	/**
	 * Public, so callers may set page size and number directly instead of through setParams; the
	 * defaults ask for page 1 with 3 rows.
	 */
	public int rowsPerPage = 3;

	public int pageNum = 1;

	private ArrayList<GatherItem> joinLists = new ArrayList<GatherItem>();
	/**
	 * Only set here, so getMessage returns this fixed text whatever the reply holds.
	 */
	private String message = "请求失败";

	public void setParams(int rowsPerPage, int pageNum) {
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;

	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress
				+ "/service/1_00_1/queryAlreadyJoinLoveActiveList.do";
		return url;
	}

	public ArrayList<GatherItem> getGatherItems() {
		return joinLists;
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
		// Emptying the list first means it shows nothing, not the last page, when the result is
		// not "0"; getGatherItems returns this same list.
		joinLists.clear();
		try {
			mResult = jsonObject.getString("result");
			if (mResult.equals("0")) {
				JSONArray joinList = jsonObject.getJSONArray("alreadyJoinLoveActiveList");
				for (int i = 0; i < joinList.length(); i++) {
					String p = joinList.getJSONObject(i).toString();
					GatherItem activeGroupsInfo = BaseInfo.gson.fromJson(p,
							GatherItem.class);
					joinLists.add(activeGroupsInfo);
				}
			}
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
	public void getFromDb(JSONArray array) {
	}

	@Override
	public void setRequestResult(String result) {
	}
}
