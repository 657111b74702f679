package com.meldevo.tab.message.groupchat;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取群组详情：群信息、群成员和当前会员在群中的信息。
 * The caller sets groupId; the signed-in member and token are added here.
 */
public class GetGroupInfo implements Info {

	/**
	 * Starts as "1", so anything other than a parsed "0" reads as failure.
	 */
	private String result = "1";
	private String message;
	/**群组ID**/
	public String groupId;
	/**
	 * Created here, so getGroupItem is non-null even before a response arrives.
	 */
	private GroupVo groupItem = new GroupVo();

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/findGroupDetail.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject object = new JSONObject();
		try {
			object.put("memberId", BaseInfo.mPersonalInfo.getId());
			object.put("userToken", BaseInfo.mUserToken);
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
			if (result.equals("0")) {
				// On "0", the whole response replaces groupItem. On other codes, groupItem keeps
				// its previous value.
				groupItem = BaseInfo.gson.fromJson(object.toString(), GroupVo.class);
			} else {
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
		this.result = result;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void getFromDb(JSONArray array) {

	}

	public GroupVo getGroupItem() {
		return groupItem;
	}

}
