/*
 * Fetches a member's profile and keeps it as a UserinfoItem. userToken and memberId start as null,
 * and Android's JSONObject.put drops a key whose value is null, so a field the caller never sets
 * is missing from the body. responseData maps the full reply onto a new UserinfoItem, replacing
 * the empty one made in the constructor.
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
 * 获取个人资料
 *
 */
public class UserInfo implements Info {

	private static final String TAG = "UserInfo";

	private String mResult = "1";

	private Gson gson = new Gson();	
	public String message = "获取我的资料失败";
	public String userToken = null;
	public String memberId = null;
	
	private UserinfoItem userinfoItem;
	private Context ctx;
	
	public UserInfo(Context mContext){
		ctx = mContext;
		userinfoItem = new UserinfoItem();
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/findMyMemberInfo.do";
		return url;
	}

	@Override
	public void responseData(JSONObject data) {

		try {
			mResult = data.getString("result");
			// Runs only after result was read. A reply without result leaves the previous
			// UserinfoItem in place.
			userinfoItem = BaseInfo.gson.fromJson(data.toString(), UserinfoItem.class);
		} catch (JSONException e) {
			XYLog.e(TAG, "getData方法中-------->：e为：" + e);
		}
		
	}

	@Override
	public String requestResult() {
		return mResult;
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
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String str) {
		mResult = str;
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
