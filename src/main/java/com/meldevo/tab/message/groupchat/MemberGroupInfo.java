package com.meldevo.tab.message.groupchat;

/**
 * 成员在群组中的记录（群昵称等），按名称由 Gson 映射，也由 UpdateGroupMemberInfo 以 Gson JSON 发送。
 * id is the membership record id (what exitGroup.do takes as groupMemberId).
 */
public class MemberGroupInfo {

	private String id; // 成员记录ID
	private String groupId; // 群组ID
	private String memberId; // 会员ID
	private String groupPetName; // 群昵称
	private String createTime; // 加入时间

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getGroupPetName() {
		return groupPetName;
	}

	public void setGroupPetName(String groupPetName) {
		this.groupPetName = groupPetName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
