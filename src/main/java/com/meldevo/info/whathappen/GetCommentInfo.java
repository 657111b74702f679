/*
 * Fetches the comments on one timeline entry from the timeLineComment endpoint. The caller sets
 * timeLineId and timelineUserId, and requestParams adds the member id and token. On result "0",
 * responseData stores "count" and rebuilds commentItems, giving each item the circle-comment row
 * layout. message is never read from the response, so getMessage always returns the fixed failure
 * text or null.
 */
package com.meldevo.info.whathappen;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.CommentItem;

import greendroid.util.XYLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子-获取评论接口
 * 
 * 
 */
public class GetCommentInfo implements Info {
	private static final String TAG = "GetCommentInfo";
	private String mResult = "1";
	private String timeLineId = "";
	private String timelineUserId = "";
	private String count = "";
	private List<CommentItem> commentItems = new ArrayList<CommentItem>();
	private String message = "请求失败";

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress
				+ "/service/1_00_1/timeLineComment.do";
		return url;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("timeLineId", timeLineId);
			jsonObject.put("timelineUserId", timelineUserId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i(TAG, "jsonObject---->" + jsonObject);
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject date) {
		try {
			this.mResult = date.getString("result");
			if ("0".equals(mResult)) {
				count = date.getString("count");
				// Cleared only on success, so any other result leaves the previous comments in
				// place.
				commentItems.clear();
				JSONArray array = date.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					String json = array.getJSONObject(i).toString();
					CommentItem item = BaseInfo.gson.fromJson(json,
							CommentItem.class);
					
					// Each item carries R.layout.item_circles_comment as its layout id.
					item.setLayoutId(R.layout.item_circles_comment);
					commentItems.add(item);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}
	
	@Override
	public void getFromDb(JSONArray jsona) {
		
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
		this.mResult = result;
	}

	public String getTimeLineId() {
		return timeLineId;
	}

	public void setTimeLineId(String timeLineId) {
		this.timeLineId = timeLineId;
	}

	public List<CommentItem> getCommentItems() {
		return commentItems;
	}

	public String getCount() {
		return count;
	}

	public String getTimelineUserId() {
		return timelineUserId;
	}

	public void setTimelineUserId(String timelineUserId) {
		this.timelineUserId = timelineUserId;
	}

	/**
	 * After this, getCommentItems returns null, and a later successful response fails at clear()
	 * inside the catch-all, storing no comments.
	 */
	public void clearData() {
		if (commentItems != null) {
			commentItems.clear();
			commentItems = null;
		}
		mResult = null;
		message = null;
		timelineUserId = null;
		count = null;
	}

}
