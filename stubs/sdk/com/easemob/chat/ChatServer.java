// Stand-in for the EaseMob chat SDK (not served by any registry). The real SDK talks to a chat server
// that cannot be had here; this process-wide object does that server's work in memory: it holds, per
// user, the conversations with their messages, the nick and the blacklist, and the groups and chat
// rooms. The app's own server reaches it through ChatServerApi.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

final class ChatServer {

	/** What the server keeps for one user. */
	static final class Account {
		final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
		String nick;
		final List<String> blackList = new ArrayList<String>();
	}

	private static final ChatServer INSTANCE = new ChatServer();

	private final Map<String, Account> accounts = new HashMap<String, Account>();
	private final Map<String, EMGroup> groups = new HashMap<String, EMGroup>();
	private int nextGroupId = 1;

	static ChatServer get() {
		return INSTANCE;
	}

	/**
	 * The account of that user, made on first use (any user name is accepted).
	 */
	synchronized Account account(String username) {
		Account account = accounts.get(username);
		if (account == null) {
			account = new Account();
			accounts.put(username, account);
		}
		return account;
	}

	/**
	 * The conversation of owner with other, made on first use.
	 */
	synchronized EMConversation conversation(String owner, String other, EMConversation.EMConversationType type) {
		Hashtable<String, EMConversation> conversations = account(owner).conversations;
		EMConversation conversation = conversations.get(other);
		if (conversation == null) {
			conversation = new EMConversation(other, type);
			conversations.put(other, conversation);
		}
		return conversation;
	}

	synchronized EMGroup group(String groupId) {
		return groupId == null ? null : groups.get(groupId);
	}

	synchronized EMGroup createGroup(String owner, String groupName, String desc, String[] members) {
		String groupId = String.valueOf(System.currentTimeMillis()) + (nextGroupId++);
		EMGroup group = new EMGroup(groupId, groupName, desc, owner);
		group.addMember(owner);
		if (members != null) {
			for (String member : members) {
				group.addMember(member);
			}
		}
		groups.put(groupId, group);
		return group;
	}

	/**
	 * A chat room: a group that users join themselves (EMChatManager.joinChatRoom) and that is not
	 * listed among their groups.
	 */
	synchronized EMGroup createChatRoom(String owner, String name, String desc, String[] members) {
		EMGroup room = createGroup(owner, name, desc, members);
		room.chatRoom = true;
		return room;
	}

	/**
	 * Dissolves a group or chat room; the members keep their conversations with it.
	 */
	synchronized void removeGroup(String groupId) {
		groups.remove(groupId);
	}

	/**
	 * The groups that user is a member of (chat rooms left out).
	 */
	synchronized List<EMGroup> groupsOf(String username) {
		List<EMGroup> list = new ArrayList<EMGroup>();
		for (EMGroup group : groups.values()) {
			if (!group.chatRoom && group.getMembers().contains(username)) {
				list.add(group);
			}
		}
		return list;
	}

	synchronized void clear() {
		accounts.clear();
		groups.clear();
	}
}
