/*
 * Builds the request that adds members to a group and interprets the server's reply. Callers set
 * groupId, members and huanxinIds before requestParams runs, and the current member id and user
 * token come from BaseInfo. responseData stores the result code and then, depending on it, keeps
 * the parsed AddMemberGroupItem, the server message, or the over-limit count together with a
 * message.
 */
package com.meldevo.tab.message.groupchat;

import android.text.TextUtils;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMembersToGroup implements Info {
	
	private AddMemberGroupItem item;
	/**
	 * Starts at "1", so requestResult reports "1" until responseData stores the server's code; if
	 * the result key is missing, the exception skips the assignment and this value stays.
	 */
	private String result = "1";
	private String message;
	private String groupId;
	
	private String outnumber;
	private String huanxinIds;
	private String members;
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/addMembersToGroup.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject object = new JSONObject();
		try {
			object.put("memberId", BaseInfo.mPersonalInfo.getId());
			object.put("userToken", BaseInfo.mUserToken);
			object.put("groupId", groupId);
			object.put("members", members);
			object.put("huanxinIds", huanxinIds);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	@Override
	public void responseData(JSONObject object) {
		try {
			result = object.getString("result");
			if (result.equals("0")) {
				// Code "0": the whole reply object, not a nested part of it, is handed to Gson and
				// becomes the new item.
				item = (AddMemberGroupItem) BaseInfo.gson.fromJson(
						object.toString(), AddMemberGroupItem.class);
			} else if (result.equals("1")) {
				message = object.getString("message");
			} else if (result.equals("2")) {
				// Codes "2" and "3" use a built-in Chinese text when the server's message is
				// empty; a missing message key still throws, which is printed and leaves message
				// as it was.
				message = TextUtils.isEmpty(object.getString("message"))
						?"添加人与被添加人一样":object.getString("message");
			} else if (result.equals("3")) {
				// Code "3" also keeps the outnumber value from the reply for getOutnumber; any
				// code other than 0 to 3 changes nothing but result.
				setOutnumber(object.getString("outnumber"));
				message = TextUtils.isEmpty(object.getString("message"))
						?"添加的人超出限制":object.getString("message");
				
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
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public AddMemberGroupItem getItem() {
		return item;
	}
	public void setItem(AddMemberGroupItem item) {
		this.item = item;
	}
	public String getOutnumber() {
		return outnumber;
	}
	public void setOutnumber(String outnumber) {
		this.outnumber = outnumber;
	}
	public String getHuanxinIds() {
		return huanxinIds;
	}
	public void setHuanxinIds(String huanxinIds) {
		this.huanxinIds = huanxinIds;
	}
	public String getMembers() {
		return members;
	}
	public void setMembers(String members) {
		this.members = members;
	}
}
