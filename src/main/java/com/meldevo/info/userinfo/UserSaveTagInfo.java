/*
 * Saves the member's tag text on the server through the saveMyTag endpoint. The caller sets the
 * public userToken, memberId and myTag fields, and requestParams packs them into the request JSON.
 * responseData copies the server's "result" and "message" back, so requestResult and getMessage
 * can report them. Until a response arrives, mResult is "1" and message is the failure text, so
 * the object reads as failed by default.
 */
package com.meldevo.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 我的标签修改接口:
 *
 */
public class UserSaveTagInfo implements Info {
	
	private static final String TAG = "UserSaveTagInfo";
	
	
	private String mResult = "1";
	
	private Gson gson = new Gson();
	
	public String message = "保存个性标签失败";
	
	private Context ctx;
	
	public String userToken = "";
	
	public String memberId = "";
	
	public String myTag = "";
	
	public UserSaveTagInfo(Context mContext){
		ctx = mContext;
	}
	



	@Override
	public String requestUrl() {
		
		String url = ConstString.mWebAddress + "/service/1_00_1/saveMyTag.do";
		
		return url;
	}

	@Override
	public void responseData(JSONObject date) {
		
		try {
			// Result is read before message: if "message" is missing, mResult already holds the
			// new value while message keeps its previous text. If "result" is missing, neither
			// field changes.
			this.mResult = date.getString("result");
			message = date.getString("message");
		} catch (JSONException e) {
			XYLog.e(TAG, "getData方法中-------->：e为：" + e);
		}
		
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void getFromDb(JSONArray array) {
		
	}

	@Override
	public JSONObject requestParams() {
		
		JSONObject json = new JSONObject();
		try {
			json.put("userToken", userToken);
			json.put("memberId", memberId);
			json.put("myTag", myTag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i(TAG, "json = " + json.toString());
		
		return json;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
		this.mResult = result;
	}
	
	public void clearData() {
		// After this, requestResult and getMessage return null until a new response or a
		// setRequestResult call sets them again.
		mResult = null;
		message = null;
	}

	public String getmResult() {
		return mResult;
	}

	public void setmResult(String mResult) {
		this.mResult = mResult;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMyTag() {
		return myTag;
	}

	public void setMyTag(String myTag) {
		this.myTag = myTag;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
