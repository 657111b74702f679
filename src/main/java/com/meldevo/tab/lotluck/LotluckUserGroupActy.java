/*
 * Shows a paged list of gatherings for the member whose id comes in the intent's "id" extra, and
 * uses the "sex" extra to choose the title wording. sendRequest asks HttpApi for ten rows of the
 * current page. mHandler appends the returned GatherItems to dataList and refreshes the adapter.
 * Load-more raises the page and requests again. Clicking a row opens PreviewGroupActy with that
 * item. With no member id only the empty placeholder is shown.
 */
package com.meldevo.tab.lotluck;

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

public class LotluckUserGroupActy extends BaseActy {
	public static final int GROUP_INFO = 1;
	private PullToRefreshListView groupLV;
	private ItemAdapter adapter;
	private HttpApi httpApi;
	private UserGroupInfo info;
	private RelativeLayout noGroupRL;
	private String sex = "";// 主要用于显示“他的联谊”还是 “她的联谊”
	private String memberId = null;
	/**
	 * Accumulates every loaded page; the handler appends and the row click reads from it.
	 */
	private List<GatherItem> dataList = new ArrayList<GatherItem>();
	private int pageNum = 1;

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case GROUP_INFO:
				// Result "0" is success; any other result ends paging and shows the server message
				// or the timeout text.
				if (info.requestResult().equals("0")) {
					if (info.getItem() != null
							&& info.getItem().getActiveGroupList() != null
							&& info.getItem().getActiveGroupList().size() != 0) {
						noGroupRL.setVisibility(View.GONE);
						groupLV.setVisibility(View.VISIBLE);
						List<GatherItem> data = info.getItem()
								.getActiveGroupList();
						dataList.addAll(data);
						adapter.setItems(dataList);
						adapter.notifyDataSetChanged();
						// Fewer than ten rows means the last page, e.g. 4 rows turns load-more
						// off, while a full page of 10 keeps it on.
						if (data.size() < 10) {
							groupLV.onMoreComplete(false);
						} else {
							groupLV.onMoreComplete(true);
						}
					} else {
						groupLV.onMoreComplete(false);
						// An empty reply hides the list only if no earlier page filled it, so rows
						// already loaded stay visible.
						if (dataList.size() == 0) {
							noGroupRL.setVisibility(View.VISIBLE);
							groupLV.setVisibility(View.GONE);
						}
					}

				} else {
					groupLV.onMoreComplete(false);
					CustomToast
							.showToast(
									mContext,
									TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~"
											: info.message);

				}
				break;

			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_lotluck_user_group);
		if (getIntent() != null) {
			memberId = getIntent().getStringExtra("id");
			sex = getIntent().getStringExtra("sex");
			// A missing extra becomes "" so the trim() in initView cannot meet null.
			if (sex == null) {
				sex = "";
			}

		}
		// initView must run before the member id check, because the placeholder and list views it
		// toggles are looked up there.
		initView();
		if (TextUtils.isEmpty(memberId)) {
			CustomToast.showToast(this.mContext, "未获取合法的memberID");
			noGroupRL.setVisibility(View.VISIBLE);
			groupLV.setVisibility(View.GONE);
		} else {
			sendRequest();
		}

	}

	private void sendRequest() {
		ProgressDialogUtil.startProgressBar(this.mContext, "加载中...");
		httpApi = HttpApi.getInstance();
		info = new UserGroupInfo();
		info.rowsPerPage = 10;
		info.pageNum = pageNum;
		info.memberId = memberId;
		// The reply arrives in mHandler as GROUP_INFO, and the handler reads it from the info
		// field set just above.
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, GROUP_INFO, 30000);
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		// Only "2" gives the first title; any other value, including the empty default, gives the
		// second.
		if(sex.trim().equals("2")){
			titleBar.title.setText("她的联谊");
		}else{
			titleBar.title.setText("他的联谊");
		}
		
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(this.getResources()
				.getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// Left and right margins of 20 dip are converted to pixels and rounded to whole pixels for
		// the back arrow.
		lp.setMargins(Math.round(Util.dip2px(this.mContext, 20)), 0,
				Math.round(Util.dip2px(this.mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);

		noGroupRL = (RelativeLayout) findViewById(R.id.group_rl_nothing);
		groupLV = (PullToRefreshListView) findViewById(R.id.group_lv_content);
		adapter = new ItemAdapter(LotluckUserGroupActy.this);
		groupLV.setAdapter(adapter);
		groupLV.setShowFootView(true);
		groupLV.setShowHeaderView(false);
		groupLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				// Moves to the next page before requesting, e.g. page 1 becomes 2, and the handler
				// appends the new rows under the old ones.
				pageNum++;
				sendRequest();
			}
		});
		groupLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				XYLog.i("BaseActy", "setOnItemClickListener position:"
						+ position);
				Intent intent=new Intent(LotluckUserGroupActy.this,PreviewGroupActy.class);
				// The clicked position is shifted down by one before indexing dataList.
				GatherItem item=dataList.get(position-1);
				// The item's id is overwritten with its active id before it is handed on, and
				// since this is the object held in dataList the change stays on that entry.
				item.setId(item.getActiveId());
				intent.putExtra("isGroupReprot", false);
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
