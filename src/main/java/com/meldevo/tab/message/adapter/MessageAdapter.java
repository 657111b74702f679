/*
 * Feeds a chat list with one row per conversation message, using a sent or received layout by
 * message direction. refresh copies the conversation's messages into an array and marks them read.
 * getView reads only that array, so the owner must call refresh whenever messages change. Avatars
 * come from the own profile for sent rows and from message attributes for received rows.
 */
package com.meldevo.tab.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.message.utils.SmileUtils;
import com.meldevo.utils.DataUtils;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;

import java.util.Date;

/**
 * 聊天界面（单聊、群聊、聊天室）的消息列表：自己发的消息用 row_sent_message，收到的用
 * row_received_message。列表是会话消息的快照，refresh 时重取并把消息标为已读。
 * 收到的消息显示发送者在扩展属性里带来的昵称（nickName）和头像（fromHeadFilePath、fromSex）。
 */
public class MessageAdapter extends BaseAdapter {

	/**
	 * These values must stay within 0 to getViewTypeCount() - 1, because the list uses them to
	 * pick recycled rows.
	 */
	private static final int TYPE_SENT = 0;
	private static final int TYPE_RECEIVED = 1;

	private LayoutInflater inflater;
	private Context context;
	private EMConversation conversation;
	/**
	 * Empty until the first refresh, so the list shows no rows before that call.
	 */
	private EMMessage[] messages = new EMMessage[0];

	public MessageAdapter(Context context, EMConversation conversation) {
		this.context = context;
		this.conversation = conversation;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Takes the conversation's messages again, marks them read and redraws.
	 */
	public void refresh() {
		// The snapshot array is what getCount and getView use, so messages that arrive later stay
		// hidden until the next refresh.
		messages = conversation.getAllMessages().toArray(new EMMessage[0]);
		conversation.markAllMessagesAsRead();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.length;
	}

	@Override
	public EMMessage getItem(int position) {
		return messages[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return messages[position].direct == EMMessage.Direct.SEND ? TYPE_SENT : TYPE_RECEIVED;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getItem(position);
		boolean sent = getItemViewType(position) == TYPE_SENT;
		ViewHolder holder;
		// Thanks to getItemViewType, a recycled view always has this row's layout, so its holder
		// fits.
		if (convertView == null) {
			convertView = inflater.inflate(sent ? R.layout.row_sent_message : R.layout.row_received_message, parent, false);
			holder = new ViewHolder();
			holder.time = (TextView) convertView.findViewById(R.id.timestamp);
			holder.nick = (TextView) convertView.findViewById(R.id.tv_userid);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_userhead);
			holder.content = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.status = (TextView) convertView.findViewById(R.id.msg_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A time header over the first message and over each one not close to the one before.
		if (position == 0 || !DateUtils.isCloseEnough(message.getMsgTime(), getItem(position - 1).getMsgTime())) {
			holder.time.setText(DataUtils.getTimestampString(new Date(message.getMsgTime())));
			holder.time.setVisibility(View.VISIBLE);
		} else {
			holder.time.setVisibility(View.GONE);
		}
		// Only text bodies are shown, with emoji codes turned into images; any other body leaves
		// the bubble empty.
		if (message.getBody() instanceof TextMessageBody) {
			holder.content.setText(SmileUtils.getSmiledText(context, ((TextMessageBody) message.getBody()).getMessage()),
					TextView.BufferType.SPANNABLE);
		} else {
			holder.content.setText("");
		}

		String head;
		String sex;
		if (sent) {
			// A profile without a picture file gives a null head, which falls back to the default
			// image below.
			head = BaseInfo.mPersonalInfo.getPicFile() == null ? null : BaseInfo.mPersonalInfo.getPicFile().getHeadFilePath();
			sex = BaseInfo.mPersonalInfo.getSex();
			// The status mark is visible only for a sent message whose status is FAIL.
			holder.status.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
		} else {
			head = attribute(message, "fromHeadFilePath");
			sex = attribute(message, "fromSex");
			String nick = attribute(message, "nickName");
			// Without a nickName attribute, the sender's chat id is shown instead.
			holder.nick.setText(TextUtils.isEmpty(nick) ? message.getFrom() : nick);
		}
		// Sex "2" picks the female default head; any other value, including null, picks the male
		// one.
		int defaultHead = "2".equals(sex) ? R.drawable.acty_head_female : R.drawable.acty_head_male;
		if (TextUtils.isEmpty(head)) {
			holder.avatar.setImageResource(defaultHead);
		} else {
			BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(head), holder.avatar, defaultHead);
		}
		return convertView;
	}

	/**
	 * Returns null when the message lacks the attribute or reading it throws, so callers only
	 * check for empty values.
	 */
	private static String attribute(EMMessage message, String key) {
		try {
			return message.getStringAttribute(key);
		} catch (Exception e) {
			return null;
		}
	}

	private static class ViewHolder {
		TextView time;
		TextView nick;
		CircleImageView avatar;
		TextView content;
		TextView status;
	}
}
