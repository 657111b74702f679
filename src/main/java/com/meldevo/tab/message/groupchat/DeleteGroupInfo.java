/*
 * Builds the delete-group request for the caller-set groupId, adding the current member's id,
 * token and huanxinId from BaseInfo. responseData records the result code and, for any code but
 * "0", the server's message. groupMemberId has accessors but requestParams does not send it.
 */
package com.meldevo.tab.message.groupchat;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteGroupInfo implements Info {
	
	/**
	 * Starts at "1", so requestResult returns "1" until a reply sets it.
	 */
	private String result = "1";
	private String message;
	private String groupId;
	private String groupMemberId;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/deleteGroup.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject object = new JSONObject();
		try {
			object.put("memberId", BaseInfo.mPersonalInfo.getId());
			object.put("userToken", BaseInfo.mUserToken);
			// groupId must be set through setGroupId before this runs, or the key carries null.
			object.put("groupId", groupId);
			object.put("huanXinId", BaseInfo.mPersonalInfo.getHuanxinId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	@Override
	public void responseData(JSONObject object) {
		try {
			result = object.getString("result");
			if (!result.equals("0")) {
				// A reply without a message key throws here; the exception is printed, result
				// already holds the code, and message is unchanged.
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
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getGroupMemberId() {
		return groupMemberId;
	}
	public void setGroupMemberId(String groupMemberId) {
		this.groupMemberId = groupMemberId;
	}
}
