/*
 * Holds the outcome of adding members: the group's GroupInfo and a list of MemberGroupInfo, which
 * AddMembersToGroup fills by deserializing the reply with Gson.
 */
package com.meldevo.tab.message.groupchat;

import com.meldevo.item.Item;

import java.util.ArrayList;
import java.util.List;

public class AddMemberGroupItem extends Item{

	private static final long serialVersionUID = -3951445714287653316L;
	/**群组信息**/
	private GroupInfo groupInfo;
	/**群组人员信息**/
	private List<MemberGroupInfo> listArr;
	
	/**
	 * Both fields start as empty objects, so the getters return non-null values until a setter
	 * replaces them.
	 */
	public AddMemberGroupItem() {
		groupInfo = new GroupInfo();
		listArr = new ArrayList<MemberGroupInfo>();
	}
	@Override
	public int getItemLayoutId() {
		// Returns 0, so this item names no layout resource.
		return 0;
	}

	public GroupInfo getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(GroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}

	public List<MemberGroupInfo> getListArr() {
		return listArr;
	}

	public void setListArr(List<MemberGroupInfo> listArr) {
		this.listArr = listArr;
	}

}
