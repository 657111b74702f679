// Stand-in for the EaseMob chat SDK (not served by any registry): the messages one user has with one
// other user, group or chat room, held in memory by EMChatManager. All messages of the conversation
// are "stored" (what the SDK's local database would hold); the newest of them are "loaded" (the list
// getAllMessages returns), and loadMoreMsgFromDB pages older stored ones in.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {

	public enum EMConversationType {
		Chat, GroupChat, ChatRoom
	}

	/** How many of the newest messages a conversation loads when a user logs in. */
	static final int LOAD_PAGE = 20;

	private final String username;
	private final EMConversationType type;
	/** Every message of the conversation, oldest first. */
	private final List<EMMessage> stored = new ArrayList<EMMessage>();
	/** The newest messages, oldest first: a tail of stored. */
	private final List<EMMessage> loaded = Collections.synchronizedList(new ArrayList<EMMessage>());
	private int unreadMsgCount;

	EMConversation(String username, EMConversationType type) {
		this.username = username;
		this.type = type;
	}

	/**
	 * The other side: a user name, or the group / chat room id.
	 */
	public String getUserName() {
		return username;
	}

	public EMConversationType getType() {
		return type;
	}

	public boolean isGroup() {
		return type != EMConversationType.Chat;
	}

	/**
	 * The loaded messages, oldest first. This is the live list.
	 */
	public List<EMMessage> getAllMessages() {
		return loaded;
	}

	/**
	 * Number of messages stored, loaded or not.
	 */
	public synchronized int getAllMsgCount() {
		return stored.size();
	}

	/**
	 * The newest loaded message, or null when none is loaded.
	 */
	public synchronized EMMessage getLastMessage() {
		return loaded.isEmpty() ? null : loaded.get(loaded.size() - 1);
	}

	/**
	 * The loaded message at that position; it is marked read.
	 */
	public synchronized EMMessage getMessage(int position) {
		EMMessage msg = loaded.get(position);
		markRead(msg);
		return msg;
	}

	/**
	 * The stored message with that id (null if none); it is marked read.
	 */
	public synchronized EMMessage getMessage(String msgId) {
		EMMessage msg = find(stored, msgId);
		if (msg != null) {
			markRead(msg);
		}
		return msg;
	}

	public synchronized void markMessageAsRead(String msgId) {
		EMMessage msg = find(stored, msgId);
		if (msg != null) {
			markRead(msg);
		}
	}

	public synchronized void markAllMessagesAsRead() {
		for (EMMessage msg : stored) {
			msg.setUnread(false);
		}
		unreadMsgCount = 0;
	}

	public synchronized int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	/**
	 * Sets the unread count to 0; the messages keep their unread flag.
	 */
	public synchronized void resetUnreadMsgCount() {
		unreadMsgCount = 0;
	}

	/**
	 * Adds a message at the end, unless one with the same id is already stored. A received unread
	 * message counts as unread.
	 */
	public synchronized void addMessage(EMMessage msg) {
		if (find(stored, msg.getMsgId()) != null) {
			return;
		}
		stored.add(msg);
		loaded.add(msg);
		if (msg.direct == EMMessage.Direct.RECEIVE && msg.isUnread()) {
			unreadMsgCount++;
		}
	}

	/**
	 * Removes a message from the conversation (loaded and stored).
	 */
	public synchronized void removeMessage(String msgId) {
		EMMessage msg = find(stored, msgId);
		if (msg == null) {
			return;
		}
		markRead(msg);
		stored.remove(msg);
		loaded.remove(msg);
	}

	/**
	 * Loads up to pageSize stored messages older than the loaded message startMsgId, in front of the
	 * loaded ones. With a null startMsgId (nothing loaded) the newest pageSize not loaded are loaded.
	 *
	 * @return the messages loaded, oldest first
	 */
	public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
		int end;
		if (startMsgId == null) {
			end = stored.size() - loaded.size();
		} else {
			EMMessage start = find(stored, startMsgId);
			if (start == null) {
				return new ArrayList<EMMessage>();
			}
			end = stored.indexOf(start);
		}
		int begin = Math.max(0, end - pageSize);
		List<EMMessage> more = new ArrayList<EMMessage>();
		for (EMMessage msg : stored.subList(begin, end)) {
			if (!loaded.contains(msg)) {
				more.add(msg);
			}
		}
		loaded.addAll(0, more);
		return more;
	}

	/**
	 * As loadMoreMsgFromDB; the group variant of the call.
	 */
	public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
		return loadMoreMsgFromDB(startMsgId, pageSize);
	}

	/**
	 * Unloads everything and loads the newest pageSize stored messages, as when a user logs in.
	 */
	synchronized void reload(int pageSize) {
		loaded.clear();
		loaded.addAll(stored.subList(Math.max(0, stored.size() - pageSize), stored.size()));
	}

	synchronized boolean contains(String msgId) {
		return find(stored, msgId) != null;
	}

	private void markRead(EMMessage msg) {
		if (msg.isUnread()) {
			msg.setUnread(false);
			if (unreadMsgCount > 0) {
				unreadMsgCount--;
			}
		}
	}

	private static EMMessage find(List<EMMessage> list, String msgId) {
		if (msgId == null) {
			return null;
		}
		for (EMMessage msg : list) {
			if (msgId.equals(msg.getMsgId())) {
				return msg;
			}
		}
		return null;
	}
}
