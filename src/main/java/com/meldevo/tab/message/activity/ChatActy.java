/*
 * Runs a chat screen on the chat SDK. onCreate sets the layout from getLayoutId(), then calls
 * initChat and then initView. That order matters because initView opens the conversation by
 * toChatUsername, which initChat sets. sendText adds each message to the local conversation before
 * the SDK sends it. SDK callbacks and new-message events redraw through refreshOnUiThread, and
 * events are listened to only between onResume and onPause. The blacklist reply stays in
 * isChatBlackInfo and is checked again on every send.
 */
package com.meldevo.tab.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.message.IsChatBlackInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.message.adapter.ExpressionPagerAdapter;
import com.meldevo.tab.message.adapter.MessageAdapter;
import com.meldevo.tab.message.adapter.TExpressionAdapter;
import com.meldevo.tab.message.utils.SmileUtils;
import com.meldevo.tab.message.widget.ExpandGridView;
import com.meldevo.tab.message.widget.PasteEditText;
import com.meldevo.utils.CustomToast;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊界面（由 ChatUtils 打开）。Intent extra：fromMemberId、fromSex、fromHeadFilePath、nickName 是对方的会员资料，
 * fromHXId 是对方的环信ID（会话和收件人），ordername 是对方的编号（没有昵称时作标题）。
 * <p>
 * 发出的消息带扩展属性：memberId/sex/headFilePath/petName 是对方的资料，fromMemberId/fromSex/fromHeadFilePath/nickName
 * 是自己的资料（MessageFragment 按这些属性打开会话）。打开时向服务器查一次双方是否有拉黑关系，有则提示并且不能发送。
 * 标题栏右边"举报"打开 ReportActy。界面在前台时收到新消息就重新显示会话。
 * <p>
 * 群聊（ChatGroupActy）和聊天室（ChatRoomActy）继承本类，换掉 getLayoutId、initChat 和 setMessageAttributes。
 */
public class ChatActy extends BaseActy implements EMEventListener {
	/**
	 * Message code for the blacklist reply handled in handleMessaged.
	 */
	private static final int CHECK_BLACK = 7301;
	private static final String BLACK_TIP = "你们之间有拉黑关系，不能发送消息";

	private ListView listView;
	private PasteEditText editText;
	private MessageAdapter adapter;
	private EMConversation conversation;
	/** 会话对象：对方的环信ID，或群、聊天室的ID */
	protected String toChatUsername;
	/**
	 * Stamped onto every sent message; subclasses may change it before sending.
	 */
	protected EMMessage.ChatType chatType = EMMessage.ChatType.Chat;

	private String fromMemberId;
	private IsChatBlackInfo isChatBlackInfo = new IsChatBlackInfo();
	private View emoticonsNormal;
	private View emoticonsChecked;
	private View faceContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.back.setOnClickListener(this);
		initChat();
		initView();
	}

	protected int getLayoutId() {
		return R.layout.acty_chat;
	}

	/**
	 * 读取对方资料，设置标题和"举报"按钮，并查询拉黑关系。
	 */
	protected void initChat() {
		Intent intent = getIntent();
		fromMemberId = intent.getStringExtra("fromMemberId");
		toChatUsername = intent.getStringExtra("fromHXId");
		String nickName = intent.getStringExtra("nickName");
		// An empty or missing nickName falls back to the ordername extra for the title.
		titleBar.setTitleText(TextUtils.isEmpty(nickName) ? intent.getStringExtra("ordername") : nickName);
		titleBar.rightBtn.setVisibility(View.VISIBLE);
		titleBar.rightBtn.setText("举报");
		titleBar.rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ChatActy.this, ReportActy.class).putExtra("toId", fromMemberId));
			}
		});
		// Set before the request is posted, since handleMessaged and sendText read the reply from
		// this same object.
		isChatBlackInfo.black_memberId = fromMemberId;
		HttpApi.getInstance().doActionWithMsg(isChatBlackInfo, mHandler, CHECK_BLACK);
	}

	private void initView() {
		// Needs toChatUsername from initChat; this one conversation object is shared with
		// MessageAdapter and receives the sent messages.
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		listView = (ListView) findViewById(R.id.list);
		adapter = new MessageAdapter(this, conversation);
		listView.setAdapter(adapter);
		editText = (PasteEditText) findViewById(R.id.et_sendmessage);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendText(editText.getText().toString());
			}
		});
		emoticonsNormal = findViewById(R.id.iv_emoticons_normal);
		emoticonsChecked = findViewById(R.id.iv_emoticons_checked);
		faceContainer = findViewById(R.id.ll_face_container);
		emoticonsNormal.setOnClickListener(this);
		emoticonsChecked.setOnClickListener(this);
		List<View> pages = new ArrayList<View>();
		// Page one holds ee_1 to ee_20 plus a delete key (21 cells), and page two holds ee_21 to
		// ee_35 plus a delete key (16 cells).
		pages.add(getGridChildView(1, 20));
		pages.add(getGridChildView(21, 35));
		((ViewPager) findViewById(R.id.vPager)).setAdapter(new ExpressionPagerAdapter(pages));
		refreshList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws on return to show messages that arrived while paused, then listens for events
		// only while in the foreground.
		refreshList();
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
	}

	@Override
	protected void onPause() {
		EMChatManager.getInstance().unregisterEventListener(this);
		super.onPause();
	}

	/** 收到新消息（聊天SDK的线程上），到主线程重新显示 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		refreshOnUiThread();
	}

	/** 重新显示会话里的消息（都标为已读），停在最后一条 */
	private void refreshList() {
		adapter.refresh();
		// Jumps to the last row: with 5 messages, that is position 4.
		listView.setSelection(adapter.getCount() - 1);
	}

	@Override
	public void onClick(View v) {
		// BaseActy.onClick runs first, then the emoticon toggles.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_emoticons_normal: // 显示表情
			// The two icons swap and the panel follows, so only one icon shows at a time.
			emoticonsNormal.setVisibility(View.GONE);
			emoticonsChecked.setVisibility(View.VISIBLE);
			faceContainer.setVisibility(View.VISIBLE);
			break;
		case R.id.iv_emoticons_checked: // 收起表情
			emoticonsNormal.setVisibility(View.VISIBLE);
			emoticonsChecked.setVisibility(View.GONE);
			faceContainer.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void handleMessaged(Message msg) {
		if (msg.what == CHECK_BLACK) {
			// A failed lookup shows the server message, or "网络异常" when there is none.
			if (!"0".equals(isChatBlackInfo.requestResult())) {
				CustomToast.showToast(mContext, TextUtils.isEmpty(isChatBlackInfo.getMessage()) ? "网络异常" : isChatBlackInfo.getMessage());
			} else if ("1".equals(isChatBlackInfo.getIsBlack())) {
				CustomToast.showToast(mContext, BLACK_TIP);
			}
		}
		super.handleMessaged(msg);
	}

	/**
	 * 发送文字消息：先放进会话显示，再交给聊天服务器；空消息和有拉黑关系时不发。
	 */
	private void sendText(String content) {
		// Only empty text is refused; text of only spaces is sent as is, because it is not
		// trimmed.
		if (content.length() == 0) {
			CustomToast.showToast(mContext, "不能发送空消息");
			return;
		}
		if ("1".equals(isChatBlackInfo.getIsBlack())) {
			CustomToast.showToast(mContext, BLACK_TIP);
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setChatType(chatType);
		message.addBody(new TextMessageBody(content));
		message.setReceipt(toChatUsername);
		// Attributes are set before addMessage, so the same message object the list shows already
		// carries them.
		setMessageAttributes(message);
		// Added locally first so the message shows at once; refreshList below redraws before any
		// SDK callback.
		conversation.addMessage(message);
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				refreshOnUiThread();
			}

			@Override
			public void onError(int code, String error) {
				// Callbacks may arrive off the UI thread, so both the redraw and the toast are
				// posted with runOnUiThread.
				refreshOnUiThread();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						CustomToast.showToast(ChatActy.this, "发送失败");
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		// Clears the input only after the message is handed to the SDK; a refused message stays in
		// the box.
		editText.setText("");
		refreshList();
	}

	private void refreshOnUiThread() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshList();
			}
		});
	}

	/**
	 * 单聊消息的扩展属性：对方的资料和自己的资料。
	 */
	protected void setMessageAttributes(EMMessage message) {
		Intent intent = getIntent();
		// These four keys hold the peer's data, while status and ordernumber hold this user's, and
		// setSenderAttributes adds this user's from-prefixed keys.
		message.setAttribute("memberId", fromMemberId);
		message.setAttribute("sex", intent.getStringExtra("fromSex"));
		message.setAttribute("headFilePath", intent.getStringExtra("fromHeadFilePath"));
		message.setAttribute("petName", intent.getStringExtra("nickName"));
		message.setAttribute("status", BaseInfo.mPersonalInfo.getStatus());
		setSenderAttributes(message);
		message.setAttribute("ordernumber", BaseInfo.mPersonalInfo.getOrdernumber());
	}

	/** 自己的资料：fromMemberId、fromSex、fromHeadFilePath、nickName */
	protected void setSenderAttributes(EMMessage message) {
		message.setAttribute("fromMemberId", BaseInfo.mPersonalInfo.getId());
		message.setAttribute("fromSex", BaseInfo.mPersonalInfo.getSex());
		// A missing picFile sends a null head path instead of throwing.
		message.setAttribute("fromHeadFilePath",
				BaseInfo.mPersonalInfo.getPicFile() == null ? null : BaseInfo.mPersonalInfo.getPicFile().getHeadFilePath());
		message.setAttribute("nickName", BaseInfo.mPersonalInfo.getPetName());
	}

	/**
	 * 一页表情（资源名 ee_first…ee_last），最后一格是删除键。
	 */
	private View getGridChildView(int first, int last) {
		View view = View.inflate(this, R.layout.expression_gridview, null);
		ExpandGridView gridView = (ExpandGridView) view.findViewById(R.id.msg_gridview);
		List<String> names = new ArrayList<String>();
		// Inclusive on both ends, so the names run from ee_first through ee_last.
		for (int i = first; i <= last; i++) {
			names.add("ee_" + i);
		}
		names.add("delete_expression");
		final TExpressionAdapter expressionAdapter = new TExpressionAdapter(this, 1, names);
		gridView.setAdapter(expressionAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String filename = expressionAdapter.getItem(position);
				// Every other cell holds an emoticon resource name, which is looked up as a
				// SmileUtils field.
				if (!"delete_expression".equals(filename)) {
					try {
						// SmileUtils has a public static field of that name holding the emoticon's code.
						String code = (String) SmileUtils.class.getField(filename).get(null);
						editText.append(SmileUtils.getSmiledText(ChatActy.this, code));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					deleteBeforeCursor();
				}
			}
		});
		return view;
	}

	/** 删除光标前的一个字，光标前是表情代码时删除整个代码 */
	private void deleteBeforeCursor() {
		int end = editText.getSelectionStart();
		// 0 means the cursor is at the start and -1 that there is no selection; in both cases
		// nothing is deleted.
		if (end <= 0) {
			return;
		}
		String before = editText.getText().toString().substring(0, end);
		int start = before.lastIndexOf("[");
		// Only the text from the last "[" to the cursor is tested, and it must be a whole
		// SmileUtils key; otherwise one character goes. For example, before = "ab[c", where "[c"
		// is not a key, deletes just "c".
		if (start == -1 || !SmileUtils.containsKey(before.substring(start))) {
			start = end - 1;
		}
		// delete(start, end) removes the half-open range, so an emoticon code of n characters
		// ending at the cursor goes in one call.
		editText.getEditableText().delete(start, end);
	}
}
