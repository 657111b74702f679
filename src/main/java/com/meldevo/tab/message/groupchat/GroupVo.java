package com.meldevo.tab.message.groupchat;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组详情（findGroupDetail.do 的整个返回）：groupInfo, the member list listArr, and
 * memberGroupInfo, the signed-in member's own record in the group.
 */
public class GroupVo {

	private GroupInfoTwo groupInfo; // 群组信息
	private List<GroupMembers> listArr; // 群成员
	private MemberGroupInfo memberGroupInfo; // 当前会员在群中的信息

	/**
	 * Gson calls this no-arg constructor, so all three stay non-null when the JSON omits them.
	 */
	public GroupVo() {
		groupInfo = new GroupInfoTwo();
		listArr = new ArrayList<GroupMembers>();
		memberGroupInfo = new MemberGroupInfo();
	}

	public GroupInfoTwo getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(GroupInfoTwo groupInfo) {
		this.groupInfo = groupInfo;
	}

	public List<GroupMembers> getListArr() {
		return listArr;
	}

	public void setListArr(List<GroupMembers> listArr) {
		this.listArr = listArr;
	}

	public MemberGroupInfo getMemberGroupInfo() {
		return memberGroupInfo;
	}

	public void setMemberGroupInfo(MemberGroupInfo memberGroupInfo) {
		this.memberGroupInfo = memberGroupInfo;
	}

}
