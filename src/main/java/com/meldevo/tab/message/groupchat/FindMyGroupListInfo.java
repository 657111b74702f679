/*
 * Fetches the current member's group list using the id and token from BaseInfo. On result "0",
 * Gson deserializes the whole reply into a new GroupListItem that replaces item; any other code
 * stores the server's message. item starts as an empty GroupListItem from the constructor, so it
 * is non-null before any reply arrives.
 */
package com.meldevo.tab.message.groupchat;

import android.content.Context;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索我的群组
 */
public class FindMyGroupListInfo implements Info {
	
	private Context mContext;
	public GroupListItem item;
	/**
	 * Unlike the other requests here, this starts as null, so requestResult returns null until
	 * responseData reads a result key.
	 */
	private String result;
	private String message;
	
	public FindMyGroupListInfo(Context context) {
		mContext = context;
		item = new GroupListItem();
	}
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/findMyGroupList.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject object = new JSONObject();
		try {
			object.put("memberId", BaseInfo.mPersonalInfo.getId());
			object.put("userToken", BaseInfo.mUserToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	@Override
	public void responseData(JSONObject object) {
		try {
			result = object.getString("result");
			if (result.equals("0")) {
				// The whole reply object, not a nested array, is passed to Gson.
				item = (GroupListItem) BaseInfo.gson.fromJson(
						object.toString(), GroupListItem.class);
			} else {
				// A reply without a message key throws here; the exception is printed, and message
				// stays null.
				message = object.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String requestResult() {
		
		return result;
	}
	
	@Override
	public void setRequestResult(String result) {
		
	}
	
	@Override
	public String getMessage() {
		return message;
	}
	
	@Override
	public void getFromDb(JSONArray array) {
		
	}

	public GroupListItem getItem() {
		return item;
	}

	public void setItem(GroupListItem item) {
		this.item = item;
	}


}
