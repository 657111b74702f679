package com.meldevo.tab.message;

public class Constant {
	// 新的朋友
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	// 群聊
	public static final String GROUP_USERNAME = "item_groups";
	// 聊天室
	public static final String CHAT_ROOM = "item_chatroom";
	// account binded to other device
	public static final String ACCOUNT_REMOVED = "account_removed";
	//语音会议邀请
	public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
	//视频会议邀请
	public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
	
}
