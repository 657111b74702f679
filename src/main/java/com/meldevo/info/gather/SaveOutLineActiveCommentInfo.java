/*
 * Posts a comment on an outline activity to saveOutLineActiveComment.do. The caller sets the
 * activity id, level and content. requestParams adds the member id and token and fills in a
 * default level when none is set. responseData stores the server's result code and message.
 */
package com.meldevo.info.gather;

import android.text.TextUtils;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 发表外联活动评论
public class SaveOutLineActiveCommentInfo implements Info {

	private String mResult;
	private String outlineActiveId;
	private String commentLevel;
	private String commentContent;
	private String message;

	public void setOutlineActiveId(String outlineActiveId) {
		this.outlineActiveId = outlineActiveId;
	}
	
	public void setCommentLevel(String commentLevel) {
		this.commentLevel = commentLevel;
	}
	
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/saveOutLineActiveComment.do";
		return url;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		
		try {		
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("outlineActiveId", outlineActiveId);
			// An empty or null level becomes "3". The field itself is overwritten, so later calls
			// on this object also send "3" until setCommentLevel changes it.
			if (TextUtils.isEmpty(commentLevel)) {
				commentLevel = "3";
			}
			jsonObject.put("commentLevel", commentLevel);
			jsonObject.put("commentContent", commentContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i("Json", jsonObject.toString());

		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// The result is stored before message is read. If message is absent, requestResult
			// still reflects the server while getMessage returns the earlier message or null.
			mResult = jsonObject.getString("result");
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
