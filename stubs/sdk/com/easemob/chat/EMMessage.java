// Stand-in for the EaseMob chat SDK (not served by any registry): one chat message with its body and
// string attributes. Messages live in EMConversations held in memory by EMChatManager.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

	public enum Type {
		TXT
	}

	/** Whether this copy is the sender's (SEND) or the recipient's (RECEIVE). */
	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		CREATE, INPROGRESS, SUCCESS, FAIL
	}

	/** One-to-one chat, group chat (to = group id) or chat room (to = room id). */
	public enum ChatType {
		Chat, GroupChat, ChatRoom
	}

	private static final AtomicLong SEQ = new AtomicLong();

	private final Type type;
	private String msgId;
	private long msgTime;
	private String from;
	private String to;
	private ChatType chatType = ChatType.Chat;
	private MessageBody body;
	private final Hashtable<String, String> attributes = new Hashtable<String, String>();
	private boolean unread;

	public Direct direct;
	public Status status = Status.CREATE;
	/** Set on the sender's copy when the recipient has received it. */
	public boolean isDelivered;
	EMMessage(Type type, Direct direct) {
		this.type = type;
		this.direct = direct;
		this.msgId = System.currentTimeMillis() + "-" + SEQ.incrementAndGet();
		this.msgTime = System.currentTimeMillis();
	}

	/**
	 * A new outgoing message from the user logged in now; set the recipient with setReceipt.
	 */
	public static EMMessage createSendMessage(Type type) {
		EMMessage msg = new EMMessage(type, Direct.SEND);
		msg.from = EMChatManager.getInstance().getCurrentUser();
		return msg;
	}

	/**
	 * The recipient's copy of a sent message: same id, time, body and attributes, unread.
	 */
	EMMessage copyForRecipient(String recipient) {
		EMMessage copy = new EMMessage(type, Direct.RECEIVE);
		copy.msgId = msgId;
		copy.msgTime = msgTime;
		copy.from = from;
		copy.to = recipient;
		copy.chatType = chatType;
		copy.body = body;
		copy.attributes.putAll(attributes);
		copy.status = Status.SUCCESS;
		copy.unread = true;
		return copy;
	}

	public Type getType() {
		return type;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public String getFrom() {
		return from;
	}

	void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	/**
	 * Sets the recipient: a user name, or a group id for a group message.
	 */
	public void setReceipt(String username) {
		this.to = username;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	/**
	 * A null value removes the attribute.
	 */
	public void setAttribute(String key, String value) {
		if (value == null) {
			attributes.remove(key);
		} else {
			attributes.put(key, value);
		}
	}

	/**
	 * @throws EaseMobException when the message has no attribute of that name
	 */
	public String getStringAttribute(String key) throws EaseMobException {
		String value = attributes.get(key);
		if (value == null) {
			throw new EaseMobException("attribute " + key + " not found");
		}
		return value;
	}

	/** True for a received message nobody has read yet. */
	public boolean isUnread() {
		return unread;
	}

	void setUnread(boolean unread) {
		this.unread = unread;
	}

	@Override
	public String toString() {
		return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", body:" + body + "}";
	}
}
