/*
 * Loads one page of an active group's members together with its chat rooms. setParams fixes the
 * page size, page number and group id that requestParams sends with the member's id and token.
 * responseData empties both lists, then on result "0" reads "relation", fills groupMemberItemsList
 * from "joinList" and chatRoomItems from "chatRoomList", each element parsed by Gson. The getters
 * return these same list objects, so their contents change with each reply.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.ChatRoomItem;
import com.meldevo.item.GroupMemberItem;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryActiveGroupMemberListInfo implements Info {

    private String activeGroupId;
    private String mResult;
    /**
     * Page 1 with 15 rows is asked for until setParams replaces these.
     */
    private int pageNum = 1;
    private int rowsPerPage = 15;
    private ArrayList<GroupMemberItem> groupMemberItemsList = new ArrayList<GroupMemberItem>();
    private ArrayList<ChatRoomItem> chatRoomItems = new ArrayList<ChatRoomItem>();
    private String relation;
    /**
     * Never reassigned, so getMessage returns this fixed default text for every reply.
     */
    private String message = "请求失败";

    @Override
    public String requestUrl() {
	String url = ConstString.mWebAddress + "/service/1_00_1/queryActiveGroupMemberList.do";
	return url;
    }

    public ArrayList<GroupMemberItem> getGroupMemberItems() {
	return groupMemberItemsList;
    }

    public ArrayList<ChatRoomItem> getChatRoomItems() {
	return chatRoomItems;
    }

    public String getRelation() {
	return relation;
    }

    /**
     * Arguments come in the order rows, page, id; setParams(20, 2, id) asks for the second page of
     * 20 members.
     */
    public void setParams(int rowsPerPage, int pageNum, String activeGroupId) {
	this.rowsPerPage = rowsPerPage;
	this.pageNum = pageNum;
	this.activeGroupId = activeGroupId;
    }

    @Override
    public JSONObject requestParams() {
	JSONObject jsonObject = new JSONObject();
	try {
	    jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
	    jsonObject.put("userToken", BaseInfo.mUserToken);
	    jsonObject.put("activeGroupId", activeGroupId);
	    jsonObject.put("pageNum", pageNum);
	    jsonObject.put("rowsPerPage", rowsPerPage);
	} catch (JSONException e) {
	    e.printStackTrace();
	}
	XYLog.i("Json", jsonObject.toString());
	return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {
	// Both lists are emptied first, so a failing reply or one with a code other than "0" leaves
	// them empty. Keys are read in order, so a reply missing only "chatRoomList" still keeps the
	// members already parsed from "joinList".
	chatRoomItems.clear();
	groupMemberItemsList.clear();
	try {
	    mResult = jsonObject.getString("result");
	    if (mResult.equals("0")) {
		relation = jsonObject.getString("relation");
		JSONArray groupMemberList = jsonObject.getJSONArray("joinList");
		for (int i = 0; i < groupMemberList.length(); i++) {
		    String pro = groupMemberList.getJSONObject(i).toString();
		    GroupMemberItem groupMemberInfo = BaseInfo.gson.fromJson(
			    pro, GroupMemberItem.class);
		    groupMemberItemsList.add(groupMemberInfo);
		}
		JSONArray chatRoomList = jsonObject.getJSONArray("chatRoomList");
		for (int i = 0; i < chatRoomList.length(); i++) {
		    String pro = chatRoomList.getJSONObject(i).toString();
		    ChatRoomItem chatRoomItem = BaseInfo.gson.fromJson(pro,
			    ChatRoomItem.class);
		    chatRoomItems.add(chatRoomItem);
		}

	    }
	} catch (JSONException e) {
	    e.printStackTrace();
	}
    }

    @Override
    public void getFromDb(JSONArray array) {

    }

    @Override
    public void setRequestResult(String result) {
	// Lets a caller overwrite the code that requestResult returns, apart from any reply.
	mResult = result;
    }

    @Override
    public String requestResult() {
	return mResult;
    }

    @Override
    public String getMessage() {
	return message;
    }

}
