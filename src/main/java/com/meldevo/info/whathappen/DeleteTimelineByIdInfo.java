/*
 * Deletes one of the member's own timeline entries on the server and, on success, removes its
 * local traces. setMemberTimeItem must be called before requestParams, which sends that item's id
 * as timelineId, and the item must still be set when responseData runs. deleteIndex is only stored
 * for the caller.
 */
package com.meldevo.info.whathappen;

import android.util.Log;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.MemberTimeItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除自己发表的时间线
 * 
 * 
 */
public class DeleteTimelineByIdInfo implements Info {
	private String TAG = "DeleteTimelineByIdInfo";
	private String mResult = "1";
	private String message = "";
	private int deleteIndex = -1;
	private String count = "";

	public int getDeleteIndex() {
		return deleteIndex;
	}

	public void setDeleteIndex(int deleteIndex) {
		this.deleteIndex = deleteIndex;
	}

	private MemberTimeItem memberTimeItem;

	public MemberTimeItem getMemberTimeItem() {
		return memberTimeItem;
	}

	public void setMemberTimeItem(MemberTimeItem memberTimeItem) {
		this.memberTimeItem = memberTimeItem;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/1_00_1/deleteTimelineById.do";
	}

	@Override
	public void responseData(JSONObject date) {
		try {
			mResult = date.getString("result");
			message = date.getString("message");

			// Only result "0" triggers local cleanup: the entry's unread comments are deleted,
			// BaseInfo.commentNumbers is recounted from the database, and the cached timeline row
			// is removed.
			if (mResult.equals("0")) {
				// If "count" is missing, the exception skips the whole local cleanup even though
				// the server reported success.
				count = date.getString("count");

				BaseInfo.dbManager.deleteNoReadComment(memberTimeItem.getId());
				BaseInfo.commentNumbers = BaseInfo.dbManager
						.getNoReadCommentCount();

				// 单引号转义，防止拼接SQL出错
				String id = memberTimeItem.getId();
				// Example: id a'b becomes a''b, so the quoted SQL literal stays intact. A null id
				// is concatenated as the text null.
				String escapedId = id == null ? null : id.replace("'", "''");
				String sql = "delete from cache_timeline"
						+ " where id = '" + escapedId + "'";
				BaseInfo.dbManager.doSQL(sql);

			}

		} catch (JSONException e) {
			Log.e(TAG, "error " + e.getMessage());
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
			json.put("timelineId", memberTimeItem.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i("Json", json.toString());

		return json;
	}

	public String getCount() {
		return count;
	}

	/**
	 * After this, memberTimeItem is null, so requestParams or a successful responseData throws
	 * NullPointerException until setMemberTimeItem is called again.
	 */
	public void clearData() {
		if (memberTimeItem != null) {
			memberTimeItem = null;
		}
		mResult = null;
		message = null;
		count = null;
		TAG = null;
	}
}
