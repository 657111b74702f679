/*
 * Runs the name search opened from the gathering tab. search() fires two requests at once through
 * HttpApi, and each reply comes back through mHandler as SEARCH_GROUP_OK or SEARCH_ACTIVE_OK. Each
 * reply refills its own list, then showResult redraws the adapter from both lists, so the list
 * appears after the first reply and is completed by the second. keyword is shared state: search()
 * sets it, and the activity reply's filter reads it.
 */
package com.meldevo.tab.gathering;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.gather.QueryActiveGroupByNameInfo;
import com.meldevo.info.gather.QueryOutLineActiveInfo;
import com.meldevo.item.ActiveItem;
import com.meldevo.item.GatherItem;
import com.meldevo.item.Item;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联谊会和活动：由聚会标签的搜索图标打开。
 * <p>
 * 联谊会按名称由服务器查找（queryActiveGroupByName.do）；活动列表（queryOutLineActiveList.do）没有关键字参数，
 * 取回后按名称筛选。结果先列联谊会再列活动，点击联谊会进入联谊会主页，点击活动进入活动详情。
 */
public class SearchActiveActy extends BaseActy implements AdapterView.OnItemClickListener {

	private EditText contentET;// 搜索内容
	private Button searchBN;// 搜索
	private TextView cancleTV;// 清空
	private ListView listView;
	private View includeView;// 没有结果时的提示
	private TextView textView;
	private ItemAdapter itemAdapter;

	private QueryActiveGroupByNameInfo queryActiveGroupByNameInfo = new QueryActiveGroupByNameInfo();
	private QueryOutLineActiveInfo queryOutLineActiveInfo = new QueryOutLineActiveInfo();
	/** 本次搜索的关键字，活动的回复到达时用它筛选 */
	private String keyword;
	/**
	 * Both lists are emptied by search() and by the clear button and refilled only by their own
	 * reply, so showResult never shows results from an earlier search.
	 */
	private List<GatherItem> groups = new ArrayList<GatherItem>();
	private List<ActiveItem> actives = new ArrayList<ActiveItem>();
	/** 一次取回的活动条数 */
	private int rowsPerPage = 50;

	private final int SEARCH_GROUP_OK = 0x131;
	private final int SEARCH_ACTIVE_OK = 0x132;

	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		switch (msg.what) {
		case SEARCH_GROUP_OK:
			if ("0".equals(queryActiveGroupByNameInfo.requestResult())) {
				// A copy, so later clear() calls empty this list and not the one held by
				// queryActiveGroupByNameInfo.
				groups = new ArrayList<GatherItem>(queryActiveGroupByNameInfo.getActiveGroupList());
				showResult();
			} else {
				CustomToast.showToast(mContext, "搜索失败，请稍后再试");
			}
			break;
		case SEARCH_ACTIVE_OK:
			if ("0".equals(queryOutLineActiveInfo.requestResult())) {
				actives = new ArrayList<ActiveItem>();
				for (ActiveItem activeItem : queryOutLineActiveInfo.getActiveItems()) {
					// Null names are skipped; contains is a case-sensitive substring test, so the
					// keyword "舞会" matches "周末舞会".
					if (activeItem.getActiveName() != null && activeItem.getActiveName().contains(keyword)) {
						actives.add(activeItem);
					}
				}
				showResult();
			} else {
				CustomToast.showToast(mContext, queryOutLineActiveInfo.getMessage());
			}
			break;
		default:
			break;
		}
		// Runs after either reply, so the progress dialog closes as soon as the first one is
		// handled.
		ProgressDialogUtil.stopProgressBar();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_search_group);
		findViews();
	}

	private void findViews() {
		titleBar = (TitleBar) findViewById(R.id.asg_titlebar);
		titleBar.setTitleText("搜索联谊会和活动");
		titleBar.back.setOnClickListener(this);
		contentET = (EditText) findViewById(R.id.asg_et_content);
		searchBN = (Button) findViewById(R.id.asg_btn_search);
		cancleTV = (TextView) findViewById(R.id.asg_et_cancle);
		includeView = findViewById(R.id.asg_include_space);
		textView = (TextView) includeView.findViewById(R.id.isv_tv_text);
		textView.setText("没有找到相关的联谊会和活动");
		includeView.setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.asg_lv_listView);
		itemAdapter = new ItemAdapter(mContext);
		listView.setAdapter(itemAdapter);
		listView.setOnItemClickListener(this);
		searchBN.setOnClickListener(this);
		cancleTV.setOnClickListener(this);
	}

	/** 搜索：联谊会和活动两个请求同时发出，各自的回复到达时刷新结果 */
	private void search() {
		// Trimmed first, so input of only spaces counts as empty and sends nothing.
		keyword = contentET.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			CustomToast.showToast(mContext, "请输入联谊会或活动的名称");
			return;
		}
		// The adapter is not redrawn here; the old rows stay on screen until a reply calls
		// showResult.
		groups.clear();
		actives.clear();
		ProgressDialogUtil.startProgressBar(mContext, "正在搜索...");
		queryActiveGroupByNameInfo.setActiveGroupName(keyword);
		HttpApi.getInstance().doActionWithMsg(queryActiveGroupByNameInfo, mHandler, SEARCH_GROUP_OK);
		queryOutLineActiveInfo.setParams(rowsPerPage, 1, 1);
		HttpApi.getInstance().doActionWithMsg(queryOutLineActiveInfo, mHandler, SEARCH_ACTIVE_OK);
	}

	/** 联谊会在前、活动在后；都没有时显示提示 */
	private void showResult() {
		// Rebuilt from scratch each time, so calling this once per reply does not duplicate rows.
		itemAdapter.clear();
		itemAdapter.addItems(groups);
		itemAdapter.addItems(actives);
		itemAdapter.notifyDataSetChanged();
		// Zero rows swaps the list for the "not found" hint, for example when the group list is
		// empty and no activity name matched.
		if (itemAdapter.getCount() > 0) {
			listView.setVisibility(View.VISIBLE);
			includeView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			includeView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.asg_btn_search:
			search();
			break;
		case R.id.asg_et_cancle:
			// 清空搜索内容和结果
			contentET.setText("");
			groups.clear();
			actives.clear();
			itemAdapter.clear();
			itemAdapter.notifyDataSetChanged();
			includeView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// Every click, including the two handled above, also goes on to BaseActy.onClick.
		super.onClick(v);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Item item = itemAdapter.getItem(position);
		// Only GatherItem and ActiveItem rows are ever added, so the else branch always gets an
		// activity.
		if (item instanceof GatherItem) {
			Intent intent = new Intent(mContext, PreviewGroupActy.class);
			intent.putExtra("gatherItem", item);
			intent.putExtra("isGroupReprot", false);
			startActivity(intent);
		} else {
			Intent intent = new Intent(mContext, ActivieDetailActy.class);
			intent.putExtra("activeItem", item);
			intent.putExtra("isReprot", false);
			startActivity(intent);
		}
	}
}
