/*
 * Hosts the logged-in tab screen. onCreate builds the five tab fragments in the same order as
 * TAB_IDS, so one index names the same tab for the radio buttons, for TabChangeUtil and for the
 * tabs.get(3) message-tab lookup. The start tab comes from the "id" extra and is opened directly,
 * before the change listener is attached. From onCreate to onDestroy the activity listens for new
 * chat messages. Those events are handled on the UI thread to recount the unread badge, and
 * onResume recounts it too.
 */
package com.meldevo.tab.baseacty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.meldevo.MeldeVoApp;
import com.meldevo.R;
import com.meldevo.tab.gathering.GatheringFragment;
import com.meldevo.tab.lotluck.LotLuckFragment;
import com.meldevo.tab.message.MessageFragment;
import com.meldevo.tab.userinfo.FragmentUserInfo;
import com.meldevo.tab.whathappen.WhatHappensFragment;
import com.meldevo.utils.DoubleClickExitHelper;
import com.meldevo.utils.TabChangeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录后的主界面：五个标签（动态、聚会、缘分、消息、我），由 TabChangeUtil 切换。
 * <p>
 * Intent extra "id": "1" 打开聚会标签，"2" 打开"我"的标签；"canBack" 为 true 时返回键只关闭本界面。
 */
public class MainActy extends FragmentActivity implements RadioGroup.OnCheckedChangeListener, EMEventListener {

	/** 各标签下次显示时是否重新请求数据，BaseInfo.clearData 会全部置回 true */
	public static boolean isLotluckLoad = true;
	public static boolean isUserLoad = true;
	public static boolean isWhatHappenLoad = true;
	/** 最近创建的主界面，MessageFragment 用它回到 UI 线程 */
	public static MainActy mContext;

	/**
	 * Position i here must match tabs.get(i); reordering one list without the other opens the
	 * wrong fragment.
	 */
	private static final int[] TAB_IDS = { R.id.tab_rb_1, R.id.tab_rb_2, R.id.tab_rb_3, R.id.tab_rb_4, R.id.tab_rb_5 };

	private List<Fragment> tabs = new ArrayList<Fragment>();
	private TabChangeUtil tabChangeUtil;
	private RadioGroup tabRG;
	private TextView unreadLabel;
	private DoubleClickExitHelper exitHelper;
	private boolean canBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pager);
		mContext = this;
		MeldeVoApp.addActivity(this);
		exitHelper = new DoubleClickExitHelper(this);
		canBack = getIntent().getBooleanExtra("canBack", false);

		tabs.add(new WhatHappensFragment());
		tabs.add(new GatheringFragment());
		tabs.add(new LotLuckFragment());
		tabs.add(new MessageFragment());
		tabs.add(new FragmentUserInfo());
		tabChangeUtil = new TabChangeUtil(getSupportFragmentManager(), tabs, R.id.fragment_container);

		unreadLabel = (TextView) findViewById(R.id.unread_msg_number);
		tabRG = (RadioGroup) findViewById(R.id.tab_rg_menu);
		// RadioGroup.check 会回调监听两次（第二次会把刚加上的标签又隐藏），所以先选中再设监听，首个标签直接打开
		int first = tabOf(getIntent().getStringExtra("id"));
		tabRG.check(TAB_IDS[first]);
		tabRG.setOnCheckedChangeListener(this);
		tabChangeUtil.onTabChange(first);
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
	}

	/** "1"：聚会标签；"2"：我的标签；其它：动态标签 */
	private int tabOf(String id) {
		// A null or unknown id falls through to 0, so "3" opens the first tab, while "2" maps to
		// index 4, the last tab.
		if ("1".equals(id)) {
			return 1;
		}
		if ("2".equals(id)) {
			return 4;
		}
		return 0;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (TAB_IDS[i] == checkedId) {
				tabChangeUtil.onTabChange(i);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateUnreadLabel();
	}

	/** 底部消息标签上的未读消息数 */
	public void updateUnreadLabel() {
		int count = 0;
		// Sums the unread counts over every conversation: conversations with 2 and 3 unread give a
		// badge of "5".
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			count += conversation.getUnreadMsgCount();
		}
		if (count > 0) {
			unreadLabel.setText(String.valueOf(count));
			unreadLabel.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the badge's space in the layout.
			unreadLabel.setVisibility(View.INVISIBLE);
		}
	}

	/** 收到新消息（聊天SDK的线程上）：到主线程刷新未读数，消息标签打开过时也刷新它的列表和数字 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateUnreadLabel();
				// Index 3 is the MessageFragment; the isAdded check skips the list refresh while
				// that fragment is not attached.
				if (tabs.get(3).isAdded()) {
					((MessageFragment) tabs.get(3)).refreshUI();
				}
			}
		});
	}

	/**
	 * 标签页用 getActivity().startActivityForResult 打开的界面，结果交给各标签页。
	 * 标签页自己 startActivityForResult 的结果（requestCode 高16位记着是哪个Fragment）由 super 交给那个标签页，不再转发。
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes started straight from the activity have zero upper bits, so every added tab
		// receives them and has to ignore codes it did not request.
		if ((requestCode >> 16) != 0) {
			return;
		}
		for (Fragment fragment : tabs) {
			if (fragment.isAdded()) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With canBack true the key goes straight to super, so Back just closes this screen;
		// otherwise DoubleClickExitHelper may consume it.
		if (!canBack && exitHelper.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Matches the registration in onCreate, so the SDK stops calling into a destroyed
		// activity.
		EMChatManager.getInstance().unregisterEventListener(this);
		MeldeVoApp.removeActivity(this);
		// Clears the shared reference only if a newer MainActy has not already replaced it.
		if (mContext == this) {
			mContext = null;
		}
		super.onDestroy();
	}
}
