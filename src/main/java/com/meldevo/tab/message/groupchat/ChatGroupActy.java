/*
 * Opens a group conversation on top of the shared chat screen. initChat points the chat at the
 * group's chat-SDK id from the Intent and wires the title bar's right button to the group details
 * screen. The nickname that screen returns is kept and, once known, is stamped on each outgoing
 * message in setMessageAttributes. The static activityInstance lets that screen reach this chat,
 * and onDestroy clears it only while it still points at this instance.
 */
package com.meldevo.tab.message.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.meldevo.R;
import com.meldevo.tab.message.activity.ChatActy;

/**
 * 群聊界面（由 GroupChatListActy 打开）。Intent extra：groupId 是群的环信ID，id 是服务器上的群ID，groupName 是群名称。
 * 标题栏右边"群资料"打开 GroupDetailsActivity，它返回的群昵称（petName）作为之后所发消息的昵称。
 */
public class ChatGroupActy extends ChatActy {
	/**
	 * Ties the group details result back to onActivityResult; results for any other request code
	 * are left to the base class.
	 */
	private static final int REQUEST_CODE_GROUP_DETAIL = 21;
	/** 打开着的群聊界面，退群或解散群后由 GroupDetailsActivity 关闭；没有时为 null */
	public static ChatGroupActy activityInstance;
	/** 自己在群里的昵称，从群资料返回后才知道 */
	private String groupNickName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityInstance = this;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.acty_chatgroup;
	}

	@Override
	protected void initChat() {
		toChatUsername = getIntent().getStringExtra("groupId");
		chatType = EMMessage.ChatType.GroupChat;
		titleBar.setTitleText(getIntent().getStringExtra("groupName"));
		titleBar.rightBtn.setVisibility(View.VISIBLE);
		titleBar.rightBtn.setText("群资料");
		titleBar.rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChatGroupActy.this, GroupDetailsActivity.class);
				intent.putExtra("id", getIntent().getStringExtra("id"));
				intent.putExtra("huanxinGroupId", toChatUsername);
				startActivityForResult(intent, REQUEST_CODE_GROUP_DETAIL);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancel, missing data or a missing petName keeps the earlier nickname, so messages
		// carry only the sender attributes until one is known.
		if (requestCode == REQUEST_CODE_GROUP_DETAIL && resultCode == RESULT_OK && data != null
				&& data.getStringExtra("petName") != null) {
			groupNickName = data.getStringExtra("petName");
		}
	}

	/** 群消息只带自己的资料，昵称用群昵称（知道时） */
	@Override
	protected void setMessageAttributes(EMMessage message) {
		setSenderAttributes(message);
		if (groupNickName != null) {
			message.setAttribute("nickName", groupNickName);
		}
	}

	@Override
	protected void onDestroy() {
		// A newer group chat may already have replaced the static reference, and clearing it only
		// when it is this instance keeps that newer screen reachable.
		if (activityInstance == this) {
			activityInstance = null;
		}
		super.onDestroy();
	}
}
