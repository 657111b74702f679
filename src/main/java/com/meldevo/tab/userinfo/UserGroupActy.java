/*
 * Lists the user's groups page by page and opens a preview for a tapped one. sendRequest builds a
 * UserGroupInfo for the current pageNum with 10 rows per page and sends it through HttpApi. The
 * reply arrives in mHandler as GROUP_INFO, and the handler appends that page to dataList, which
 * backs the adapter. Reaching the footer increments pageNum and requests again. There is no
 * refresh, so the list only grows while the screen is open.
 */
package com.meldevo.tab.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.userinfo.UserGroupInfo;
import com.meldevo.item.GatherItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.gathering.PreviewGroupActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import greendroid.util.XYLog;
import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的联谊
 */

public class UserGroupActy extends BaseActy {

	public static final int GROUP_INFO = 1;
	private ItemAdapter adapter;
	private PullToRefreshListView groupLV;
	private RelativeLayout noGroupRL;
	/**
	 * Holds every page received so far, in order. Item clicks also read from it, so its indexes
	 * must stay aligned with the adapter's rows.
	 */
	private List<GatherItem> dataList = new ArrayList<GatherItem>();
	private HttpApi httpApi;
	private UserGroupInfo info;
	/**
	 * The 1-based page to request next. Load-more increments it before sending.
	 */
	private int pageNum = 1;

	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case GROUP_INFO:
				if (info.requestResult().equals("0")) {
					if (info.getItem() == null
							|| info.getItem().getActiveGroupList() == null
							|| info.getItem().getActiveGroupList().size() == 0) {
						groupLV.onMoreComplete(false);
						// An empty later page keeps the rows already shown. Only an empty first
						// result swaps the list for the placeholder.
						if (dataList.size() == 0) {
							noGroupRL.setVisibility(View.VISIBLE);
							groupLV.setVisibility(View.GONE);
						}
					} else {
						noGroupRL.setVisibility(View.GONE);
						groupLV.setVisibility(View.VISIBLE);
						List<GatherItem> data = info.getItem().getActiveGroupList();
						dataList.addAll(data);
						adapter.setItems(dataList);
						adapter.notifyDataSetChanged();
						// Fewer than 10 rows, the rowsPerPage value sent, means there is no
						// further page, so the footer's load-more is turned off.
						if (data.size() < 10) {
							groupLV.onMoreComplete(false);
						} else {
							groupLV.onMoreComplete(true);
						}
					}
				} else {
					groupLV.onMoreComplete(false);
					CustomToast.showToast(mContext, TextUtils
							.isEmpty(info.message) ? "网络连接超时,请重试~"
							: info.message);
				}
				break;
			}

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_group);
		initView();
		// initView must run first so the views and adapter that mHandler touches exist when the
		// reply lands.
		sendRequest();

	}

	private void sendRequest() {
		ProgressDialogUtil.startProgressBar(mContext, "加载中...");
		httpApi = HttpApi.getInstance();
		info = new UserGroupInfo();
		info.rowsPerPage = 10;
		info.pageNum = pageNum;
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, GROUP_INFO, 30000);
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("我的联谊");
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
		noGroupRL = (RelativeLayout) findViewById(R.id.group_rl_nothing);
		groupLV = (PullToRefreshListView) findViewById(R.id.group_lv_content);
		adapter = new ItemAdapter(this);
		groupLV.setAdapter(adapter);
		groupLV.setShowFootView(true);
		// With no header view and no refresh listener, this list can only load more.
		groupLV.setShowHeaderView(false);
		groupLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				++pageNum;
				sendRequest();
			}

		});
		groupLV.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				XYLog.i("BaseActy", "setOnItemClickListener position:" + position);
				Intent intent = new Intent(UserGroupActy.this, PreviewGroupActy.class);
				intent.putExtra("isGroupReprot", true);
				GatherItem item = dataList.get(position - 1); //listview有group, 所以position需要-1
				// Copies the active id into id before the item goes to PreviewGroupActy as
				// "gatherItem". This also changes the object held in dataList.
				item.setId(item.getActiveId());
				intent.putExtra("gatherItem", item);
				startActivity(intent);
			}

		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tb_rl_back:
			finish();
			break;
		default:
			break;
		}

	}

}
