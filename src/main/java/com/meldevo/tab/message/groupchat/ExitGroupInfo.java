/*
 * Builds the leave-group request, sending the current member's huanxinId and token from BaseInfo
 * together with the caller-set groupMemberId and groupId. responseData records the result code,
 * plus the server's message for any code other than "0".
 */
package com.meldevo.tab.message.groupchat;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *退出群组
 */
public class ExitGroupInfo implements Info {
	
	/**
	 * Starts at "1", so requestResult returns "1" until a reply sets it.
	 */
	private String result = "1";
	private String message;
	private String groupId;
	/**当前成员在群组的Id**/
	private String groupMemberId;
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/exitGroup.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject object = new JSONObject();
		try {
			object.put("huanXinId", BaseInfo.mPersonalInfo.getHuanxinId());
			object.put("userToken", BaseInfo.mUserToken);
			object.put("groupMemberId", groupMemberId);
			object.put("groupId", groupId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	@Override
	public void responseData(JSONObject object) {
		try {
			result = object.getString("result");
			if (!result.equals("0")) {
				// A reply without a message key throws here; result already holds the code, and
				// message stays as it was.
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
	public String getGroupMemberId() {
		return groupMemberId;
	}

	public void setGroupMemberId(String groupMemberId) {
		this.groupMemberId = groupMemberId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}


}
