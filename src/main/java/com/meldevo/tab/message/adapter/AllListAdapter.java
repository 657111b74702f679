/*
 * Feeds a list with the messages of one chat conversation, named by hXID, and renders each as a
 * notice built from the JSON in its "dataMap" attribute. The messages array is only replaced on
 * the handler, which refresh, refreshSeekTo and refreshSelectLast feed. The last two queue a
 * rebuild followed by a scroll, so the scroll sees the new data. getView picks the sentence by
 * hXID and loads the sender's avatar. An avatar tap sends a relation query whose reply either
 * starts UserTansprt for that sender or shows the server message.
 */
package com.meldevo.tab.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.JsonSyntaxException;
import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.message.DataMap;
import com.meldevo.info.message.QueryRelationForMessageSingle;
import com.meldevo.tab.lotluck.UserTansprt;
import com.meldevo.tab.message.activity.ChatActy;
import com.meldevo.tab.message.activity.GiftListActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.DataUtils;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;

import java.util.Date;

public class AllListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context mContext;
	/**
	 * Snapshot of the conversation's messages; it stays null, so getCount returns 0, until the
	 * handler's first refresh replaces it.
	 */
	EMMessage[] messages = null;
	private EMConversation conversation;
	private Activity activity;
	/**
	 * Shared by all rows and overwritten in every getView call.
	 */
	private DataMap dataMap;

	private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
	private static final int HANDLER_MESSAGE_SELECT_LAST = 1; 
	private static final int HANDLER_MESSAGE_SEEK_TO = 2; 
	private String hXID;
	private static final int RFMSTPD = 26241;
	/**
	 * Built with no looper argument, so it runs on the looper of the thread that creates the
	 * adapter. Its messages run in the order sent, which lets a rebuild finish before the scroll
	 * queued right after it.
	 */
	Handler handler = new Handler() {
		private void refreshList() {
		// Rebuilds the array from getAllMessages, so rows pick up messages added or removed since
		// the last refresh.
		messages = conversation.getAllMessages().toArray(new EMMessage[conversation.getAllMessages().size()]);
			for (int i=0; i<messages.length; i++ ) {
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
				if (activity instanceof ChatActy) {
					ListView listView = ((GiftListActy) activity).getListView();
						// Skips the scroll on an empty list, where length - 1 would be -1.
						if (messages.length > 0) {
							listView.setSelection(messages.length - 1);
						}
				}
				break;
			case HANDLER_MESSAGE_SEEK_TO:
				// The target row arrives in arg1, set by refreshSeekTo.
				int position = message.arg1;
				if (activity instanceof ChatActy) {
					ListView listView = ((GiftListActy) activity).getListView();
					listView.setSelection(position);
				}
			  
				break;
			default:
				break;
			}
		}
	};

	public AllListAdapter(Context context, String hXID) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		this.conversation = EMChatManager.getInstance().getConversation(hXID);
		// The context must be an Activity; any other Context fails this cast.
		activity = (Activity) context;
		this.hXID = hXID;
	}

	/**
	 * 刷新页面
	 */
	public void refresh() {
		// Coalesces calls: while a rebuild is still queued, further refresh calls add nothing.
		if (!handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
			Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
			handler.sendMessage(msg);
		}
	}
	
	public void refreshSeekTo(int position) {
		// Unlike refresh, this always queues a rebuild and then the seek, so the seek runs against
		// the rebuilt array.
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
		Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
		msg.arg1 = position;
		handler.sendMessage(msg);
	}
	

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.length;
	}

	@Override
	public EMMessage getItem(int position) {
		// Returns null before the first refresh or once position reaches the array's length.
		return messages != null && position < messages.length ? messages[position] : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 刷新列表
	 */
	public void refreshSelectLast() {
		// The same pairing as refreshSeekTo, but the follow-up scroll goes to the last row.
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SELECT_LAST));
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final ViewHolder holder;
		// Inflates and caches the child views only for a new row; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_message_gift_list, parent, false);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.message_rl_tv_username);
			holder.unreadLabel = (CircleImageView) convertView.findViewById(R.id.message_rl_tv_messagenum);
			holder.message = (TextView) convertView.findViewById(R.id.message_rl_tv_usermessage);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.message_rl_civ_userlist);
			holder.msgState = (View) convertView.findViewById(R.id.msg_state);
			holder.list_item_layout = (RelativeLayout) convertView.findViewById( R.id.item_message_hository_list);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		EMMessage message = getItem(position);
		
		try {
		
			// Cleared first, so a parse failure leaves null rather than the previous row's data
			// and sends this row to the fallback below.
			dataMap = null;
			dataMap = BaseInfo.gson.fromJson(message.getStringAttribute("dataMap"),DataMap.class);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		} catch (EaseMobException e1) {
			e1.printStackTrace();
		}
		// Fallback for a message without a usable "dataMap". The listener is removed so a recycled
		// row does not keep another row's click.
		if (dataMap == null) {
			holder.name.setText("");
			holder.message.setText("");
			holder.unreadLabel.setVisibility(View.INVISIBLE);
			holder.avatar.setImageResource(R.drawable.acty_head_male);
			holder.avatar.setOnClickListener(null);
			holder.time.setText(DataUtils.getTimestampString(new Date(message.getMsgTime())));
			return convertView;
		}
		holder.name.setText(dataMap.getFromPetName());
		// Sex "2" picks the female placeholder; any other value picks the male one.
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(dataMap.getFromHeadFilePath()), holder.avatar,dataMap.getFromSex().equals("2")?R.drawable.acty_head_female:R.drawable.acty_head_male);
		
		// hXID chooses between the gift, follow and poke sentences; for any other id neither the
		// text nor the icon is set here.
		if(hXID.equals("mg_receive_gift")){
			SpannableString msp = new SpannableString(dataMap.getFromPetName()+"刚刚送了你一份"+dataMap.getGiftName());
			holder.unreadLabel.setVisibility(View.VISIBLE);
			// The red span starts after the sender name plus the 7 characters of the fixed phrase,
			// so it covers just the gift name. For a 3-letter name it runs from index 10 to the
			// end.
			msp.setSpan(new ForegroundColorSpan(0xffff0000),dataMap.getFromPetName().length()+7, msp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.message.setText(msp);
			BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(dataMap.getGiftUrl()), holder.unreadLabel,R.drawable.circlecheckbox);
		} else if (hXID.equals("mg_member_focused")){
			holder.unreadLabel.setVisibility(View.INVISIBLE);
			holder.message.setText(dataMap.getFromPetName()+"对你有好感,关注你了。");
		} else if (hXID.equals("mg_member_clickother")){
			holder.unreadLabel.setVisibility(View.INVISIBLE);
			holder.message.setText(dataMap.getFromPetName()+"刚刚戳了你一下。");
		}
		// 保留本行的数据,点击时不受其他行刷新影响
		final DataMap itemDataMap = dataMap;
		holder.avatar.setOnClickListener(new View.OnClickListener() {
			
			// Each listener owns its own request and Handler, so a reply is tied to the member of
			// the row that was tapped.
			QueryRelationForMessageSingle queryRelationForMessageSingle = new QueryRelationForMessageSingle();
			@Override
			public void onClick(View v) {
				 queryRelationForMessageSingle.toMemberId =itemDataMap.getFromMemberId();
				 HttpApi.getInstance().doActionWithMsg(queryRelationForMessageSingle, mhandler, RFMSTPD);
			}
			Handler mhandler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case RFMSTPD:
						// Result "0" starts UserTansprt for the sender's member id; any other
						// result shows the server's message.
						if ("0".equals(queryRelationForMessageSingle.requestResult()) ){
							UserTansprt userTansprt = new UserTansprt(mContext,
									itemDataMap.getFromMemberId());
							userTansprt.start();
						} else {
							CustomToast.showToast(mContext, queryRelationForMessageSingle.getMessage());
						}
						break;
					}
				}
			};
		});
			// Rows with parsed data get their timestamp set the same way as the fallback path.
			holder.time.setText(DataUtils.getTimestampString(new Date(message.getMsgTime())));
		return convertView;
	}

	static class ViewHolder {
		TextView name;
		RelativeLayout list_item_layout;
		TextView time;
		TextView message;
		CircleImageView unreadLabel;
		CircleImageView avatar;
		View msgState;
	}

}
