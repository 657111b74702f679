/*
 * Posts a comment on a timeline entry. The caller sets the entry id, the entry owner's id and the
 * text through setters, and requestParams sends them with the current member id and token. In the
 * same call it builds a local CommentItem from the member's personal info and the text, which
 * getCommentItem exposes. responseData stores the server's result and message.
 */
package com.meldevo.info.whathappen;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.CommentItem;
import com.meldevo.utils.Util;
import com.meldevo.utils.ZYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表评论
 */
public class ActiveCommentInfo implements Info {
	private static final String TAG = "ActiveCommentInfo";
	private String mResult = "1";
	private String message = "评论失败";

	private String timeLineId = "";

	private String content = "";

	private String timelineUserId = "";

	private CommentItem commentItem;

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress
				+ "/service/1_00_1/saveTimeLineComment.do";
		return url;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("timelineUserId", timelineUserId);
			jsonObject.put("timeLineId", timeLineId);
			jsonObject.put("content", content);

			// Rebuilt on every requestParams call, so getCommentItem returns null until params
			// have been built once, and it holds the text as it was at that moment.
			commentItem = new CommentItem();
			// BaseInfo.mPersonalInfo and its getPicFile() must be non-null; a NullPointerException
			// here is not caught by the JSONException handler.
			commentItem.setHeadFilePath(BaseInfo.mPersonalInfo.getPicFile()
					.getHeadFilePath());
			commentItem.setPetName(BaseInfo.mPersonalInfo.getPetName());
			commentItem.setSubject(content);
			commentItem.setCreateTime(Util.getTime());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		ZYLog.i(TAG, "jsonObject ------->" + jsonObject);
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject resopse) {
		try {
			// A missing "result" leaves both fields unchanged; a missing "message" leaves only
			// message unchanged.
			mResult = resopse.getString("result");
			message = resopse.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public CommentItem getCommentItem() {
		return commentItem;
	}

	@Override
	public void getFromDb(JSONArray array) {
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

	public String getTimeLineId() {
		return timeLineId;
	}

	public void setTimeLineId(String timeLineId) {
		this.timeLineId = timeLineId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTimelineUserId(String timelineUserId) {
		this.timelineUserId = timelineUserId;
	}

	/**
	 * All request fields become null, so the setters must be called again before the next request;
	 * otherwise put drops those keys from the JSON.
	 */
	public void clearData() {
		if (commentItem != null) {
			commentItem = null;
		}
		mResult = null;
		message = null;
		timeLineId = null;
		content = null;
		timelineUserId = null;
	}

}
