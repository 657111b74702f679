/*
 * Fetches the member's own info record from the findMyMemberInfo endpoint. requestParams sends
 * userToken and memberId. responseData stores "result" and maps the whole response onto a
 * UserinfoItem with the shared BaseInfo.gson, and getUserinfoItem then returns it.
 */
package com.meldevo.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.UserinfoItem;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 我的任务接口
 *
 */
public class UserTaskInfo implements Info {
	
    private static final String TAG = "UserTaskInfo";
	
	private String mResult = "1";
	
	private Gson gson = new Gson();
	
	public String message = "获取我的任务失败";
	
	private Context ctx;
	
	/**
	 * Both fields start null, and org.json's put with a null value removes the key, so they are
	 * left out of the request unless the caller sets them.
	 */
	public String userToken = null;
	
	public String memberId = null;
	
	private UserinfoItem userinfoItem;
	
	
	public UserTaskInfo(Context mContext){
		ctx = mContext;
		// Created here so getUserinfoItem is non-null even before any response arrives.
		userinfoItem = new UserinfoItem();
	}

	@Override
	public String requestUrl() {
		
		String url = ConstString.mWebAddress + "/service/1_00_1/findMyMemberInfo.do";
		
		return url;
	}

	@Override
	public void responseData(JSONObject date) {
		
		try {
			// If "result" is missing, the exception skips the Gson mapping below and the previous
			// item is kept.
			this.mResult = date.getString("result");
			// The top-level response object is mapped, not a nested field, so UserinfoItem fields
			// must match the response's top-level keys.
			userinfoItem = BaseInfo.gson.fromJson(date.toString(), UserinfoItem.class);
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
		mResult = null;
		message = null;
	}

	public UserinfoItem getUserinfoItem() {
		return userinfoItem;
	}

	public void setUserinfoItem(UserinfoItem userinfoItem) {
		this.userinfoItem = userinfoItem;
	}

}
