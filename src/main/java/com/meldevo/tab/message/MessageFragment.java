package com.meldevo.tab.message;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.exceptions.EaseMobException;
import com.meldevo.R;
import com.meldevo.MeldeVoApp;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.message.GetMemberFocusCount;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.message.activity.GiftListActy;
import com.meldevo.tab.message.activity.LikeMeActivity;
import com.meldevo.tab.message.activity.MeLikeActivity;
import com.meldevo.tab.message.activity.XiaoyuanActy;
import com.meldevo.tab.message.adapter.ChatAllHistoryAdapter;
import com.meldevo.tab.message.db.InviteMessgeDao;
import com.meldevo.tab.message.domain.User;
import com.meldevo.tab.message.groupchat.GroupChatListActy;
import com.meldevo.tab.message.groupchat.GroupPickContactsActy;
import com.meldevo.tab.message.utils.UserUtils;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class MessageFragment extends Fragment implements View.OnClickListener{
	private View view;
	private ChatAllHistoryAdapter adapter;
	private TextView likemesctvnum; // 喜欢我我的数字
	private TextView scmyliketvnum; // 我喜欢的数字
	private TextView likemesctvaddnum; // 通讯录朋友我的数字
	private TextView groupChatTvnum; // 群聊的未读消息数
	private static final int GETLIKEME = 71657030;
	private RelativeLayout Blacklist;
	public static PopupWindow popupWindow;
	private RelativeLayout scmylike;// 我喜欢的
	private RelativeLayout likemesc; // 喜欢我的
	private ListView chathoistorylist;// 聊天消息
	private RelativeLayout groupChat;
	private RelativeLayout rlGroupS; // 群聊（现在群选）
	private List<EMConversation> conversationList = new ArrayList<EMConversation>();
	GetMemberFocusCount memberFocusCount = new GetMemberFocusCount();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressWarnings("static-access")
	private void sendRequest() {
		if(BaseInfo.mylike==null){ // 如果全局变量为空，new一个新的实例
			BaseInfo.mylike = new HashMap();
		}
		if(BaseInfo.likeme==null){
			BaseInfo.likeme=new HashMap();
		}
		initView();// 初始化
		getData();
	}
	private void getData(){
		HttpApi.getInstance().doActionWithMsg(memberFocusCount,
				mHandler, GETLIKEME);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_message, container, false);
		chathoistorylist=(ListView)view.findViewById(R.id.message_lvisv_chathoistory);
		//添加列表头部视图
		View layout=inflater.inflate(R.layout.message_group_gather, null);
		chathoistorylist.addHeaderView(layout);
		initHeaderView(layout);
		// 开始获取未读消息数量网络请求
		sendRequest();
		return view;
	}

	private void initHeaderView(View layout) {
		scmylike = (RelativeLayout) layout.findViewById(R.id.message_rl_mylike);
		scmyliketvnum = (TextView) layout
				.findViewById(R.id.message_rl_mylike_tv_num);
		likemesc = (RelativeLayout) 
				layout.findViewById(R.id.message_rl_likeme);
		likemesctvnum=(TextView)layout.findViewById(R.id.message_rl_likeme_tv_num);
		likemesctvaddnum = (TextView) 
				layout.findViewById(R.id.message_rl_likeme_tv_numadd);
		rlGroupS = (RelativeLayout) layout.findViewById(R.id.rl_msg_group);
		groupChatTvnum = (TextView) layout
				.findViewById(R.id.msg_group_addnum);
		
		scmylike.setOnClickListener(this);
		likemesc.setOnClickListener(this);
		rlGroupS.setOnClickListener(this);
	}

	private void initView() {
		Blacklist = (RelativeLayout) view.findViewById(R.id.container_remove);
		Blacklist.setOnClickListener(this);

		conversationList.clear();
		conversationList.addAll(loadConversationsWithRecentChat());
		// 聊天记录列表
		chathoistorylist = (ListView) view
				.findViewById(R.id.message_lvisv_chathoistory);
		adapter = new ChatAllHistoryAdapter(getActivity(), 1,
				conversationList);
		chathoistorylist.setAdapter(adapter);
		for (int i = 0; i < loadChatRoom().size(); i++) {
			loadChatRoom().get(i).markMessageAsRead(loadChatRoom().get(i).getMessage(0).getMsgId());
		}

		// 设置item点击跳转事件
		chathoistorylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				EMConversation conversation = adapter.getItem(position - 1);
				String username = conversation.getUserName();
				if (username.equals(MeldeVoApp.getInstance().getUserName()))
					Toast.makeText(getActivity(), "不能和自己聊天", 0).show();
				else {
					Intent intent ;
					// 如果是收礼或查看群主未读信息，直接进入礼物界面
					if (username.equals("mg_receive_gift")
							|| username.equals("mg_member_focused")
							|| username.equals("mg_member_clickother")) {
						intent = new Intent(getActivity(), GiftListActy.class);
						intent.putExtra("HXID", username);
						startActivity(intent);
					} else if(username.equals("mg_xiaoyuan")){
						intent = new Intent(getActivity(),XiaoyuanActy.class);
						intent.putExtra("HXID", username);
						startActivity(intent);
					} else{
						// 正常进入聊天详情界面
						ProgressDialogUtil.startProgressBar(getActivity(), "");
						User user = UserUtils.getUserInfo(username);
						ChatUtils chatUtils = null;

						if (user.getStatus() == null
								|| user.getStatus().equals("")) {
							user.setStatus("0");

						}
						if (user.getFromMemberId() != null) {
							// 从筛选用户进入
							chatUtils = new ChatUtils(getActivity(), user.getFromMemberId(),
									user.getFromSex(),
									user.getFromHeadFilePath(),
									user.getNickName(), user.getStatus());
						} else {
							String tempfromSex = "";
							String tempfromHeadFilePath = "";
							String tempname = "";
							String tempMemberId = "";
							try {
								// 如果来自我，1.点开别人 2.点开自己
								tempMemberId = conversation.getAllMessages().get(0).getStringAttribute("memberId");
								if(!(tempMemberId.equals(BaseInfo.mPersonalInfo.getId()))) {
									tempfromSex = conversation.getAllMessages().get(0).getStringAttribute("sex");
									tempfromHeadFilePath = conversation.getAllMessages().get(0).getStringAttribute("headFilePath");
									tempname =conversation.getAllMessages().get(0).getStringAttribute("petName");
								}else {
									//获取to人的信息
									tempMemberId  = conversation.getAllMessages().get(0).getStringAttribute("fromMemberId");
									tempfromSex = conversation.getAllMessages().get(0).getStringAttribute("fromSex");
									tempfromHeadFilePath = conversation.getAllMessages().get(0).getStringAttribute("fromHeadFilePath");
									tempname = conversation.getAllMessages().get(0).getStringAttribute("nickName");
								}
								try {
									conversation.getAllMessages().get(0).getStringAttribute("status");
								}catch(Exception e) {

								}
								chatUtils = new ChatUtils(getActivity(), tempMemberId,
										tempfromSex,
										tempfromHeadFilePath,
										tempname, "0");
							} catch (EaseMobException e) {
								e.printStackTrace();
							}
						}
						// 启动聊天
						chatUtils.startSingleChat();
					}
					conversation.markAllMessagesAsRead();
				}
			}
		});
		// 长按删除，显示dialog
		chathoistorylist
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> arg0,
							View v, final int position, long arg3) {
						// 列表头部不是会话
						if (position < 1) {
							return false;
						}
						final AlertDialog dlg = new AlertDialog.Builder(
								getActivity()).create();
						dlg.show();
						Window window = dlg.getWindow();
						// 设置窗口里的内容,编辑框,按钮
						window.setContentView(R.layout.context_menu_for_location);
						TextView deletemsg = (TextView) window
								.findViewById(R.id.delete_message);
						deletemsg
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										dlg.dismiss();
										// 删除相关会话，包括存储的聊天记录
										EMConversation tobeDeleteCons = adapter
												.getItem(position - 1);
										EMChatManager.getInstance()
												.deleteConversation(
														tobeDeleteCons
																.getUserName(),
														tobeDeleteCons
																.isGroup(),
														true);
										InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(
												getActivity());
										inviteMessgeDao
												.deleteMessage(tobeDeleteCons
														.getUserName());
										adapter.remove(tobeDeleteCons);
										adapter.notifyDataSetChanged();
										// 更新消息未读数
										((MainActy) getActivity()).updateUnreadLabel();
									}
								});
						return true;
					}
				});
		registerForContextMenu(chathoistorylist);
	}

	private void data(int focus, int funs) {
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (funs > 0) {
					likemesctvnum.setVisibility(View.VISIBLE);
					likemesctvnum.setText(String.valueOf(funs));
				} else {
					likemesctvnum.setVisibility(View.GONE);
				}
				if (focus > 0) {
					scmyliketvnum.setVisibility(View.VISIBLE);
					scmyliketvnum.setText(String.valueOf(focus));
				} else {
					scmyliketvnum.setVisibility(View.GONE);
				}
			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			refreshUI();
		} else if (requestCode == 200) {
			refreshUI();
		} else if (requestCode == 300) {
			refreshUI();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.container_remove:// 显示选项
			showSelects();
			break;
		case R.id.message_rl_mylike:// 我喜欢的
			intent = new Intent(getActivity(), MeLikeActivity.class);
			intent.putExtra("focus", memberFocusCount.getMyFocus());
			startActivityForResult(intent, 100);

			break;
		case R.id.message_rl_likeme:// 喜欢我的
			intent = new Intent(getActivity(), LikeMeActivity.class);
			intent.putExtra("funs", memberFocusCount.getMyFuns());
			startActivityForResult(intent, 200);
			break;
		case R.id.rl_msg_group:
			intent = new Intent(getActivity(), GroupChatListActy.class);
			startActivityForResult(intent, 100);
			break;
		case R.id.psls_hight_group:
			// 跳转到发起群聊界面
			startActivity(new Intent(getActivity(), GroupPickContactsActy.class));
			break;
		}
	}

	public void refreshUI() {
		MainActy.mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refresh();
			}
		});
	}

	private void refresh() {
		if (BaseInfo.likeme.size() > 0) {
			int m = BaseInfo.likeme.size();
			likemesctvnum.setVisibility(View.VISIBLE);
			likemesctvnum.setText(String.valueOf(m));
		}
		if (BaseInfo.mylike.size() > 0) {
			int n = BaseInfo.mylike.size();
			scmyliketvnum.setVisibility(View.VISIBLE);
			scmyliketvnum.setText(String.valueOf(n));
		}
		int groupChatNum = 0;
		for (int i = 0; i < loadGroupChat().size(); i++) {
			groupChatNum += loadGroupChat().get(i).getUnreadMsgCount();
		}
		if(groupChatNum == 0){
			groupChatTvnum.setVisibility(View.GONE);
		}else{
			groupChatTvnum.setVisibility(View.VISIBLE);
			groupChatTvnum.setText(String.valueOf(groupChatNum));
		}
		conversationList.clear();
		conversationList.addAll(loadConversationsWithRecentChat());
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 刷新申请与通知消息数
	 */
	public void updateUnreadAddressLable() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int count = getUnreadAddressCountTotal();
				if (count > 0) {
					// 显示好友申请的红点
					likemesctvaddnum.setText(String.valueOf(count));
					likemesctvaddnum.setVisibility(View.VISIBLE);
				} else {
					likemesctvaddnum.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	/**
	 * 获取未读申请与通知消息
	 * 
	 * @return 未读数
	 */
	public int getUnreadAddressCountTotal() {
		int unreadAddressCountTotal = 0;
		if (MeldeVoApp.getInstance().getContactList()
				.get(Constant.NEW_FRIENDS_USERNAME) != null)
			unreadAddressCountTotal = MeldeVoApp.getInstance()
					.getContactList().get(Constant.NEW_FRIENDS_USERNAME)
					.getUnreadMsgCount();
		return unreadAddressCountTotal;
	}

	@Override
	public void onResume() {
		getData(); // 刷新
		refresh();
		super.onResume();
	}

	private boolean hidden = false;
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETLIKEME:
				if ("0".equals(memberFocusCount.requestResult())) {
					data(memberFocusCount.getMyFocus(),
							memberFocusCount.getMyFuns());
				} else {
					CustomToast.showToast(
							getActivity(),
							TextUtils.isEmpty(memberFocusCount.getMessage()) ? "网络异常"
									: memberFocusCount.getMessage());
				}
				ProgressDialogUtil.stopProgressBar();
				break;
			}
		}
	};

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		if (!hidden) {
			refresh();
		}
	}

	/**
	 * 获取所有会话
	 *
	 * @return 按最后消息时间排序的会话
	 */
	private List<EMConversation> loadConversationsWithRecentChat() {
		// 获取所有会话，包括陌生人
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		// 过滤掉messages size为0的conversation
		// 先记下每个会话最后一条消息的时间，再按该时间排序
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				if (conversation.getAllMessages().size() != 0) {
					if(!conversation.getUserName().equals("mg_admin_invite_loveactive") 
							&& !conversation.getUserName().equals("mg_member_admin_invite_outlineactive")
							&& conversation.getType() != EMConversation.EMConversationType.ChatRoom
							&& conversation.getType() != EMConversation.EMConversationType.GroupChat) {//聊天室类型的会话隐藏 群聊类型隐藏
					sortList.add(new Pair<Long, EMConversation>(conversation
							.getLastMessage().getMsgTime(), conversation));
					}
				}
			}
		}
		try {
			sortConversationByLastChatTime(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return list;
	}
	/**
	 * 获取所有群聊
	 *
	 * @return 按最后消息时间排序的群聊会话
	 */
	private List<EMConversation> loadGroupChat() {
		// 获取所有会话，包括陌生人
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		// 过滤掉messages size为0的conversation
		// 先记下每个会话最后一条消息的时间，再按该时间排序
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				if (conversation.getAllMessages().size() != 0) {
					if (conversation.getType() == EMConversation.EMConversationType.GroupChat)
					{
						Log.i("LIJIAN", "------------------>+conversation.getUnreadMsgCount=" + conversation.getUnreadMsgCount());
						sortList.add(new Pair<Long, EMConversation>(conversation
								.getLastMessage().getMsgTime(), conversation));
					}
				}
			}
		}
		try {
			sortConversationByLastChatTime(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return list;
	}

	/**
	 * 获取所有聊天室
	 *
	 * @return 按最后消息时间排序的聊天室会话
	 */
	private List<EMConversation> loadChatRoom() {
		// 获取所有会话，包括陌生人
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		// 过滤掉messages size为0的conversation
		// 先记下每个会话最后一条消息的时间，再按该时间排序
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				if (conversation.getAllMessages().size() != 0) {
					if (conversation.getType() == EMConversation.EMConversationType.ChatRoom
							|| conversation.getUserName().equals("mg_receive_gift")
							|| conversation.getUserName().equals("mg_member_clickother"))
						sortList.add(new Pair<Long, EMConversation>(conversation
								.getLastMessage().getMsgTime(), conversation));
				}
			}
		}
		try {
			sortConversationByLastChatTime(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return list;
	}

	private void sortConversationByLastChatTime(
			List<Pair<Long, EMConversation>> conversationList) {
		Collections.sort(conversationList,
				new Comparator<Pair<Long, EMConversation>>() {
					@Override
					public int compare(final Pair<Long, EMConversation> con1,
							final Pair<Long, EMConversation> con2) {

						if (con1.first.longValue() == con2.first.longValue()) {
							return 0;
						} else if (con2.first > con1.first) {
							return 1;
						} else {
							return -1;
						}
					}

				});
	}

	/**
	 * 发起群聊的弹出框
	 */
	// 选择
	private void showSelects() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			view = getActivity().getLayoutInflater().inflate(
					R.layout.pop_selecte_group, null);
			View hightSelectBtn = view.findViewById(R.id.psls_hight_group);
			hightSelectBtn.setOnClickListener(this);
			popupWindow = new PopupWindow(view, 300, 100);
			// 设置PopupWindow外部区域是否可触摸
			popupWindow.setOutsideTouchable(false);
			popupWindow.showAsDropDown(Blacklist);
		}
	}

	/**
	 * popwindow 返回键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			return true;
		} else {
			return getActivity().onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
