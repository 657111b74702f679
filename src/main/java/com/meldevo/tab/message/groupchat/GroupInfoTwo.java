package com.meldevo.tab.message.groupchat;

/**
 * 群组信息（群聊），按名称由 Gson 映射，也由 UpdateGroupInfo 以 Gson JSON 发送。
 * userId is the member id of the group's creator; huanxinGroupId is the chat SDK's group id.
 * maxCount and createTime are text.
 */
public class GroupInfoTwo {

	private String id; // 群组ID
	private String groupName; // 群名称
	private String maxCount; // 最大人数
	private String createTime; // 创建时间
	private String huanxinGroupId; // 环信群组ID
	private String picPath; // 群头像
	private String userId; // 群主会员ID

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(String maxCount) {
		this.maxCount = maxCount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getHuanxinGroupId() {
		return huanxinGroupId;
	}

	public void setHuanxinGroupId(String huanxinGroupId) {
		this.huanxinGroupId = huanxinGroupId;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
