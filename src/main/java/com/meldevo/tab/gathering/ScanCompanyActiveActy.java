/*
 * Shows a company's activities in two tabs, open for sign-up and history, loading them page by
 * page into one list. onCreate reads the "lovecompanyId" extra, wires the views and calls
 * sendRequest, which shows a progress dialog, copies the company id, tab type and page into the
 * shared request object and sends it. handleMessaged then appends the rows or shows the empty
 * panel, and it closes the dialog. A tab tap clears the list, sets type and starts again at page
 * 1. The header is hidden, so paging only moves forward through load-more.
 */
package com.meldevo.tab.gathering;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.gather.QueryCompanyAgreedOutlineActiveListInfo;
import com.meldevo.item.ActiveItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 单位活动
 * 
 */
public class ScanCompanyActiveActy extends BaseActy {

	private ImageView backIV;
	private RelativeLayout backRL;
	private PullToRefreshListView prListView;
	private ItemAdapter itemAdapter;
	private RelativeLayout noEventRL;
	private TextView signUpEventTV;
	private TextView endEventTV;
	private TextView eventNothingTV;
	private TextView eventNothing2TV;

	private int rowsPerPage = 10;
	private int pageNum = 1;
	private QueryCompanyAgreedOutlineActiveListInfo queryCompanyAgreedOutlineActiveListInfo = new QueryCompanyAgreedOutlineActiveListInfo();

	/**
	 * The "what" code that marks a list reply on mHandler.
	 */
	private static final int GET_OK = 0x121;

	private String lovecompanyId;
	/**
	 * Stays null until a tab is tapped, so the request from onCreate is sent with no type set.
	 */
	private String type;// 0：未开始，1：已结束

	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		switch (msg.what) {
		case GET_OK:
			if ("0".equals(queryCompanyAgreedOutlineActiveListInfo
					.requestResult())) {
				ArrayList<ActiveItem> items = queryCompanyAgreedOutlineActiveListInfo
						.getActiveItems();
				if (items.size() > 0) {
					noEventRL.setVisibility(View.GONE);
					// Rows are always appended; the list is cleared only on a tab tap, before that
					// tab's first request.
					itemAdapter.addItems(items);
					itemAdapter.notifyDataSetChanged();
				} else {
					// An empty later page changes nothing, and the rows already shown stay.
					if (pageNum == 1) {
						noEventRL.setVisibility(View.VISIBLE);
					}
				}
			} else {
				CustomToast.showToast(mContext, "网络异常，请稍后重试");
				// A failed first page also shows the empty panel. A failed later page shows the
				// toast and steps pageNum back so the next load-more asks for it again.
				if (pageNum == 1) {
					noEventRL.setVisibility(View.VISIBLE);
				} else {
					pageNum = pageNum - 1;
				}
			}
			break;

		default:
			break;
		}
		// Runs for every message, so the dialog from sendRequest is closed whatever the reply.
		ProgressDialogUtil.stopProgressBar();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_unit_event);

		// Read before the first request because sendRequest copies it into the request object.
		lovecompanyId = getIntent().getStringExtra("lovecompanyId");
		findViews();
		sendRequest(pageNum);
	}

	private void findViews() {
		backIV = (ImageView) findViewById(R.id.tb_ibtn_back);
		backRL = (RelativeLayout) findViewById(R.id.tb_rl_back);
		backRL.setOnClickListener(this);
		signUpEventTV = (TextView) findViewById(R.id.tb_tv1);
		endEventTV = (TextView) findViewById(R.id.tb_tv2);
		signUpEventTV.setOnClickListener(this);
		endEventTV.setOnClickListener(this);
		eventNothingTV = (TextView) findViewById(R.id.event_nothing_tv);
		noEventRL = (RelativeLayout) findViewById(R.id.event_rl_nothing);
		prListView = (PullToRefreshListView) findViewById(R.id.event_lv_content);
		itemAdapter = new ItemAdapter(this);
		prListView.setAdapter(itemAdapter);
		prListView.setShowFootView(true);
		// With the header off there is no pull-to-refresh; new rows come only from load-more or a
		// tab tap.
		prListView.setShowHeaderView(false);
		prListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				// No network check here; a failed page is undone by the step-back in
				// handleMessaged.
				pageNum = pageNum + 1;
				sendRequest(pageNum);
			}
		});
		prListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(mContext, ActivieDetailActy.class);
				intent.putExtra("isReprot", true);
				// The first activity is expected at position 1. The screen is opened with
				// startActivity, so no result comes back here.
				intent.putExtra("activeItem", itemAdapter.getItem(position - 1));
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, and then either back id finishes the screen.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tb_ibtn_back:
		case R.id.tb_rl_back:
			finish();
			break;
		case R.id.tb_tv1:// 可报名
			signUpEventTV.setTextColor(getResources().getColor(
					R.color.tag_black));
			signUpEventTV.setTextSize(20f);
			endEventTV.setTextColor(getResources()
					.getColor(R.color.tag_dark_gray));
			endEventTV.setTextSize(17f);
			// The list is emptied before the reply arrives, so the other tab's rows never mix with
			// this tab's first page.
			itemAdapter.clear();
			type = "0";
			pageNum = 1;
			sendRequest(pageNum);
			break;
		case R.id.tb_tv2:// 历史
			// Setting type before the styling is harmless, since sendRequest reads it only at the
			// end.
			type = "1";
			signUpEventTV.setTextColor(getResources().getColor(
					R.color.tag_dark_gray));
			signUpEventTV.setTextSize(17f);
			endEventTV.setTextColor(getResources().getColor(R.color.tag_black));
			endEventTV.setTextSize(20f);
			itemAdapter.clear();
			pageNum = 1;
			sendRequest(pageNum);
			break;
		default:
			break;
		}
	}

	// 发送数据请求
	private void sendRequest(int page) {
		ProgressDialogUtil.startProgressBar(mContext, "正在请求，请稍后...");
		queryCompanyAgreedOutlineActiveListInfo
				.setLovecompanyId(lovecompanyId);
		queryCompanyAgreedOutlineActiveListInfo.setType(type);
		// Page number is passed first, then page size.
		queryCompanyAgreedOutlineActiveListInfo.setPrams(page, rowsPerPage);
		HttpApi.getInstance().doActionWithMsg(
				queryCompanyAgreedOutlineActiveListInfo, mHandler, GET_OK);
	}
}
