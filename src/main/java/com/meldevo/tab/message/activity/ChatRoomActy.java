/*
 * Chat screen for an activity's chat room: it reuses the ChatActy chat and points it at the room
 * id from the intent with the ChatRoom type. It then joins the room without blocking; if the join
 * fails, the screen closes.
 */
package com.meldevo.tab.message.activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.meldevo.R;
import com.meldevo.utils.CustomToast;

/**
 * 活动群的聊天室（由聚会的 PreviewGroupActy 打开）。Intent extra：groupId 是聊天室ID，groupName 是活动名称，
 * chatType 为 3（聊天室）。打开时加入聊天室，加入失败则提示并关闭。
 */
public class ChatRoomActy extends ChatActy {

	@Override
	protected int getLayoutId() {
		return R.layout.acty_chatroom;
	}

	@Override
	protected void initChat() {
		toChatUsername = getIntent().getStringExtra("groupId");
		chatType = EMMessage.ChatType.ChatRoom;
		titleBar.setTitleText(getIntent().getStringExtra("groupName"));
		EMChatManager.getInstance().joinChatRoom(toChatUsername, new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String message) {
				// The toast and finish are posted to the UI thread because they must run there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						CustomToast.showToast(ChatRoomActy.this, "加入聊天室失败");
						finish();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	/** 聊天室消息只带自己的资料 */
	@Override
	protected void setMessageAttributes(EMMessage message) {
		setSenderAttributes(message);
	}
}
