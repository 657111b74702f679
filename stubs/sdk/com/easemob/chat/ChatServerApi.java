// Stand-in for the EaseMob chat SDK (not served by any registry): the chat service's server-side
// interface, which the app's own server (not the app) uses to make and dissolve groups and chat rooms,
// to change their members and to send notices from its system accounts ("mg_xiaoyuan",
// "mg_receive_gift", ...). It works on the in-memory ChatServer.
package com.easemob.chat;

import java.util.Map;

public final class ChatServerApi {

	private ChatServerApi() {
	}

	/**
	 * Makes a group owned by owner with these members (owner included); returns its id.
	 */
	public static String createGroup(String owner, String groupName, String[] members) {
		return ChatServer.get().createGroup(owner, groupName, "", members).getGroupId();
	}

	/**
	 * Makes a chat room owned by owner with these first members; returns its id.
	 */
	public static String createChatRoom(String owner, String name, String desc, String[] members) {
		return ChatServer.get().createChatRoom(owner, name, desc, members).getGroupId();
	}

	/**
	 * Adds users to a group; nothing happens for a group that does not exist.
	 */
	public static void addMembers(String groupId, String[] members) {
		EMGroup group = ChatServer.get().group(groupId);
		if (group != null) {
			for (String member : members) {
				group.addMember(member);
			}
		}
	}

	/**
	 * Takes a user out of a group; nothing happens for a group that does not exist.
	 */
	public static void removeMember(String groupId, String username) {
		EMGroup group = ChatServer.get().group(groupId);
		if (group != null) {
			group.removeMember(username);
		}
	}

	/**
	 * Dissolves a group or chat room.
	 */
	public static void destroyGroup(String groupId) {
		ChatServer.get().removeGroup(groupId);
	}

	/**
	 * Sends a text message from the account from to the user, group or chat room to: it arrives unread
	 * in to's conversation with from (for a group or room: in every other member's conversation with
	 * it), with these string attributes.
	 */
	public static void sendText(String from, String to, String text, Map<String, String> attributes) {
		EMMessage msg = new EMMessage(EMMessage.Type.TXT, EMMessage.Direct.SEND);
		msg.setFrom(from);
		msg.setReceipt(to);
		msg.addBody(new TextMessageBody(text));
		for (Map.Entry<String, String> attribute : attributes.entrySet()) {
			msg.setAttribute(attribute.getKey(), attribute.getValue());
		}
		EMGroup group = ChatServer.get().group(to);
		if (group == null) {
			EMChatManager.getInstance().deliver(msg, to, from, EMConversation.EMConversationType.Chat);
			return;
		}
		msg.setChatType(group.chatRoom ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.GroupChat);
		for (String member : group.getMembers()) {
			if (!member.equals(from)) {
				EMChatManager.getInstance().deliver(msg, member, to, group.chatRoom
						? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.GroupChat);
			}
		}
	}
}
