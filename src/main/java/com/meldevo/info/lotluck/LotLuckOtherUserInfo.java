/*
 * Fetches another member's profile. The caller sets memberId, and requestParams sends it with the
 * stored token and the current user's id as myId. responseData turns the reply into a UserinfoItem
 * and reads its type value. Results are read through requestResult, getUserinfoItem and getType
 * after the reply is applied.
 */
package com.meldevo.info.lotluck;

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
 * 获取他人详细资料
 */
public class LotLuckOtherUserInfo implements Info{
	
	private static final String TAG = "LotLuckOtherUserInfo";
	
	private String mResult = "1";
	private Gson gson = new Gson();
	
	private Context ctx;
	/**
	 * responseData never overwrites this, so getMessage returns this text until clearData sets it
	 * to null.
	 */
	public String message = "获取他的资料失败";
	private UserinfoItem userinfoItem;
	private String type;
	public String userToken = null;	
	public String memberId = null;
	
	
	public LotLuckOtherUserInfo(Context context){
		this.ctx = context;
		// Starts non-null, so getUserinfoItem returns an empty item before any reply.
		userinfoItem = new UserinfoItem();
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/1_00_1/findOthersMemberInfo.do";
		return url;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {			
			mResult = jsonObject.getString("result");
			// 获取用户详细资料
			userinfoItem =BaseInfo.gson.fromJson(jsonObject.toString(),UserinfoItem.class);
			// A missing type key throws after userinfoItem is replaced, so the parsed profile
			// stays while type keeps its old value.
			type = jsonObject.getString("type");
		} catch (JSONException e) {
			XYLog.e(TAG, "getData方法中-------->：e为：" + e);
		}
	}

	public String getType() {
		return type;
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();

		try {
			json.put("userToken", BaseInfo.mUserToken);
			// Null unless the caller sets it; JSONObject.put with a null value removes the key, so
			// the request then carries no memberId.
			json.put("memberId", memberId);
			json.put("myId",BaseInfo.mPersonalInfo.getId());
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
	public void setRequestResult(String res) {
		this.mResult = res;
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
