package com.meldevo.tab.message.domain;

/**
 * A chat contact, keyed by its chat-service user name. header is the index letter of the contact
 * list, unreadMsgCount the unread count shown on a contact entry (e.g. "item_new_friends"). The
 * from* fields, nickName and status describe the member behind the chat account, for opening a chat
 * with it (see MessageFragment).
 */
public class User {
	private String username;
	private String nick;
	private String header;
	private int unreadMsgCount;
	private String status;
	private String fromMemberId;
	private String fromSex;
	private String fromHeadFilePath;
	private String nickName;

	public User() {
	}

	public User(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFromMemberId() {
		return fromMemberId;
	}

	public void setFromMemberId(String fromMemberId) {
		this.fromMemberId = fromMemberId;
	}

	public String getFromSex() {
		return fromSex;
	}

	public void setFromSex(String fromSex) {
		this.fromSex = fromSex;
	}

	public String getFromHeadFilePath() {
		return fromHeadFilePath;
	}

	public void setFromHeadFilePath(String fromHeadFilePath) {
		this.fromHeadFilePath = fromHeadFilePath;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	@Override
	public String toString() {
		return nick == null ? username : nick;
	}
}
