/*
 * Shows the messages of one chat conversation as one-way notice rows, turning each message's
 * "mark" attribute and JSON "dataMap" attribute into a sentence. Callers never touch the array
 * directly; they call a refresh method, which posts to the handler. The handler copies the
 * conversation's messages into the array, notifies the list, and can then scroll the GiftListActy
 * list. A refresh posted before a select-last or seek-to message runs first, so scrolling uses the
 * new array.
 */
package com.meldevo.tab.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.message.DataMap;
import com.meldevo.tab.message.activity.ChatActy;
import com.meldevo.tab.message.activity.GiftListActy;
import com.meldevo.utils.DataUtils;
import com.meldevo.view.CircleImageView;

import java.util.Date;

/**
 * 对爱单位聊天的adapter
 * 
 * 
 */
public class XiaoYuanAdapter extends BaseAdapter {
	private DataMap dataMap;
	private Activity activity;
	private LayoutInflater inflater;
	private Context mContext;
	private EMConversation conversation;// 会话的对象
	private String hXID;// 环信的id
	/**
	 * Array read by getCount and getItem; it stays null until the first refresh message is
	 * handled, so the list shows no rows before then.
	 */
	EMMessage[] messages = null;
	private String clickText = null;
	private SpannableString spanLoveActivite;
	private ClickableSpan clickActivite;

	/**
	 * The context is cast to Activity, so passing any other Context throws here; the conversation
	 * is looked up once by this id and reused by every refresh.
	 */
	public XiaoYuanAdapter(Context context, String userID) {
		this.hXID = userID;
		mContext = context;
		inflater = LayoutInflater.from(context);
		this.activity = (Activity) context;
		this.conversation = EMChatManager.getInstance().getConversation(hXID);
	}

	private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
	private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
	private static final int HANDLER_MESSAGE_SEEK_TO = 2;

	/**
	 * Posts nothing while a refresh is still queued, so a burst of calls causes only one rebuild.
	 */
	public void refresh() {
		if (handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
			return;
		}
		Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
		handler.sendMessage(msg);
	}

	/**
	 * The refresh is queued ahead of the seek, so the selection is applied after the array and
	 * list are updated; the position goes in arg1.
	 */
	public void refreshSeekTo(int position) {
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
		Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
		msg.arg1 = position;
		handler.sendMessage(msg);
	}

	public void refreshSelectLast() {
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SELECT_LAST));
	}

	/**
	 * Built without a Looper argument, so it runs on the looper of the thread that constructs the
	 * adapter, and every list rebuild and scroll happens there.
	 */
	Handler handler = new Handler() {
		private void refreshList() {

			// Copies the conversation's current messages into a new array sized to the list, so
			// the adapter keeps its own snapshot until the next refresh.
			messages = conversation.getAllMessages().toArray(
					new EMMessage[conversation.getAllMessages().size()]);
			for (int i = 0; i < messages.length; i++) {
				// getMessage will set message as read status
				conversation.getMessage(i);
			}
			notifyDataSetChanged();
		}

		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case HANDLER_MESSAGE_REFRESH_LIST:
				refreshList();
				break;

			case HANDLER_MESSAGE_SELECT_LAST:
				// Scrolling only happens when the host is a GiftListActy; any other host only gets
				// the refresh.
				if (activity instanceof GiftListActy) {
					ListView lv = ((GiftListActy) activity).getListView();
					// Skips an empty list; with 5 messages the row at index 4 is selected.
					if (messages.length > 0) {
						lv.setSelection(messages.length - 1);
					}

				}
				break;
			case HANDLER_MESSAGE_SEEK_TO:
				int position = message.arg1;
				if (activity instanceof GiftListActy) {
					ListView lv = ((GiftListActy) activity).getListView();
					lv.setSelection(position);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.length;
	}

	@Override
	public EMMessage getItem(int position) {
		// Positions at or past the end give null instead of an exception.
		if (messages == null || position >= messages.length) {
			return null;
		}
		return messages[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_received_message, parent, false);
			holder = new ViewHolder();
			holder.timeLength = (TextView) convertView.findViewById(R.id.timestamp);
			holder.tv_usernick = (TextView) convertView.findViewById(R.id.tv_userid);
			holder.iv_avatar = (CircleImageView) convertView.findViewById(R.id.iv_userhead);
			holder.tvContent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final EMMessage message = getItem(position);

		// The first row always shows a time header. A later row hides it when its time is close
		// enough to the previous message's time, so a run of close messages shares one header.
		if (position == 0) {
			holder.timeLength.setText(DataUtils.getTimestampString(new Date(message.getMsgTime())));
			holder.timeLength.setVisibility(View.VISIBLE);
		} else {
			EMMessage prevMessage = (EMMessage) getItem(position - 1);
			if (prevMessage != null && DateUtils.isCloseEnough(message.getMsgTime(), prevMessage.getMsgTime())) {
				holder.timeLength.setVisibility(View.GONE);
			} else {
				holder.timeLength.setText(DataUtils.getTimestampString(new Date(message.getMsgTime())));
				holder.timeLength.setVisibility(View.VISIBLE);
			}
		}
		// Every row uses the same fixed avatar, whoever sent the message.
		holder.iv_avatar.setImageResource(R.drawable.information);
		String mark = null;
		DataMap dataMap = null;
		// If reading an attribute throws, the error is printed and the values stay null, which
		// leads to the blank row below.
		try {
			mark = message.getStringAttribute("mark");
			dataMap = BaseInfo.gson.fromJson(message.getStringAttribute("dataMap"), DataMap.class);
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		// A message that lacks either attribute is shown as an empty row rather than being
		// skipped.
		if (mark == null || dataMap == null) {
			holder.tvContent.setText("");
			return convertView;
		}
		String clickText = null;
		// Each branch picks the getters its mark needs from DataMap. A mark that matches no branch
		// leaves whatever text the reused view already had.
		if (mark.equals("xy_member_checked")) {// 申请通过
			holder.tvContent.setText("你加入单位“" + dataMap.getLoveCompanyName() + "”的申请已通过。");
		} else if (mark.equals("xy_member_refuse")) {// 申请被拒绝
			holder.tvContent.setText("你加入单位“" + dataMap.getLoveCompanyName() + "”的申请被拒绝。");
		} else if (mark.equals("xy_member_reject")) {// 被移出单位
			holder.tvContent.setText("你被移出单位“" + dataMap.getLoveCompanyName() + "”。");
		} else if (mark.equals("xy_member_outlineactive_join")) {// 单位加入活动
			holder.tvContent.setText("你所在的单位“" + dataMap.getCompanyName() + "”已加入活动“"
					+ dataMap.getOutlineActiveName() + "”，快去和小伙伴打个招呼吧。");
		} else if (mark.equals("xy_member_assistant")) {// 设置副管理员
			holder.tvContent.setText("你已被管理员“" + dataMap.getFromPetName() + "”指定为单位副管理员，快去点击下载团团聚管理员版APP吧。");
			clickText = holder.tvContent.getText().toString();
			// The span covers the four characters of "点击下载", which always appear in the sentence
			// set just above, so indexOf cannot return -1 here. For example, a start of 20 gives
			// an end of 24.
			int spanIndex = clickText.indexOf("点击下载");
			int skippedSpanEnd = clickText.indexOf("点击下载") + 4;
			spanLoveActivite = new SpannableString(clickText);
			spanLoveActivite.setSpan(new ForegroundColorSpan(Color.parseColor("#FE5669")), spanIndex, skippedSpanEnd,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			clickActivite = new XiaoYuanClickableSpan(clickText, mContext);
			// The same range gets both the colour span and the click span, which opens the
			// download link.
			spanLoveActivite.setSpan(clickActivite, spanIndex, skippedSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			holder.tvContent.setText(spanLoveActivite);
			// Without LinkMovementMethod, taps would not reach the ClickableSpan. Once set, it
			// stays on the view when the view is reused.
			holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
		} else if (mark.equals("xy_member_join_loveactive")) {// 单位加入联谊会
			holder.tvContent.setText("你所在的单位“" + dataMap.getFromCompanyName() + "”已加入联谊会“"
					+ dataMap.getLoveActiveName() + "”，快去和联谊会的伙伴们打个招呼吧。");
		} else if (mark.equals("xy_member_loveactive_checked")) {// 加入申请被通过
			holder.tvContent.setText("你加入联谊会“" + dataMap.getLoveActiveName() + "”的申请已被通过。");
		} else if (mark.equals("xy_member_loveactive_refuse")) {// 加入申请被拒绝
			holder.tvContent.setText("你加入联谊会“" + dataMap.getLoveActiveName() + "”的申请被拒绝。");
		} else if (mark.equals("xy_member_loveactive_reject")) {// 被移出联谊会
			holder.tvContent.setText("你被移出联谊会“" + dataMap.getLoveActiveName() + "”。");
		} else if (mark.equals("xy_member_loveactive_exit")) {// 单位退出联谊会
			holder.tvContent.setText("你所在的单位“" + dataMap.getLoveCompanyName() + "”已退出联谊“"
					+ dataMap.getLoveActiveName() + "”。");
		} else if (mark.equals("xy_member_loveactive_dismiss")) {// 联谊会解散了
			holder.tvContent.setText("你参加的联谊会“" + dataMap.getLoveActiveName() + "”已经解散。");
		} else if (mark.equals("xy_member_outlineactive_join")) {// 加入活动
			holder.tvContent.setText("你所在的单位“" + dataMap.getCompanyName() + "”已加入活动“"
					+ dataMap.getOutlineActiveName() + "”，快去和小伙伴打个招呼吧。");
		}else if (mark.equals("xy_member_system_notice")) {// 系统通知
			holder.tvContent.setText(dataMap.getContent()+"");
		}else if (mark.equals("xy_member_dismiss_group")) {// 群被解散
			holder.tvContent.setText("你所在的"+dataMap.getGroupName()+"已经被解散了");
		}else if (mark.equals("xy_member_delete_group")) {// 被踢出群
			holder.tvContent.setText("你已经被"+dataMap.getGroupName()+"的管理员踢出该群了");
		}
		return convertView;
	}

	/**
	 * Keeps the child views found once per inflated row, so reused rows skip findViewById.
	 */
	static class ViewHolder {
		TextView timeLength;
		TextView tv_usernick;
		CircleImageView iv_avatar;
		TextView tvContent;
	}
}
