/*
 * Requests a page of love-activity groups the current member has not joined from
 * queryNoJoinLoveActiveList.do, optionally filtered by keyword. requestParams combines the member
 * id and token from BaseInfo with the paging and keyword fields. responseData parses
 * noJoinLoveActiveList into GatherItem objects and also keeps the reply's commentId. With the
 * defaults, a first call asks for page 1 with 3 rows and an empty keyword.
 */
package com.meldevo.info.gather;

import android.text.TextUtils;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.GatherItem;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 未加入的爱心活动圈列表
public class QueryNoJoinLoveActiveListInfo implements Info {

	private String mResult;
	public String type = "1";
	public int rowsPerPage = 3;
	public int pageNum = 1;
	private ArrayList<GatherItem> joinLists = new ArrayList<GatherItem>();
	private String keyword = "";
	private String commentId;
	private String message = "请求失败";

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Rows come first here, unlike QueryMyActiveGroupInfo.setPrams, so setParams(10, 2) asks for
	 * page 2 of 10 rows.
	 */
	public void setParams(int rowsPerPage, int pageNum) {
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress
				+ "/service/1_00_1/queryNoJoinLoveActiveList.do";
		return url;
	}

	public ArrayList<GatherItem> getGatherItems() {
		return joinLists;
	}

	public String getCommentId() {
		return commentId;
	}

	@Override
	public JSONObject requestParams() {

		JSONObject jsonObject = new JSONObject();

		try {

			// BaseInfo.mPersonalInfo must be set before this runs. A null value raises
			// NullPointerException, which the JSONException handler does not catch.
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			String province_code = "320000";// 苏
			jsonObject.put("province_code", province_code);
			String city_code = "320100";// 南京
			jsonObject.put("city_code", city_code);
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("rowsPerPage", rowsPerPage);
			jsonObject.put("keyword", keyword);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i("Json", jsonObject.toString());

		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		joinLists.clear();
		try {
			mResult = jsonObject.getString("result");
			if (!mResult.equals("0")) {
				return;
			}
			JSONArray noJoinLoveActiveList = jsonObject
					.getJSONArray("noJoinLoveActiveList");
			for (int i = 0; i < noJoinLoveActiveList.length(); i++) {
				String itemJson = noJoinLoveActiveList.getJSONObject(i)
						.toString();
				GatherItem gatherItem = BaseInfo.gson.fromJson(itemJson,
						GatherItem.class);
				// When a keyword is set, each item gets the item_choose_group layout id. With an
				// empty keyword the layout id is left as Gson produced it.
				if (!TextUtils.isEmpty(keyword)) {
					gatherItem.setLayoutId(R.layout.item_choose_group);
				}
				joinLists.add(gatherItem);
			}
			// commentId is read only after the whole list has parsed. If the key is missing, the
			// list stays filled but commentId keeps its earlier value, or null on first use.
			commentId = jsonObject.getString("commentId");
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
		// Always returns the fixed failure text, because nothing in the class changes message.
		return message;
	}

	@Override
	public void setRequestResult(String rResult) {

	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

}
