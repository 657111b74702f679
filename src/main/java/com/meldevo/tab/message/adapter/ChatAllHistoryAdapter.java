package com.meldevo.tab.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.message.utils.SmileUtils;
import com.meldevo.utils.DataUtils;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;

import java.util.Date;
import java.util.List;

/**
 * 消息页的会话列表：每行一个会话，显示对方（或系统通知）的名字和头像、最后一条消息、时间和未读数。
 * 对方的资料取自最后一条消息的扩展属性：自己发出的消息里是 petName/sex/headFilePath，
 * 对方发来的消息里是 nickName/fromSex/fromHeadFilePath。
 */
public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {

	private LayoutInflater inflater;

	public ChatAllHistoryAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
		super(context, textViewResourceId, objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_message_list, parent, false);
			holder = new ViewHolder();
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.message_rl_civ_userlist);
			holder.name = (TextView) convertView.findViewById(R.id.message_rl_tv_username);
			holder.message = (TextView) convertView.findViewById(R.id.message_rl_tv_usermessage);
			holder.unreadLabel = (TextView) convertView.findViewById(R.id.message_rl_tv_messagenum);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EMConversation conversation = getItem(position);
		EMMessage lastMessage = conversation.getLastMessage();
		String username = conversation.getUserName();

		String notice = noticeName(username);
		if (notice != null) {
			holder.name.setText(notice);
			holder.avatar.setImageResource(R.drawable.information);
		} else {
			// A message I sent carries the other side's data; one I received carries the sender's.
			boolean mine = lastMessage.direct == EMMessage.Direct.SEND;
			String name = attribute(lastMessage, mine ? "petName" : "nickName");
			String sex = attribute(lastMessage, mine ? "sex" : "fromSex");
			holder.name.setText(TextUtils.isEmpty(name) ? username : name);
			int defaultHead = "2".equals(sex) ? R.drawable.acty_head_female : R.drawable.acty_head_male;
			String head = attribute(lastMessage, mine ? "headFilePath" : "fromHeadFilePath");
			if (TextUtils.isEmpty(head)) {
				holder.avatar.setImageResource(defaultHead);
			} else {
				BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(head), holder.avatar, defaultHead);
			}
		}
		if (lastMessage.getBody() instanceof TextMessageBody) {
			holder.message.setText(SmileUtils.getSmiledText(getContext(),
					((TextMessageBody) lastMessage.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
		} else {
			holder.message.setText("");
		}
		holder.time.setText(DataUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
		if (conversation.getUnreadMsgCount() > 0) {
			holder.unreadLabel.setText(String.valueOf(conversation.getUnreadMsgCount()));
			holder.unreadLabel.setVisibility(View.VISIBLE);
		} else {
			holder.unreadLabel.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/** The name shown for a system notice account, or null for a member. */
	private static String noticeName(String username) {
		if ("mg_receive_gift".equals(username)) {
			return "礼物";
		} else if ("mg_member_focused".equals(username)) {
			return "关注";
		} else if ("mg_member_clickother".equals(username)) {
			return "戳一下";
		} else if ("mg_xiaoyuan".equals(username)) {
			return "小园消息";
		}
		return null;
	}

	private static String attribute(EMMessage message, String key) {
		try {
			return message.getStringAttribute(key);
		} catch (Exception e) {
			return null;
		}
	}

	private static class ViewHolder {
		CircleImageView avatar;
		TextView name;
		TextView message;
		TextView unreadLabel;
		TextView time;
	}
}
