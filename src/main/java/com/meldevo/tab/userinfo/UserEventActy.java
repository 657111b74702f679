/*
 * Shows the user's events in one paged list with two tabs, type "0" for signed-up events and type
 * "1" for expired ones. Each request asks for pageNum with 10 rows, and mHandler appends what
 * comes back to dataList, which backs the adapter. Pulling for more raises pageNum, and switching
 * tabs clears dataList and starts again from page 1. The size of each returned page decides
 * whether more can be loaded, and tapping an item opens its detail screen.
 */
package com.meldevo.tab.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.userinfo.UserEventInfo;
import com.meldevo.item.ActiveItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.gathering.ActivieDetailActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;

import greendroid.widgetww.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserEventActy extends BaseActy {
	private RelativeLayout noEventRL;
	private ImageView backIV;
	private RelativeLayout backRL;
	private TextView signUpEventTV;//报名活动
	private TextView eventNothingTV;//无活动信息时， 文本
	private TextView eventNothing2TV;
	private TextView endEventTV;//过期活动
	private PullToRefreshListView eventLV;
	private ItemAdapter adapter;
	public static final int EVENT_INFO = 1;
	private HttpApi httpApi;
	private UserEventInfo info;
	/**
	 * 1-based page index sent with each request; onMore raises it and a tab switch resets it to 1.
	 */
	private int pageNum = 1;
	/**
	 * Selects the tab: "0" for signed-up events, "1" for expired ones.
	 */
	private String type = "0";
	/**
	 * Holds every page loaded so far for the current tab; the adapter is given this list and item
	 * clicks index into it.
	 */
	private List<ActiveItem> dataList = new ArrayList<ActiveItem>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_event);
		initView();
	}

	private void initView() {
		backIV = (ImageView) findViewById(R.id.tb_ibtn_back);
		backRL = (RelativeLayout) findViewById(R.id.tb_rl_back);
		backRL.setOnClickListener(this);
		signUpEventTV= (TextView) findViewById(R.id.tb_tv1);
		endEventTV = (TextView) findViewById(R.id.tb_tv2);
		signUpEventTV.setOnClickListener(this);
		endEventTV.setOnClickListener(this);
		eventNothingTV =(TextView) findViewById(R.id.event_nothing_tv);
		noEventRL = (RelativeLayout) findViewById(R.id.event_rl_nothing);
		
		eventLV = (PullToRefreshListView)findViewById(R.id.event_lv_content);
		adapter = new ItemAdapter(this);
		eventLV.setAdapter(adapter);
		eventLV.setShowFootView(true);
		eventLV.setShowHeaderView(false);
		eventLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				// A failed or empty load does not lower it again.
				pageNum++;//在上拉加载时，页码要累加
				sendRequest();
			}
		});
		eventLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				Intent intent = new Intent(	UserEventActy.this,
						ActivieDetailActy.class);
				intent.putExtra("isReprot", true);
				// The list's positions run one higher than the index in dataList, so position 1
				// opens dataList.get(0).
				intent.putExtra("activeItem",
						(Serializable) dataList.get(position - 1));
				startActivity(intent);
			}
		});
		sendRequest();
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tb_rl_back:
			finish();
			break;
		case R.id.tb_tv1://报名活动
			
			// Acts only when leaving the other tab, so tapping the active tab sends nothing. The
			// styles are swapped and the list is emptied before page 1 of the new type is
			// requested.
			if (type.trim().equals("1")) {
				type = "0";
				signUpEventTV.setTextColor(getResources().getColor(R.color.tag_black));
				signUpEventTV.setTextSize(20);
				endEventTV.setTextColor(getResources().getColor(R.color.tag_dark_gray));
				endEventTV.setTextSize(17);
				dataList.clear();
				pageNum = 1;
				sendRequest();
			}
			break;
		case R.id.tb_tv2://过期活动
			
			if (type.trim().equals("0")) {
				type = "1";
				signUpEventTV.setTextColor(getResources().getColor(R.color.tag_dark_gray));
				signUpEventTV.setTextSize(17);
				endEventTV.setTextColor(getResources().getColor(R.color.tag_black));
				endEventTV.setTextSize(20);
				dataList.clear();
				pageNum = 1;
				sendRequest();
			}
			break;

		default:
			break;
		}
		
	}
	private Handler mHandler = new Handler(){
		// Dismisses the progress dialog and merges the page into dataList. The placeholder shows
		// only when a page is empty or missing and nothing is loaded yet, so a short later page
		// keeps the list on screen. For example 25 events come as pages of 10, 10 and 5, and the
		// 5-row page stops further loading.
		public void handleMessage(android.os.Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case EVENT_INFO:
				if (info.requestResult().equals("0")) {
					List<ActiveItem> data;
					if(info.getItem()!=null&&info.getItem().getMyOutLineActiveList()!=null){
						if(info.getItem().getMyOutLineActiveList().size()==0){
							eventLV.onMoreComplete(false);
							if(dataList.size()==0){
								noEventRL.setVisibility(View.VISIBLE);
								eventLV.setVisibility(View.GONE);
							}
						}else{
							noEventRL.setVisibility(View.GONE);
							eventLV.setVisibility(View.VISIBLE);
							data = info.getItem().getMyOutLineActiveList();
							dataList.addAll(data);
							adapter.setItems(dataList);
					        adapter.notifyDataSetChanged();//刷新adapter
							// A page with fewer rows than the 10 requested is taken as the last
							// one.
							if (data.size() < 10) {
								eventLV.onMoreComplete(false);
							} else {
								eventLV.onMoreComplete(true);
							}
						}
						
					}else{
						eventLV.onMoreComplete(false);
						if(dataList.size()==0){
							noEventRL.setVisibility(View.VISIBLE);
							eventLV.setVisibility(View.GONE);
						}
					}
				} else {
					// On failure loading more is stopped, and the server message is shown, or a
					// timeout text when it is empty.
					eventLV.onMoreComplete(false);
					CustomToast.showToast(mContext, TextUtils.isEmpty(info.message)?"网络连接超时,请重试~":info.message);
				}
				break;

			default:
				break;
			}
		};
	};
	/**
	 * Shows a progress dialog and sends a request for the current type and pageNum, 10 rows each,
	 * with a 30-second timeout. The new info object replaces the previous one, and mHandler reads
	 * it when EVENT_INFO arrives.
	 */
	private void sendRequest(){
		ProgressDialogUtil.startProgressBar(mContext, "加载中...");
		httpApi	=	HttpApi.getInstance();
		info	=	new UserEventInfo();
		info.rowsPerPage = 10;
		info.pageNum = pageNum;
		info.type = type;
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, EVENT_INFO,
				30 * 1000);
	}

}
