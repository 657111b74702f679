package com.meldevo.item;

/**
 * 联谊的聊天室（queryActiveGroupMemberList.do 返回的 chatRoomList）。groupId is the chat group id.
 */
public class ChatRoomItem extends Item {

	private String groupId; // 聊天室（环信群）ID

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
