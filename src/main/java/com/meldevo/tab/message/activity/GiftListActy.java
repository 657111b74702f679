/*
 * Lists the messages of one system conversation, chosen by the HXID extra, and clears its unread
 * count on open. If fewer than a page of 20 messages is in memory, more are loaded from the local
 * database before the list is bound to AllListAdapter. Tapping a row parses the message's
 * "dataMap" JSON attribute and opens a single chat with its sender. A long press deletes one
 * message through a dialog, and the delete-all button removes every message after a confirmation
 * dialog.
 */
package com.meldevo.tab.message.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.JsonSyntaxException;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.message.DataMap;
import com.meldevo.info.message.MemberGift;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.message.ChatUtils;
import com.meldevo.tab.message.adapter.AllListAdapter;
import com.meldevo.utils.CustomToast;

import java.util.List;

/**
 * 描述：礼物列表<br>
 */
public class GiftListActy extends BaseActy {
	private ListView listView;
	private EMConversation conversation;
	private List<MemberGift> listData;
	private Context mContext;
	/**
	 * Number of messages requested in the single database load made on open.
	 */
	private final int pagesize = 20;
	private AllListAdapter adapter;
	private TextView listTitle;
	private RelativeLayout deleteAll;
	/**
	 * Conversation id from the intent. It picks the title, names the conversation and is passed to
	 * the adapter.
	 */
	private String HXID;
	private DataMap dataMap;
	public static String fromMemberId;
	public static String fromHeadFilePath;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.atcy_giftlist);
		mContext = this;
		initView();
	}

	private void initView() {
		HXID = getIntent().getStringExtra("HXID");
		listTitle = (TextView) findViewById(R.id.list_title);
		deleteAll = (RelativeLayout) findViewById(R.id.list_deleteall);
		// equals is called on HXID, so the intent must carry it. An id other than the three listed
		// keeps the layout's own title.
		if (HXID.equals("mg_receive_gift")) {
			listTitle.setText("礼物");
		} else if (HXID.equals("mg_member_focused")) {
			listTitle.setText("关注");
		} else if (HXID.equals("mg_member_clickother")) {
			listTitle.setText("戳一下");
		}

		conversation = EMChatManager.getInstance().getConversation(HXID);
		conversation.resetUnreadMsgCount();
		List<EMMessage> msgs = conversation.getAllMessages();
		// 已加载的消息不足一页时，从数据库多加载一些
		int size = msgs != null ? msgs.size() : 0;
		// Example: with 5 messages in memory and 40 stored, both 5 < 40 and 5 < 20 hold, so up to
		// 20 more are loaded. With 25 in memory, nothing is loaded.
		if (size < conversation.getAllMsgCount() && size < pagesize) {
			// The id of the first loaded message serves as the load anchor. When nothing is in
			// memory, null is passed.
			String msgId = null;
			if (msgs != null && msgs.size() > 0) {
				msgId = msgs.get(0).getMsgId();
			}
			conversation.loadMoreMsgFromDB(msgId, pagesize);
		}
		listView = (ListView) findViewById(R.id.list_listview);
		adapter = new AllListAdapter(mContext, HXID);
		listView.setAdapter(adapter);
		
		adapter.refreshSelectLast();
		listView.setSelection(130);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long arg3) {
				EMMessage lastmsg = adapter.getItem(position);
				String dataMapStr;
				// dataMap starts null, so a missing attribute or malformed JSON (both only logged)
				// ends the tap without opening a chat.
				DataMap dataMap=null;
				try {
					dataMapStr = lastmsg.getStringAttribute("dataMap");
					dataMap = BaseInfo.gson.fromJson(dataMapStr, DataMap.class);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				} catch (EaseMobException e) {
					e.printStackTrace();
				}
				if (dataMap == null) {
					return;
				}
				// The sender's member id, sex, head image and pet name from the payload identify
				// the chat partner.
				ChatUtils chatUtils = new ChatUtils(mContext, dataMap.getFromMemberId(), 
						dataMap.getFromSex(), dataMap.getFromHeadFilePath(), dataMap.getFromPetName(), "0");
				chatUtils.startSingleChat();
				
			}
		});

		deleteAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty adapter gets a toast instead of the dialog.
				if (adapter.getCount() != 0) {
					final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
					dlg.show();
					
					// The custom layout is set after show(), so it replaces the dialog's default
					// content.
					Window window = dlg.getWindow();
					window.setContentView(R.layout.dlg_show_message);
					TextView title = (TextView) window.findViewById(R.id.tv_all_message);
					title.setText("您确定要删除所有的消息吗？");
					TextView usdl_tv_confirm = (TextView) window.findViewById(R.id.usdl_tv_confirm);
					usdl_tv_confirm.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dlg.dismiss();
							
							// Each message is removed from the conversation by id, with the
							// adapter refreshed after every removal. Afterwards the conversation
							// is marked read and the list redrawn.
							for (int i = 0; i < adapter.getCount(); i++) {
								EMMessage lastmsg = adapter.getItem(i);
								String msgId = lastmsg.getMsgId();
								conversation.removeMessage(msgId);
								
								adapter.refreshSeekTo(adapter.getCount() - 1);
							}
							conversation.markAllMessagesAsRead();

							adapter.notifyDataSetChanged();
						}
					});
					TextView usdl_tv_cancel = (TextView) window.findViewById(R.id.usdl_tv_cancel);
					usdl_tv_cancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dlg.dismiss();
						}
					});
				}else{
					CustomToast.showToast(GiftListActy.this, "没有东西啦!");
				}
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View v,
					final int position, long arg3) {
				// The long-press dialog offers one delete action for the pressed row. position is
				// final so the inner listener can use it.
				final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
				dlg.show();
				
				Window window = dlg.getWindow();
				window.setContentView(R.layout.context_menu_for_location);
				TextView delete = (TextView) window.findViewById(R.id.delete_message);
				delete.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dlg.dismiss();
						
						EMMessage lastmsg = adapter.getItem(position);
						conversation.getMessage(lastmsg.getMsgId());
						String msgId = lastmsg.getMsgId();
						conversation.removeMessage(msgId);
						
						adapter.refreshSeekTo(adapter.getCount() - 1);
						adapter.notifyDataSetChanged();
					}
				});
				// Returning true consumes the long press, so the normal item click does not
				// run when the finger lifts.
				return true;
			}
			
		});
	}

	public ListView getListView() {
		return listView;
	}

	/**
	 * Layout click handler that closes the screen.
	 */
	public void back(View v) {
		finish();
	}
}
