/*
 * Lists the gatherings joined by the company whose id arrives in the "lovecompanyId" extra, page
 * by page, using the handler and context inherited from BaseActy. onCreate reads that extra after
 * findViews and before the first getMyLoveGroup call, which shows a progress dialog, fills the
 * shared request object and sends it. The reply comes back to handleMessaged as GET_MYLOVE_OK, and
 * the list stays hidden until a reply with rows arrives.
 */
package com.meldevo.tab.gathering;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.gather.QueryMyActiveGroupInfo;
import com.meldevo.item.GatherItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 参加联谊
 * 
 */
public class MyLoveActy extends BaseActy {
	private PullToRefreshListView prListView;
	private ItemAdapter itemAdapter;
	/**
	 * Holds the rows of the latest reply.
	 */
	private ArrayList<GatherItem> items;

	/**
	 * One-based page index; no failure path here steps it back.
	 */
	private int pageNum = 1;
	private int rowsPerPage = 10;
	private QueryMyActiveGroupInfo queryMyActiveGroupInfo = new QueryMyActiveGroupInfo();
	private String lovecompanyId;

	private static final int GET_MYLOVE_OK = 0x121;// 获取联谊会列表完成

	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		switch (msg.what) {
		case GET_MYLOVE_OK:
			// A result other than "0" goes straight to ending the refresh, with no message shown.
			if ("0".equals(queryMyActiveGroupInfo.requestResult())) {
				items = queryMyActiveGroupInfo.getGatherItems();
				if (items.size() > 0) {
					// The first page replaces the rows; each later page is added below them.
					if (pageNum == 1) {
						itemAdapter.clear();
					}
					itemAdapter.addItems(items);
					itemAdapter.notifyDataSetChanged();
					prListView.setVisibility(View.VISIBLE);
					// Load-more stays on only for a full page.
					if (items.size() < rowsPerPage) {
						prListView.onMoreComplete(false);
					} else {
						prListView.onMoreComplete(true);
					}
				} else {
					// An empty reply on any page only shows this toast; rows already shown are
					// kept.
					CustomToast.showToast(mContext, "该单位没有参加联谊会~");
				}
			}
			prListView.onRefreshComplete();
			break;
		default:
			break;
		}
		// Reached for every message, whatever its what code, so the dialog opened by
		// getMyLoveGroup is closed.
		ProgressDialogUtil.stopProgressBar();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_my_love);
		findViews();
		// Read before the request below because getMyLoveGroup copies it into the request object.
		lovecompanyId = getIntent().getStringExtra("lovecompanyId");
		getMyLoveGroup(pageNum);
	}

	private void findViews() {
		titleBar = (TitleBar) findViewById(R.id.aml_tb_titlebar);
		titleBar.title.setText("参加联谊");
		titleBar.back.setOnClickListener(this);

		prListView = (PullToRefreshListView) findViewById(R.id.aml_listview);
		prListView.setShowFootView(true);
		// Hidden at start; handleMessaged shows it once a non-empty page arrives.
		prListView.setVisibility(View.GONE);
		itemAdapter = new ItemAdapter(mContext);
		prListView.setAdapter(itemAdapter);
		// 设置下拉刷新的监听器
		prListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				if (Util.hasNet(mContext, false)) {// 请求网络数据
					pageNum = 1;
					getMyLoveGroup(pageNum);
				} else {
					CustomToast.showToast(mContext, "请检查网络~");
					prListView.onRefreshComplete();
				}
			}
		});
		// 设置加载更多的监听器
		prListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				if (Util.hasNet(mContext, false)) {
					// Only advanced when there is network, so an offline load-more does not skip a
					// page.
					pageNum = pageNum + 1;
					getMyLoveGroup(pageNum);
				} else {
					CustomToast.showToast(mContext, "请检查网络~");
				}
			}
		});
	}

	private void getMyLoveGroup(int page) {
		ProgressDialogUtil.startProgressBar(mContext, "正在请求，请稍后...");
		queryMyActiveGroupInfo.setLovecompanyId(lovecompanyId);
		// Page number comes first here, then page size.
		queryMyActiveGroupInfo.setPrams(page, rowsPerPage);
		HttpApi.getInstance().doActionWithMsg(queryMyActiveGroupInfo, mHandler,
				GET_MYLOVE_OK);
	}
}
