/*
 * Shows the messages of one chat conversation, named by the "HXID" intent extra, and lets the user
 * delete all of them. initView marks the conversation read and tops up its in-memory history from
 * the local database. It then binds a XiaoYuanAdapter for the same id and wires the delete button
 * to a confirmation dialog. onResume asks the adapter to redraw each time the screen comes back to
 * the front.
 */
package com.meldevo.tab.message.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.meldevo.R;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.message.adapter.XiaoYuanAdapter;
import com.meldevo.utils.CustomToast;

import java.util.List;

public class XiaoyuanActy extends BaseActy {
	private String HXID;
	private XiaoYuanAdapter adapter;
	private EMConversation conversation;
	private final int pagesize = 20;
	private RelativeLayout deleteAllMsg;
	private ListView listViewXY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_xiaoyuan);
		initView();
	}

	private void initView() {
		HXID = getIntent().getStringExtra("HXID");
		conversation = EMChatManager.getInstance().getConversation(HXID);
		// The unread count is cleared as soon as the screen opens, so the conversation counts as
		// read while it is shown.
		conversation.resetUnreadMsgCount();
		List<EMMessage> msgs = conversation.getAllMessages();
		int msgCount = msgs != null ? msgs.size() : 0;
		// Loads a page of older messages only when the store holds more than memory and fewer than
		// a page is loaded. With 5 of 50 loaded, 5 < 50 and 5 < 20, so up to 20 more are read,
		// anchored on the first loaded message's id, or on null when none is loaded.
		if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
			String msgId = null;
			if (msgs != null && msgs.size() > 0) {
				msgId = msgs.get(0).getMsgId();
			}
			conversation.loadMoreGroupMsgFromDB(msgId, pagesize);
		}
		deleteAllMsg = (RelativeLayout) findViewById(R.id.xiaoyuan_delete_all);

		listViewXY = (ListView) findViewById(R.id.list_xiaoyuan_message);
		adapter = new XiaoYuanAdapter(XiaoyuanActy.this, HXID);
		listViewXY.setAdapter(adapter);
		// 调用此方法,显示最新消息
		adapter.refreshSelectLast();
		listViewXY.setSelection(130);
		deleteAllMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With an empty list the dialog is skipped and a toast says there is nothing left
				// to delete.
				if (adapter.getCount() != 0) {
					final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
					dlg.show();
					Window window = dlg.getWindow();
					// 设置窗口的内容页面
					window.setContentView(R.layout.dlg_show_message);
					((TextView) window.findViewById(R.id.tv_all_message)).setText("您确定要删除所有的消息吗？");
					((TextView) window.findViewById(R.id.usdl_tv_confirm)).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dlg.dismiss();
							// Each row's message is removed from the conversation by its id; the
							// read mark and the redraw follow once, after the loop.
							for (int i = 0; i < adapter.getCount(); i++) {
								EMMessage deleteMsg = adapter.getItem(i);
								conversation.removeMessage(deleteMsg.getMsgId());
								adapter.refreshSeekTo(adapter.getCount() - 1);
							}
							conversation.markAllMessagesAsRead();
							adapter.notifyDataSetChanged();

						}
					});

					((TextView) window.findViewById(R.id.usdl_tv_cancel)).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dlg.dismiss();
						}
					});
				} else {
					CustomToast.showToast(XiaoyuanActy.this, "没有东西啦!");
				}

			}
		});
	}

	public void back(View v) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	private void refreshUI() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.refresh();
			}
		});
	}
}
