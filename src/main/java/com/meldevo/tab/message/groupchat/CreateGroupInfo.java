/*
 * Builds the create-group request from the public name, maxCount, members and huanxinIds fields,
 * plus the current member's id, token and huanxinId taken from BaseInfo, and reads back the result
 * code. Any code other than "0" also stores the server's message for getMessage. maxCount defaults
 * to "100" unless the caller changes it.
 */
package com.meldevo.tab.message.groupchat;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *创建群组
 */
public class CreateGroupInfo implements Info {
	
	/**群组名称**/
	public String name;
	/**群最大成员数**/
	public String maxCount = "100";
	/**群组成员的环信Ids**/
	public String huanxinIds;
	/**群组成员的Ids**/
	public String members;
	/**
	 * Starts at "1", so requestResult returns "1" until a reply sets it.
	 */
	private String result = "1";
	private String message;
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/createGroupInfo.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject object = new JSONObject();
		try {
			object.put("memberId", BaseInfo.mPersonalInfo.getId());
			object.put("userToken", BaseInfo.mUserToken);
			object.put("huanxinId", BaseInfo.mPersonalInfo.getHuanxinId());
			object.put("groupName", name);
			object.put("maxCount", maxCount);
			object.put("members", members);
			object.put("huanxinIds", huanxinIds);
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
				// A reply without a message key throws here; the code is already stored in result,
				// and message stays null.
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
	
}
