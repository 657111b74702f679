/*
 * A plain data holder for one group member. It is filled by field name from the member list of the
 * group detail response (GroupVo.listArr) and read through its getters.
 */
package com.meldevo.tab.message.groupchat;

/**
 * 群成员，GroupDetailsActivity 的成员网格中的一格。
 * groupMemberId is the membership record id sent to deleteMembersFromGroup.do; sex "2" is female.
 */
public class GroupMembers {

	private String memberId; // 会员ID
	private String groupMemberId; // 成员记录ID
	private String groupPetName; // 群昵称
	private String headFilePath; // 头像路径
	private String huanxinId; // 环信ID
	/**
	 * Held as text, so compare it as a string with "1" or "2".
	 */
	private String sex; // 性别 1男 2女

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getGroupMemberId() {
		return groupMemberId;
	}

	public void setGroupMemberId(String groupMemberId) {
		this.groupMemberId = groupMemberId;
	}

	public String getGroupPetName() {
		return groupPetName;
	}

	public void setGroupPetName(String groupPetName) {
		this.groupPetName = groupPetName;
	}

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}

	public String getHuanxinId() {
		return huanxinId;
	}

	public void setHuanxinId(String huanxinId) {
		this.huanxinId = huanxinId;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

}
