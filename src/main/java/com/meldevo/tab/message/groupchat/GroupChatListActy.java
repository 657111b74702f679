/*
 * Shows the signed-in member's groups. onCreate first drops the local conversation of a group just
 * left, when the Intent carries its chat id. It then builds the list over the shared groups list
 * and shows a progress dialog. onResume sends the list request every time. handleMessaged hides
 * the dialog on the FIND_MY_GROUPS reply, then either refills groups and sets the empty hint or
 * shows a toast. Because the adapter reads the same groups list, refilling it in place and
 * notifying redraws the rows. Tapping a row opens the group chat with its chat id, server id and
 * name.
 */
package com.meldevo.tab.message.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.DataUtils;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的群聊列表（findMyGroupList.do），每行显示群名称、未读消息数和最后一条消息的时间，点击进入群聊 ChatGroupActy。
 * 退出或解散群后 GroupDetailsActivity 带着 extra "groupId"（该群的环信ID）打开本界面，该群的会话随之删除。
 */
public class GroupChatListActy extends BaseActy {
	/**
	 * The what value handed to handleMessaged when the list request finishes.
	 */
	private static final int FIND_MY_GROUPS = 0x2131;

	private FindMyGroupListInfo findMyGroupListInfo;
	/**
	 * Owned by this screen and shared with GroupAdapter. It is only cleared and refilled in place,
	 * since the adapter holds this same list object.
	 */
	private List<GroupInfoTwo> groups = new ArrayList<GroupInfoTwo>();
	private GroupAdapter adapter;
	private TextView nothing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_groupchat_list);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText("群聊");
		titleBar.back.setOnClickListener(this);
		String leftGroupId = getIntent().getStringExtra("groupId");
		if (leftGroupId != null) {
			// Removes the local conversation of the group just left, keyed by its chat id.
			EMChatManager.getInstance().deleteConversation(leftGroupId, true, true);
		}
		findMyGroupListInfo = new FindMyGroupListInfo(this);
		nothing = (TextView) findViewById(R.id.group_nothing_tv);
		ListView listView = (ListView) findViewById(R.id.groupchat_list);
		adapter = new GroupAdapter(this, groups);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GroupInfoTwo group = groups.get(position);
				Intent intent = new Intent(GroupChatListActy.this, ChatGroupActy.class);
				intent.putExtra("groupId", group.getHuanxinGroupId());
				intent.putExtra("id", group.getId());
				intent.putExtra("groupName", group.getGroupName());
				startActivity(intent);
			}
		});
		// Closed in handleMessaged when the reply to the first onResume request arrives.
		ProgressDialogUtil.startProgressBar(mContext, "数据加载中...");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every return, so a group just renamed or left shows as it now is.
		HttpApi.getInstance().doActionWithMsg(findMyGroupListInfo, mHandler, FIND_MY_GROUPS);
	}

	@Override
	public void handleMessaged(Message msg) {
		if (msg.what == FIND_MY_GROUPS) {
			ProgressDialogUtil.stopProgressBar();
			// Only result "0" replaces the rows. On failure the current rows stay, and the toast
			// shows the server message, or a generic network error when that message is empty.
			if ("0".equals(findMyGroupListInfo.requestResult())) {
				groups.clear();
				groups.addAll(findMyGroupListInfo.getItem().getListArr());
				adapter.notifyDataSetChanged();
				// The empty hint shows only when a successful reply lists no groups.
				nothing.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
			} else {
				CustomToast.showToast(mContext, TextUtils.isEmpty(findMyGroupListInfo.getMessage()) ? "网络异常!"
						: findMyGroupListInfo.getMessage());
			}
		}
		super.handleMessaged(msg);
	}

	private static class GroupAdapter extends ArrayAdapter<GroupInfoTwo> {

		GroupAdapter(Context context, List<GroupInfoTwo> groups) {
			super(context, R.layout.row_group, groups);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so each field below is set on every call, including the else
			// branches, to leave nothing from the group shown before.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_group, parent, false);
			}
			GroupInfoTwo group = getItem(position);
			((TextView) convertView.findViewById(R.id.tv_group_name)).setText(group.getGroupName());
			// The unread count and time come from this phone's conversation with the group.
			EMConversation conversation = EMChatManager.getInstance().getAllConversations().get(group.getHuanxinGroupId());
			TextView unread = (TextView) convertView.findViewById(R.id.tv_group_messagenum);
			TextView time = (TextView) convertView.findViewById(R.id.tv_group_time);
			// No local conversation or zero unread hides the badge; with 3 unread the badge shows
			// "3".
			if (conversation != null && conversation.getUnreadMsgCount() > 0) {
				unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
				unread.setVisibility(View.VISIBLE);
			} else {
				unread.setVisibility(View.GONE);
			}
			if (conversation != null && conversation.getLastMessage() != null) {
				time.setText(DataUtils.getTimestampString(new Date(conversation.getLastMessage().getMsgTime())));
			} else {
				// Blanked rather than left alone, because a recycled row could still hold another
				// group's time.
				time.setText("");
			}
			return convertView;
		}
	}
}
