/*
 * Builds the request that removes members from a group. groupMemberId, groupId and huanXinId are
 * set by the caller and sent with the user token from BaseInfo; unlike the other group requests
 * here, no member id is added. responseData keeps the result code and, for any code other than
 * "0", the server's message.
 */
package com.meldevo.tab.message.groupchat;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从群组删除人员
 */
public class DeleteMembersFromGroup implements Info {
	
	/**
	 * Starts at "1", so requestResult returns "1" until a reply sets it.
	 */
	private String result = "1";
	private String message;
	/**群组Id**/
	private String groupId;
	/**成员Ids**/
	private String groupMemberId;
	/**群组成员环信Ids**/
	private String huanXinId;
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/deleteMembersFromGroup.do" ;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject object = new JSONObject();
		try {
			// All three caller-set values must be assigned through their setters before this runs;
			// an unset one is put as null.
			object.put("groupMemberId", groupMemberId);
			object.put("userToken", BaseInfo.mUserToken);
			object.put("groupId", groupId);
			object.put("huanXinId", huanXinId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	@Override
	public void responseData(JSONObject object) {
		try {
			result = object.getString("result");
			if(!result.equals("0")){
				// A reply without a message key throws here; the exception is printed, and message
				// keeps its earlier value.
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
	public String getHuanXinId() {
		return huanXinId;
	}
	public void setHuanXinId(String huanXinId) {
		this.huanXinId = huanXinId;
	}
}
