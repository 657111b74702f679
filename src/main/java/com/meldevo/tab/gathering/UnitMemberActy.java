/*
 * Lists the members of one unit, 20 per page, with load-more but no pull-to-refresh header.
 * onCreate reads lovecompanyId and searchType from the launching Intent and sets the title. It
 * then calls getUnitMember, which shows a progress dialog and sends a ClientGetCheckedMembersInfo
 * request to HttpApi with GET_MEMBER_OK. The reply reaches the overridden handleMessaged, which
 * fills the adapter according to the pageNum field and then closes the dialog. Tapping a member
 * starts a UserTansprt for that member's id.
 */
package com.meldevo.tab.gathering;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.gather.ClientGetCheckedMembersInfo;
import com.meldevo.item.UnitMemberItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.lotluck.UserTansprt;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.util.List;

/** 单位成员 */
public class UnitMemberActy extends BaseActy {

	private PullToRefreshListView prListView;
	private ItemAdapter itemAdapter;
	
	private String lovecompanyId;
	/**
	 * Controls only the title: 1 shows the unit-members title, and any other value shows the
	 * administrators title. It is also sent to the server with each query.
	 */
	private int searchType;

	private int pageNum = 1;
	private int rowsPerPage = 20;

	private ClientGetCheckedMembersInfo clientGetCheckedMembersInfo = new ClientGetCheckedMembersInfo();
	
	// ---------Handler SWITCH CONSTAND------------
	private final int GET_MEMBER_OK = 291;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_unit_member);
		lovecompanyId= getIntent().getStringExtra("lovecompanyId");
		// Read from the extras Bundle. A missing key gives 0 and therefore the administrators
		// title, but a missing extras Bundle would make getExtras return null.
		searchType= getIntent().getExtras().getInt("searchType");
		findViews();
		bindViews();
		getUnitMember(pageNum);
	}
	
	private void bindViews() {
		
	}
	
	private void findViews() {
		titleBar = (TitleBar) findViewById(R.id.aum_tb_titlebar);
		if (searchType == 1) {
			titleBar.setTitleText("单位成员");
		}else {
			titleBar.setTitleText("管理员");
		}
		titleBar.back.setOnClickListener(this);
		
		prListView = (PullToRefreshListView) findViewById(R.id.aum_lv_acty);
		prListView.setShowHeaderView(false);
		prListView.setShowFootView(true);
		itemAdapter = new ItemAdapter(mContext);
		prListView.setAdapter(itemAdapter);
		prListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter index is taken as the list position minus one.
				UnitMemberItem unitMemberItem = (UnitMemberItem)itemAdapter.getItem(position-1);
				UserTansprt userTansprt = new UserTansprt(mContext, unitMemberItem.getId());
				userTansprt.start();
			}

		});
		
		//加载更多
		prListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				// Unlike a first load, load-more is not checked for a network connection before
				// the request is sent.
				pageNum += 1;
				getUnitMember(pageNum);
			}
		});
	}

	/** 查询单位成员*/
	private void getUnitMember(int pageNum) {
		// Each query opens the progress dialog, and handleMessaged closes it at its end for every
		// message it receives.
		ProgressDialogUtil.startProgressBar(mContext, "正在搜索请稍后哒~");
		clientGetCheckedMembersInfo.setParm(lovecompanyId, searchType, pageNum, rowsPerPage);
		HttpApi.getInstance().doActionWithMsg(clientGetCheckedMembersInfo, mHandler, GET_MEMBER_OK);
		
	}
	
	public void handleMessaged(Message msg) {
		// The base handling runs first, before this class's own handling of GET_MEMBER_OK.
		super.handleMessaged(msg);
		switch (msg.what) {
		case GET_MEMBER_OK:
			if ("0".equals(clientGetCheckedMembersInfo.requestResult())) {
				List<UnitMemberItem> items = clientGetCheckedMembersInfo.getListArr();
				if (items.size() > 0) {
					// The first page replaces the rows; each later page is added below them.
					if (pageNum == 1) {
						itemAdapter.clear();
					}
					itemAdapter.addItems(items);
					// A full page of 20 passes true. A short page, e.g. 12 rows, passes false,
					// like empty and failed replies.
					if (items.size() < rowsPerPage) {
						prListView.onMoreComplete(false);
					} else {
						prListView.onMoreComplete(true);
					}
					itemAdapter.notifyDataSetChanged();
					prListView.setVisibility(View.VISIBLE);
				} else {
					if (pageNum == 1) {
					}
					// An empty first page hides the list. An empty later page keeps the rows
					// already loaded.
					if (pageNum == 1) {
						prListView.setVisibility(View.GONE);
					}
					prListView.onMoreComplete(false);
				}
			}else {
				prListView.onMoreComplete(false);
				// Undoes the load-more increment so the next attempt requests the same page.
				pageNum--;
				CustomToast.showToast(mContext, "获取失败");
			}
			prListView.onRefreshComplete();
			break;

		default:
			break;
		}
		ProgressDialogUtil.stopProgressBar();
	};


	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_ibtn_back:
			finish();
			break;

		default:
			break;
		}
		// The back button is handled here first, then the base class also receives the click.
		super.onClick(v);
	};

	
}
