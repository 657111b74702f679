/*
 * Shows the received-gift list in a pull-to-refresh view, loading it through HttpApi and drawing
 * each reply in mHandler. initView wires the list's refresh and load-more callbacks, which set the
 * itemId and flag fields and then call sendRequet. sendRequet builds a new UserGiftInfo from those
 * two fields and hands it to HttpApi together with mHandler and GIFT_LIST. The handler reads the
 * reply from the same info field, so a newer request replaces the object whose reply is still
 * pending. giftList is the running list behind the adapter: a refresh clears it, and load-more
 * appends to it.
 */
package com.meldevo.tab.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.userinfo.UserGiftInfo;
import com.meldevo.item.RecievedGiftItem;
import com.meldevo.item.UserRecievedGiftItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收到的礼物的页面
 **/

public class UserGiftActy extends BaseActy {

	private static final int GIFT_LIST = 1;
	/**
	 * list holds only the page in the latest reply, while giftList keeps every page received so
	 * far and backs the adapter.
	 */
	private List<RecievedGiftItem> list, giftList;
	private RelativeLayout noGiftRL; // 暂无礼物列表
	private ItemAdapter adapter; // 列表适配器
	private UserGiftInfo info; // 用户礼物列表请求参数
	private PullToRefreshListView giftLV; // 礼物清单列表
	private UserRecievedGiftItem item;
	private HttpApi httpApi;
	/**
	 * Paging cursor. After each non-empty page it becomes the id of the last listed gift, and
	 * pull-to-refresh resets it to "0".
	 */
	private String itemId = "";
	/**
	 * "0" marks a refresh, so the handler clears giftList before adding the page. "1" is used by
	 * load-more and by the first load, and it appends.
	 */
	private String flag = "1";
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			// Stops the spinner that sendRequet started, on every outcome.
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case GIFT_LIST:
				// Success still branches on whether a payload came back; a missing payload keeps
				// whatever is already listed, toggles the empty view and ends the loading state.
				if (info.requestResult().equals("0")) {
					// 获得成功
					if (info.getItem() == null) {
						giftLV.onRefreshComplete();
						giftLV.onMoreComplete(false);
						if (giftList.size() > 0) {
							noGiftRL.setVisibility(View.GONE);
						} else {
							noGiftRL.setVisibility(View.VISIBLE);
						}
						CustomToast.showToast(mContext, "获取礼物列表失败！");
					} else {
						item = info.getItem();
						list = item.getListArr();
						giftLV.onRefreshComplete();
						// An empty page after a refresh still clears the old rows, so a list that
						// is now empty shows the placeholder.
						if (list == null || list.size() <= 0) {
							if (flag.equals("0")) {
								giftList.clear();
								adapter.setItems(giftList);
								adapter.notifyDataSetChanged();
							}
							if (giftList.size() > 0) {
								noGiftRL.setVisibility(View.GONE);
							} else {
								noGiftRL.setVisibility(View.VISIBLE);
							}
							giftLV.onMoreComplete(false);
						} else {
							noGiftRL.setVisibility(View.GONE);
							if (flag.equals("0")) {
								giftList.clear();
							}
							giftList.addAll(list);
							adapter.setItems(giftList);
							adapter.notifyDataSetChanged();
							// Keeps the last gift's id so the next load-more asks for what follows
							// it.
							itemId = giftList.get(giftList.size() - 1).getId();
							// A page shorter than 10 rows is treated as the last one. For example,
							// 7 rows turns load-more off, while 10 keeps it on.
							if (list.size() < 10) {
								giftLV.onMoreComplete(false);
							} else {
								giftLV.onMoreComplete(true);
							}
						}
					}
				} else {
					// 获取失败
					giftLV.onRefreshComplete();
					giftLV.onMoreComplete(false);
					CustomToast.showToast(mContext, TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~"
							: info.message);
				}
				break;
			}

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_gift);
		// Created before initView, because initView fires the first request and the handler reads
		// giftList when that reply arrives.
		giftList = new ArrayList<RecievedGiftItem>();
		initView();
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("我收到的礼物");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
				R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(
				Math.round(Util.dip2px(mContext, 20)),
				0,
				Math.round(Util.dip2px(mContext, 20)),
				0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);
		noGiftRL = (RelativeLayout) findViewById(R.id.gift_rl_nothing);
		giftLV = (PullToRefreshListView) findViewById(R.id.gift_lv_content);
		adapter = new ItemAdapter(this);
		giftLV.setAdapter(adapter);
		giftLV.setShowFootView(true);
		giftLV.setShowHeaderView(true);
		giftLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				flag = "1";
				sendRequet();
			}
		});
		giftLV.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				itemId = "0";
				flag = "0";
				sendRequet();
			}
		});
		adapter.setOnViewClickListener(new ItemAdapter.OnViewClickListener() {

			@Override
			public void onViewClick(View view, int position) {
				// 子视图点击暂不处理
			}
		});
		sendRequet();
	}

	protected void sendRequet() {
		ProgressDialogUtil.startProgressBar(mContext, "加载中...");
		httpApi = HttpApi.getInstance();
		info = new UserGiftInfo();
		// The first load sends itemId "" and flag "1".
		info.itemId = itemId;
		info.flag = flag;
		// The reply reaches mHandler as GIFT_LIST, with a timeout of 30000 ms.
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, GIFT_LIST, 30000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_rl_back:
			finish();
			break;
		default:
			break;
		}
	}

}
