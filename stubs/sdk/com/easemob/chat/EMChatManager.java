// Stand-in for the EaseMob chat SDK (not served by any registry): log in / out, conversations and
// sending. The chat server is replaced by the in-memory ChatServer: sign-in accepts any password, and
// sendMessage delivers a received copy into the recipient's conversation at once. Callbacks and event
// listeners are called on the caller's thread before the call returns, except EventNewMessage, which
// is posted to the main thread.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

	/** Error codes passed to EMCallBack.onError. */
	private static final int ERROR_NOT_LOGGED_IN = 1;
	private static final int ERROR_INVALID_USER = 2;
	private static final int ERROR_NO_GROUP = 3;
	private static final int ERROR_BLACKLISTED = 4;

	private static final EMChatManager INSTANCE = new EMChatManager();

	private volatile String currentUser;
	/** Conversations used while nobody is logged in; they belong to no account. */
	private final Hashtable<String, EMConversation> noUserConversations = new Hashtable<String, EMConversation>();
	private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();

	private EMChatManager() {
	}

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Forgets everything: the server's accounts, conversations and groups, the user logged in and the
	 * registered listeners. For tests, between tests.
	 */
	public static void reset() {
		ChatServer.get().clear();
		INSTANCE.currentUser = null;
		INSTANCE.noUserConversations.clear();
		synchronized (INSTANCE.listeners) {
			INSTANCE.listeners.clear();
		}
		EMGroupManager.getInstance().clear();
	}

	/**
	 * Logs the user in: any password is accepted. The newest messages of each of the user's
	 * conversations are loaded (groups are loaded by EMGroupManager.loadAllGroups), then cb.onSuccess
	 * is called. An empty user name gives cb.onError.
	 */
	public void login(String username, String password, EMCallBack cb) {
		if (username == null || username.length() == 0) {
			cb.onError(ERROR_INVALID_USER, "invalid user name");
			return;
		}
		currentUser = username;
		EMGroupManager.getInstance().clear();
		loadAllConversations();
		cb.onSuccess();
	}

	/**
	 * Logs the user out; cb may be null.
	 */
	public void logout(EMCallBack cb) {
		currentUser = null;
		EMGroupManager.getInstance().clear();
		if (cb != null) {
			cb.onSuccess();
		}
	}

	/**
	 * The user logged in, or null.
	 */
	public String getCurrentUser() {
		return currentUser;
	}

	/**
	 * Loads the newest messages of each conversation of the user logged in.
	 */
	public void loadAllConversations() {
		Hashtable<String, EMConversation> conversations = getAllConversations();
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				conversation.reload(EMConversation.LOAD_PAGE);
			}
		}
	}

	/**
	 * The conversations of the user logged in, by the other side's name. This is the live table.
	 */
	public Hashtable<String, EMConversation> getAllConversations() {
		String user = currentUser;
		if (user == null) {
			return noUserConversations;
		}
		return ChatServer.get().account(user).conversations;
	}

	/**
	 * The conversation of the user logged in with that user, group or chat room, made if there is
	 * none yet.
	 */
	public EMConversation getConversation(String username) {
		String user = currentUser;
		EMGroup group = ChatServer.get().group(username);
		EMConversation.EMConversationType type = group == null ? EMConversation.EMConversationType.Chat
				: group.chatRoom ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.GroupChat;
		if (user == null) {
			synchronized (noUserConversations) {
				EMConversation conversation = noUserConversations.get(username);
				if (conversation == null) {
					conversation = new EMConversation(username, type);
					noUserConversations.put(username, conversation);
				}
				return conversation;
			}
		}
		return ChatServer.get().conversation(user, username, type);
	}

	/**
	 * The action of the broadcast the SDK sends for an incoming voice or video call, with the extras
	 * "from" (the caller) and "type" (the kind of call). The in-memory server places no calls, so
	 * nothing sends it here; the app's manifest registers its CallReceiver for it.
	 */
	public String getIncomingCallBroadcastAction() {
		return "com.easemob.chat.call.INCOMING";
	}

	/**
	 * Makes the user logged in a member of the chat room, then calls cb.onSuccess; a room that does
	 * not exist, or nobody logged in, gives cb.onError.
	 */
	public void joinChatRoom(String roomId, EMCallBack cb) {
		String user = currentUser;
		EMGroup room = ChatServer.get().group(roomId);
		if (user == null) {
			cb.onError(ERROR_NOT_LOGGED_IN, "not logged in");
		} else if (room == null || !room.chatRoom) {
			cb.onError(ERROR_NO_GROUP, "no chat room " + roomId);
		} else {
			room.addMember(user);
			cb.onSuccess();
		}
	}

	/**
	 * Removes the conversation with that user or group, with its messages.
	 *
	 * @return false when there was no such conversation
	 */
	public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
		return getAllConversations().remove(username) != null;
	}

	/**
	 * Stores the nick of the user logged in on the server.
	 *
	 * @return false when nobody is logged in
	 */
	public boolean updateCurrentUserNick(String nick) {
		String user = currentUser;
		if (user == null) {
			return false;
		}
		ChatServer.Account account = ChatServer.get().account(user);
		synchronized (account) {
			account.nick = nick;
		}
		return true;
	}

	/**
	 * Registers a listener for these kinds of event (all kinds when events is null).
	 */
	public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		List<EMNotifierEvent.Event> kinds = events == null
				? Arrays.asList(EMNotifierEvent.Event.values()) : Arrays.asList(events);
		synchronized (listeners) {
			listeners.put(listener, kinds);
		}
	}

	/**
	 * Stops calling the listener.
	 */
	public void unregisterEventListener(EMEventListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	/**
	 * Sends a message from the user logged in. The message is stored in the sender's conversation
	 * with its recipient (unless it is there already) and a received, unread copy is put in the
	 * recipient's conversation with the sender (for a group message: in every other member's
	 * conversation with the group). Then the message is marked delivered, cb.onSuccess is called and
	 * the EventDeliveryAck listeners get the message. A message to a user who blacklisted the sender,
	 * or to a group that does not exist or that the sender is not in, fails with cb.onError.
	 */
	public void sendMessage(EMMessage msg, EMCallBack cb) {
		String user = currentUser;
		if (user == null) {
			fail(msg, cb, ERROR_NOT_LOGGED_IN, "not logged in");
			return;
		}
		String to = msg.getTo();
		if (to == null || to.length() == 0) {
			fail(msg, cb, ERROR_INVALID_USER, "no recipient");
			return;
		}
		ChatServer server = ChatServer.get();
		msg.setFrom(user);
		msg.status = EMMessage.Status.INPROGRESS;
		msg.setMsgTime(System.currentTimeMillis());

		List<String> recipients = new ArrayList<String>();
		EMConversation.EMConversationType type;
		if (msg.getChatType() == EMMessage.ChatType.Chat) {
			ChatServer.Account account = server.account(to);
			synchronized (account) {
				if (account.blackList.contains(user)) {
					fail(msg, cb, ERROR_BLACKLISTED, "blocked by " + to);
					return;
				}
			}
			recipients.add(to);
			type = EMConversation.EMConversationType.Chat;
		} else {
			EMGroup group = server.group(to);
			if (group == null || !group.getMembers().contains(user)) {
				fail(msg, cb, ERROR_NO_GROUP, "no group " + to);
				return;
			}
			for (String member : group.getMembers()) {
				if (!member.equals(user)) {
					recipients.add(member);
				}
			}
			type = msg.getChatType() == EMMessage.ChatType.GroupChat
					? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
		}

		EMConversation own = server.conversation(user, to, type);
		if (!own.contains(msg.getMsgId())) {
			own.addMessage(msg);
		}
		for (String recipient : recipients) {
			// A one-to-one copy goes into the recipient's conversation with the sender; a group copy
			// into the recipient's conversation with the group.
			String key = type == EMConversation.EMConversationType.Chat ? user : to;
			deliver(msg, recipient, key, type);
		}
		msg.status = EMMessage.Status.SUCCESS;
		msg.isDelivered = true;
		if (cb != null) {
			cb.onSuccess();
		}
		fireEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventDeliveryAck, msg));
	}

	/**
	 * Puts a received, unread copy of msg in the recipient's conversation with key. When the recipient
	 * is the user logged in, the EventNewMessage listeners get that copy on the main thread.
	 */
	void deliver(EMMessage msg, String recipient, String key, EMConversation.EMConversationType type) {
		final EMMessage copy = msg.copyForRecipient(recipient);
		ChatServer.get().conversation(recipient, key, type).addMessage(copy);
		if (recipient.equals(currentUser)) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					fireEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, copy));
				}
			});
		}
	}

	private void fail(EMMessage msg, EMCallBack cb, int code, String error) {
		msg.status = EMMessage.Status.FAIL;
		if (cb != null) {
			cb.onError(code, error);
		}
	}

	private void fireEvent(EMNotifierEvent event) {
		List<EMEventListener> targets = new ArrayList<EMEventListener>();
		synchronized (listeners) {
			for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : listeners.entrySet()) {
				if (entry.getValue().contains(event.getEvent())) {
					targets.add(entry.getKey());
				}
			}
		}
		for (EMEventListener listener : targets) {
			listener.onEvent(event);
		}
	}
}
