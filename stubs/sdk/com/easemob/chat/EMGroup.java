// Stand-in for the EaseMob chat SDK (not served by any registry): a chat group kept by the in-memory
// server (see ChatServer): id, name, description, owner and member user names.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

	private final String groupId;
	private String groupName;
	private final String description;
	private final String owner;
	private final List<String> members = new ArrayList<String>();
	/** True for a chat room (see ChatServer.createChatRoom). */
	boolean chatRoom;

	EMGroup(String groupId, String groupName, String description, String owner) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.description = description;
		this.owner = owner;
	}

	public String getGroupId() {
		return groupId;
	}

	public synchronized String getGroupName() {
		return groupName;
	}

	synchronized void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * A copy of the member user names, owner included.
	 */
	public synchronized List<String> getMembers() {
		return new ArrayList<String>(members);
	}

	synchronized void addMember(String username) {
		if (!members.contains(username)) {
			members.add(username);
		}
	}

	synchronized void removeMember(String username) {
		members.remove(username);
	}
}
