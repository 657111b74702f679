/*
 * Loads a page of circle timeline entries and keeps the local cache_timeline table in step with
 * the server. It also loads the timeline logo list. setParm and setRowsPerPage set the paging
 * before requestParams. On result "0", responseData replaces the in-memory list and upserts each
 * entry into the cache inside one transaction. It then deletes cached rows in the covered id range
 * that are absent from this page. Finally it reloads the logo list and stores the new logo version
 * in BaseInfo.timelineLogoVersion.
 */
package com.meldevo.info.whathappen;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meldevo.ConstString;
import com.meldevo.annomation.utils.SqlBuilder;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.MemberTimeItem;
import com.meldevo.item.TimelineLogoVoItem;

import greendroid.util.XYLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子
 * 
 * 获取时间线列表
 * 
 * 
 */
public class GetAllTimeLineListInfo implements Info {
	private static final String TAG = "GetAllTimeLineListInfo";
	private String mResult = "1";
	/**
	 * Defaults: 15 rows per page, flag "0" and itemId "0" request the first page.
	 */
	private int rowsPerPage = 15;
	private String flag = "0";
	private String itemId = "0";

	private ArrayList<MemberTimeItem> memberTimeItem = new ArrayList<MemberTimeItem>();
	private ArrayList<TimelineLogoVoItem> timelineLogoVoItem = new ArrayList<TimelineLogoVoItem>();

	public ArrayList<TimelineLogoVoItem> getTimelineLogoVoItem() {
		return timelineLogoVoItem;
	}

	private String message = "请求失败";

	/**
	 * This field is never updated here; the version read from a response goes to
	 * BaseInfo.timelineLogoVersion, so the request always sends "0".
	 */
	private String timelineLogoVersion = "0";

	public void setParm(String flag, String itemId) {
		this.flag = flag;
		this.itemId = itemId;

	}

	public void setRowsPerPage(int rows) {
		this.rowsPerPage = rows;
	}

	public ArrayList<MemberTimeItem> getTimeLineItems() {
		return memberTimeItem;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress
				+ "/service/1_00_1/queryTimlineList.do";
		return url;
	}

	// 单引号转义，防止拼接SQL出错
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void responseData(JSONObject date) {
		try {
			this.mResult = date.getString("result");

			if (mResult.equals("0")) {
				JSONArray array = date.getJSONArray("listArr");

				// 先清除全部
				memberTimeItem.clear();

				String ids = "";
				String lastId = "";

				// 采用事务的方式来提交数据
				SQLiteDatabase base = BaseInfo.dbManager.getWritableDatabase();
				base.beginTransaction();
				try {
				for (int i = 0; i < array.length(); i++) {
					String json = array.getJSONObject(i).toString();
					MemberTimeItem group = BaseInfo.gson.fromJson(json,
							MemberTimeItem.class);
					String id = group.getId();
					// 拼接本次返回的全部id
					ids += "'" + escapeSql(id) + "'" + ", ";

					// 将最后一个数据的id记录下来
					if (i == array.length() - 1)
						lastId = group.getId();

					memberTimeItem.add(group);

					Map<String, Object> list = new HashMap<String, Object>();
					list.put("id", id);
					// Single quotes in the JSON are doubled before the row is handed to SqlBuilder
					// as SQL text.
					list.put("data", json.replaceAll("'", "''"));

					String insertSql = SqlBuilder.getInsertSql("cache_timeline",
							list, null, true, true, "id");
					BaseInfo.dbManager.doSQL(insertSql);
				}
				XYLog.i(TAG,
						"GetAllTimeLineListInfo类responseData方法中-------->：ids为："
								+ ids);

				// An empty page leaves ids empty, so nothing is deleted and the cache is kept.
				if (ids.length() > 0) {
					// 删除本地缓存中不在本次结果里的数据；flag 不为 0 时只删到 itemId 之前
					String deleteSql;
					// With flag "0", stale rows are those not in this page with id >= lastId.
					// Otherwise they must also satisfy id < itemId. Example: page 9, 7, 5, with
					// itemId 10 and cached 10, 8, 6, 4: rows 8 and 6 are deleted, while 10 and 4
					// are kept.
					if (flag.equals("0")) {
						deleteSql = "delete from cache_timeline"
								+ " where id not in("
								+ ids.substring(0, ids.length() - 2)
								+ ") and id >= '" + escapeSql(lastId) + "'";
					} else {
						deleteSql = "delete from cache_timeline"
								+ " where id not in("
								+ ids.substring(0, ids.length() - 2)
								+ ") and id >= '" + escapeSql(lastId) + "'"
								+ " and id < '" + escapeSql(itemId) + "'";
					}
					BaseInfo.dbManager.doSQL(deleteSql);
				}
				// Marked successful only after every row and the delete were handled. If an
				// exception leaves the block, endTransaction runs without it, and Android then
				// rolls the transaction back.
				base.setTransactionSuccessful();
				} finally {
					base.endTransaction();
				}

				// 获取时间线logo列表
				BaseInfo.timelineLogoVersion = date
						.getString("timelineLogoVersion");
				JSONArray array_Or = date.getJSONArray("timelineLogeList");
				// 先清除全部
				timelineLogoVoItem.clear();
				for (int i = 0; i < array_Or.length(); i++) {
					String json = array_Or.getJSONObject(i).toString();
					TimelineLogoVoItem group = BaseInfo.gson.fromJson(json,
							TimelineLogoVoItem.class);

					timelineLogoVoItem.add(group);
				}

			}
		} catch (JSONException e) {
			// mResult keeps whatever was read before the failure, possibly "0", while the list is
			// emptied.
			memberTimeItem.clear();
			Log.e(TAG, "friendInfos fromJson error " + e.getMessage());
		}
	}

	@Override
	public void getFromDb(JSONArray jsona) {
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void setRequestResult(String result) {
		this.mResult = result;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("userToken", BaseInfo.mUserToken);
			json.put("rowsPerPage", rowsPerPage);
			json.put("flag", flag);
			json.put("itemId", itemId);
			json.put("timelineLogoVersion", timelineLogoVersion);
			json.put("latitude", BaseInfo.latitude);
			json.put("longitude", BaseInfo.longitud);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i("Json", json.toString());

		return json;
	}

	public void clearData() {
		if (memberTimeItem != null) {
			memberTimeItem.clear();
			memberTimeItem = null;
		}
		mResult = null;
		message = null;
	}

}
