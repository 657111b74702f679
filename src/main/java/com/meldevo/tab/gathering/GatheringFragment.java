/*
 * A fragment with two paged lists: gatherings, split into joined and not joined, and activities,
 * split into reported and not reported. Both lists share one ItemAdapter, and only one list view
 * is visible at a time. Tab clicks, pull-to-refresh and load-more each pick one of four query
 * objects, set its page, and send it through HttpApi.doActionWithMsg with mHandler and a message
 * code. handleMessaged then reads the result from that same query object by code, fills or clears
 * the adapter, and updates the paging and empty-state views. onActivityResult reloads a list when
 * the request code matches one of the two detail-screen codes.
 */
package com.meldevo.tab.gathering;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.gather.QueryAlreadyJoinLoveActiveListInfo;
import com.meldevo.info.gather.QueryAlreadyReportOutLineActiveListInfo;
import com.meldevo.info.gather.QueryNoJoinLoveActiveListInfo;
import com.meldevo.info.gather.QueryNoReportOutLineActiveListInfo;
import com.meldevo.item.ActiveItem;
import com.meldevo.item.GatherItem;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.utils.ZYLog;

import greendroid.widgetww.PullToRefreshListView;

import java.util.List;

public class GatheringFragment extends Fragment implements
		AdapterView.OnItemClickListener, ItemAdapter.OnViewClickListener, View.OnClickListener {
	/**
	 * Message codes passed as msg.what to doActionWithMsg; handleMessaged maps each back to the
	 * query object whose result has arrived.
	 */
	private static final int SEARCH_NOREPORT_GROUP_OK = 564;
	private static final int SEARCH_ACTIVE_OK = 565;
	private static final int SEARCH_NOREPORT_ACTIVE_OK = 566;
	private static final int SEARCH_REPORT_GROUP_OK = 567;
	/**
	 * Request codes given to startActivityForResult for the activity and gathering detail screens;
	 * onActivityResult uses them to choose which list to reload.
	 */
	private static final int SIGN_ACTIVE_OK = 291;
	private static final int SIGN_GROUP_OK = 292;
	private Context mContext;
	private View view;
	private PullToRefreshListView gatherListView;
	private PullToRefreshListView actyListView;

	private RadioButton recentRB, groupRB;
	private TextView searchUnitTV, orderByUnitTV, joinedTV, nojoinTV;
	private ImageView serchIV;
	private ItemAdapter itemAdapter;
	private HttpApi mJson;
	/**
	 * Current page of the gathering list (pageNum) and of the activity list (activePageNum). Each
	 * starts at 1, is reset to 1 on refresh or tab switch, is incremented on load-more and is
	 * decremented when a request fails.
	 */
	protected int pageNum = 1;
	protected int activePageNum = 1;
	private LinearLayout activeTypeLL, groupTypeLL;
	/**
	 * Page size sent with every query; a page with fewer rows than this is treated as the last
	 * one.
	 */
	private int ROWS_PER_PAGE = 15;
	private View includeView;
	private TextView textView;
	/**
	 * Each query object is reused for every request of its kind: setParams runs before each send,
	 * and handleMessaged reads requestResult, the items and the message back from the same
	 * instance.
	 */
	private QueryNoJoinLoveActiveListInfo queryActiveGroupListInfo = new QueryNoJoinLoveActiveListInfo();
	private QueryAlreadyJoinLoveActiveListInfo queryAlreadyJoinLoveActiveListInfo = new QueryAlreadyJoinLoveActiveListInfo();
	private QueryNoReportOutLineActiveListInfo queryNoReportOutLineActiveListInfo = new QueryNoReportOutLineActiveListInfo();
	private QueryAlreadyReportOutLineActiveListInfo queryAlreadyReportOutLineActiveListInfo = new QueryAlreadyReportOutLineActiveListInfo();
	/**
	 * isReprot and isGroupReprot record whether the last loaded activity or gathering list was the
	 * reported or joined one, and are passed to the detail screens. isActivity and isGroup record
	 * the selected sub-tab, which the refresh and load-more listeners use to choose the request.
	 */
	private boolean isReprot = false;
	private boolean isGroupReprot = false;
	private boolean isActivity = true;
	private boolean isGroup = true;
	/**
	 * Set in onDestroy so that responses arriving after the fragment is gone are logged instead of
	 * touching its views.
	 */
	protected boolean isDestroy = false;
	/**
	 * A Handler built with no Looper argument binds to the looper of the thread that creates the
	 * fragment, so handleMessaged runs on that thread.
	 */
	protected Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!isDestroy) {
				handleMessaged(msg);
			} else {
				ZYLog.e("GatheringFragment", "handleMessage方法中----->：msg.obj为：" + msg.obj);
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater
				.inflate(R.layout.fragment_gathering, container, false);
		// initViews must run first, because it creates itemAdapter and every view used below.
		initViews(view);
		itemAdapter.clear();
		// With the "isShowActivity" extra set, the fragment opens on the activity tab showing
		// reported activities; otherwise it loads joined gatherings. This matches the defaults
		// isActivity = true and isGroup = true, so later refreshes stay on the list that is shown.
		if (getActivity().getIntent().getBooleanExtra("isShowActivity", false)) {
			itemAdapter.clear();
			groupRB.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_in));
			recentRB.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			searchUnitTV.setTextColor(mContext.getResources().getColor(
					R.color.gather_second_title));
			orderByUnitTV.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			activeTypeLL.setVisibility(View.VISIBLE);
			groupTypeLL.setVisibility(View.GONE);
			actyListView.setVisibility(View.VISIBLE);
			gatherListView.setVisibility(View.GONE);
			// 请求已报名的活动列表
			activedRequestData(1);
		} else {
			// 请求已参与联谊会列表
			requestJoinedData(1);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		isDestroy = true;
		// The progress dialog is started by every request, so it is closed here in case a response
		// never arrives.
		ProgressDialogUtil.stopProgressBar();
		super.onDestroy();
	}

	private void initViews(View view) {
		// Empty-state panel shown in place of a list when page 1 comes back empty; handleMessaged
		// replaces its text for each list.
		includeView = view.findViewById(R.id.fg_include_space);
		textView = (TextView) includeView.findViewById(R.id.isv_tv_text);
		textView.setText("你还没有参加任何联谊会");
		recentRB = (RadioButton) view.findViewById(R.id.trm_radio_recent);
		groupRB = (RadioButton) view.findViewById(R.id.trm_radio_group);
		searchUnitTV = (TextView) view.findViewById(R.id.fg_tv_unitactve);
		orderByUnitTV = (TextView) view.findViewById(R.id.fg_tv_orderbyunit);
		joinedTV = (TextView) view.findViewById(R.id.fg_tv_joined);
		nojoinTV = (TextView) view.findViewById(R.id.fg_tv_nojoin);
		serchIV = (ImageView) view.findViewById(R.id.fg_iv_serch);

		gatherListView = (PullToRefreshListView) view
				.findViewById(R.id.fg_lv_gather);
		gatherListView.setShowFootView(true);
		itemAdapter = new ItemAdapter(mContext);
		gatherListView.setAdapter(itemAdapter);
		gatherListView.setOnItemClickListener(this);
		itemAdapter.setOnViewClickListener(this);
		mJson = HttpApi.getInstance();
		// Replaces the listener set just above, so the fragment's own empty onItemClick is not
		// used for this list.
		gatherListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Adapter index is position - 1, so the list has one row before the items.
				// Position getCount() + 1 is the footer row after them. With 15 items, positions 1
				// to 15 open the detail screen and 16 is ignored.
				if (position != itemAdapter.getCount() + 1) {
					Intent intent = new Intent(mContext,
							PreviewGroupActy.class);
					intent.putExtra("gatherItem",
							(GatherItem) itemAdapter.getItem(position - 1));
					intent.putExtra("isGroupReprot", isGroupReprot);
					getActivity().startActivityForResult(intent, SIGN_GROUP_OK);
				}
			}

		});
		// A refresh restarts at page 1 so the response replaces the rows. Without a network it
		// ends the refresh animation at once, because no response will arrive to end it.
		gatherListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				if (Util.hasNet(mContext, false)) {
					pageNum = 1;
					if (isGroup) {
						requestJoinedData(pageNum);
					} else {
						requestData(pageNum);
					}
				} else {
					gatherListView.onRefreshComplete();
					CustomToast.showToast(mContext, "请检查网络");
				}
			}
		});
		// pageNum is incremented before the request; if the request fails, handleMessaged steps it
		// back.
		gatherListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				if (Util.hasNet(mContext, false)) {
					pageNum++;
					if (isGroup) {
						requestJoinedData(pageNum);
					} else {
						requestData(pageNum);
					}
				}
			}
		});

		activeTypeLL = (LinearLayout) view.findViewById(R.id.fg_ll_active_type);
		groupTypeLL = (LinearLayout) view.findViewById(R.id.fg_ll_group_type);
		actyListView = (PullToRefreshListView) view
				.findViewById(R.id.fg_lv_acty);
		actyListView.setShowFootView(true);
		// The activity list starts hidden, and the gathering list is the default view.
		actyListView.setVisibility(View.GONE);
		// Both list views share one adapter, so each tab switch clears it before loading the other
		// kind of item.
		actyListView.setAdapter(itemAdapter);
		actyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Same header and footer offset as the gathering list: the footer at getCount() +
				// 1 is skipped.
				if (position != itemAdapter.getCount() + 1) {
					Intent intent = new Intent(mContext, ActivieDetailActy.class);
					intent.putExtra("activeItem",
							(ActiveItem) itemAdapter.getItem(position - 1));
					intent.putExtra("isReprot", isReprot);
					getActivity().startActivityForResult(intent, SIGN_ACTIVE_OK);
				}
			}
		});
		actyListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				if (Util.hasNet(mContext, false)) {
					activePageNum = 1;
					if (isActivity) {
						activedRequestData(activePageNum);
					} else {
						activeRequestData(activePageNum);
					}
				} else {
					actyListView.onRefreshComplete();
					CustomToast.showToast(mContext, "请检查网络");
				}
			}
		});
		// Advances activePageNum and requests the next page of the selected activity sub-list.
		// Unlike the gathering list, it does not check the network first.
		actyListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				activePageNum++;
				if (isActivity) {
					activedRequestData(activePageNum);
				} else {
					activeRequestData(activePageNum);
				}
			}
		});
		recentRB.setOnClickListener(this);
		groupRB.setOnClickListener(this);
		searchUnitTV.setOnClickListener(this);
		orderByUnitTV.setOnClickListener(this);
		serchIV.setOnClickListener(this);
		joinedTV.setOnClickListener(this);
		nojoinTV.setOnClickListener(this);
		recentRB.setText("联谊");
		groupRB.setText("活动");
	}

	/**
	 * Requests a page of reported activities; the result arrives as SEARCH_ACTIVE_OK.
	 */
	protected void activedRequestData(int activePageNum) {
		ProgressDialogUtil.startProgressBar(mContext, "加载...");
		queryAlreadyReportOutLineActiveListInfo.setParams(ROWS_PER_PAGE,
				activePageNum);
		HttpApi.getInstance().doActionWithMsg(
				queryAlreadyReportOutLineActiveListInfo, mHandler,
				SEARCH_ACTIVE_OK);
	}

	/**
	 * Requests a page of not-reported activities; the result arrives as SEARCH_NOREPORT_ACTIVE_OK.
	 */
	protected void activeRequestData(int activePageNum) {
		ProgressDialogUtil.startProgressBar(mContext, "加载...");
		queryNoReportOutLineActiveListInfo.setParams(ROWS_PER_PAGE,
				activePageNum);
		HttpApi.getInstance().doActionWithMsg(queryNoReportOutLineActiveListInfo, mHandler,
				SEARCH_NOREPORT_ACTIVE_OK);
	}

	/**
	 * Requests a page of gatherings not joined; the result arrives as SEARCH_NOREPORT_GROUP_OK.
	 */
	protected void requestData(int pageNum) {
		ProgressDialogUtil.startProgressBar(mContext, "加载...");
		queryActiveGroupListInfo.setParams(ROWS_PER_PAGE, pageNum);
		HttpApi.getInstance().doActionWithMsg(queryActiveGroupListInfo,
				mHandler, SEARCH_NOREPORT_GROUP_OK);
	}

	/**
	 * Requests a page of joined gatherings; the result arrives as SEARCH_REPORT_GROUP_OK.
	 */
	protected void requestJoinedData(int pageNum) {
		ProgressDialogUtil.startProgressBar(mContext, "加载...");
		queryAlreadyJoinLoveActiveListInfo.setParams(ROWS_PER_PAGE, pageNum);
		HttpApi.getInstance().doActionWithMsg(
				queryAlreadyJoinLoveActiveListInfo, mHandler,
				SEARCH_REPORT_GROUP_OK);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fg_iv_serch:
			Intent intent = new Intent(mContext, SearchActiveActy.class);
			getActivity().startActivity(intent);
			break;
		// Switches to the gathering list, highlights the joined sub-tab and loads joined
		// gatherings from page 1. isGroup is left as it was.
		case R.id.trm_radio_recent:
			/* 点击联谊 */
			itemAdapter.clear();
			recentRB.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_in));
			groupRB.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			joinedTV.setTextColor(mContext.getResources().getColor(
					R.color.gather_second_title));
			nojoinTV.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			activeTypeLL.setVisibility(View.GONE);
			groupTypeLL.setVisibility(View.VISIBLE);
			gatherListView.setVisibility(View.VISIBLE);
			actyListView.setVisibility(View.GONE);
			pageNum = 1;
			requestJoinedData(pageNum);
			break;
		// Switches to the activity list and loads reported activities from page 1. isActivity is
		// left as it was.
		case R.id.trm_radio_group:
			/* 点击活动 */
			itemAdapter.clear();
			groupRB.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_in));
			recentRB.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			searchUnitTV.setTextColor(mContext.getResources().getColor(
					R.color.gather_second_title));
			orderByUnitTV.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			activeTypeLL.setVisibility(View.VISIBLE);
			groupTypeLL.setVisibility(View.GONE);
			actyListView.setVisibility(View.VISIBLE);
			gatherListView.setVisibility(View.GONE);
			activePageNum = 1;
			activedRequestData(activePageNum);
			break;
		case R.id.fg_tv_unitactve:
			/* 点击已参加联谊会的活动主题 */
			itemAdapter.clear();
			// Setting isActivity makes later refresh and load-more calls keep requesting reported
			// activities.
			isActivity = true;
			searchUnitTV.setTextColor(mContext.getResources().getColor(
					R.color.gather_second_title));
			orderByUnitTV.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			activePageNum = 1;
			activedRequestData(activePageNum);
			break;
		case R.id.fg_tv_orderbyunit:
			/* 点击未参加联谊会的活动主题 */
			isActivity = false;
			itemAdapter.clear();
			orderByUnitTV.setTextColor(mContext.getResources().getColor(
					R.color.gather_second_title));
			searchUnitTV.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			activePageNum = 1;
			activeRequestData(activePageNum);
			break;
		case R.id.fg_tv_joined:
			/* 点击已参与 */
			isGroup = true;
			itemAdapter.clear();
			joinedTV.setTextColor(mContext.getResources().getColor(
					R.color.gather_second_title));
			nojoinTV.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			pageNum = 1;
			requestJoinedData(pageNum);
			break;
		case R.id.fg_tv_nojoin:
			/* 点击未参与 */
			isGroup = false;
			itemAdapter.clear();
			nojoinTV.setTextColor(mContext.getResources().getColor(
					R.color.gather_second_title));
			joinedTV.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			pageNum = 1;
			requestData(pageNum);
		// The not-joined case has no break and falls through into default, which only breaks.
		default:
			break;
		}

	}

	/**
	 * Empty: nothing in this fragment reacts to per-view clicks from the adapter.
	 */
	@Override
	public void onViewClick(View view, int position) {

	}

	/**
	 * Registered on the gathering list in initViews but then replaced, so it is not called for
	 * that list.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	/**
	 * Handles every list response. A requestResult of "0" counts as success. On success, page 1
	 * replaces the rows and later pages append to them. On failure the page counter is stepped
	 * back and the server message is shown.
	 */
	protected void handleMessaged(Message msg) {
		boolean hasMore,  reset;
		switch (msg.what) {
		case SEARCH_NOREPORT_GROUP_OK:
			/* 获取到没有报名联谊会列表内容 */
			if ("0".equals(queryActiveGroupListInfo.requestResult())) {
				isGroupReprot = false;
				hasMore = true;
				reset = false;
				List<GatherItem> items =  queryActiveGroupListInfo.getGatherItems();
				int count = items.size();
				if (count > 0) {
					// Clearing only on page 1 makes a refresh replace the old rows while load-more
					// keeps them.
					if (pageNum == 1) {
						itemAdapter.clear();
					}
					itemAdapter.addItems((List) items);
					// A full page means more may follow: 15 items gives hasMore true, and 12 gives
					// false, which stops load-more.
					hasMore = items.size() < ROWS_PER_PAGE ? false : true;
					gatherListView.onMoreComplete(hasMore);
					itemAdapter.notifyDataSetChanged();
					gatherListView.setVisibility(View.VISIBLE);
					includeView.setVisibility(View.GONE);
				} else {
					// An empty first page swaps the list for the empty-state panel; an empty later
					// page only ends load-more.
					if (pageNum == 1) {
						reset = true;
					}
					if (pageNum ==1) {
						gatherListView.setVisibility(View.GONE);
						includeView.setVisibility(View.VISIBLE);
						textView.setText("还没有单位发布联谊会哦");
					}
					gatherListView.onMoreComplete(false);
				}
			} else {
				gatherListView.onMoreComplete(false);
				// Stepping back lets the next load-more ask for the same page again. A failure on
				// page 3 leaves pageNum at 2, and a failed refresh leaves it at 0, so the next
				// load-more asks for page 1.
				pageNum--;
				CustomToast.showToast(mContext,
						queryActiveGroupListInfo.getMessage());
			}
			// Runs on success and failure alike, so the pull-to-refresh header is always
			// dismissed.
			gatherListView.onRefreshComplete();
			break;
		case SEARCH_REPORT_GROUP_OK:
			/* 获取到已经报名联谊会列表内容 */
			if ("0".equals(queryAlreadyJoinLoveActiveListInfo.requestResult())) {
				// Marks the shown gatherings as joined; the item click passes this to
				// PreviewGroupActy.
				isGroupReprot = true;
				hasMore = true;
				reset = false;
				List<GatherItem> items = queryAlreadyJoinLoveActiveListInfo.getGatherItems();
				int count = items.size();
				if (count > 0) {
					if (pageNum == 1) {
						itemAdapter.clear();
					}
					itemAdapter.addItems((List) items);
					hasMore = items.size() < ROWS_PER_PAGE ? false : true;
					gatherListView.onMoreComplete(hasMore);
					itemAdapter.notifyDataSetChanged();
					gatherListView.setVisibility(View.VISIBLE);
					includeView.setVisibility(View.GONE);
				} else {
					if (pageNum == 1) {
						reset = true;
					}
					// In this branch onMoreComplete(false) is called only when a later page is
					// empty, not when page 1 is empty.
					if (pageNum == 1) {
						gatherListView.setVisibility(View.GONE);
						includeView.setVisibility(View.VISIBLE);
						textView.setText("你还没有参加任何联谊会");
					} else {
						gatherListView.onMoreComplete(false);
					}
				}
			} else {
				gatherListView.onMoreComplete(false);
				pageNum--;
				CustomToast.showToast(mContext,
						queryAlreadyJoinLoveActiveListInfo.getMessage());
			}
			gatherListView.onRefreshComplete();
			break;
		case SEARCH_NOREPORT_ACTIVE_OK:
			/* 获取到没有报名联谊会活动列表内容 */
			if ("0".equals(queryNoReportOutLineActiveListInfo.requestResult())) {
				// Marks the shown activities as not reported; the item click passes this to
				// ActivieDetailActy.
				isReprot = false;
				hasMore = true;
				reset = false;
				List<ActiveItem> items = queryNoReportOutLineActiveListInfo.getNoReportActiveLists();
				int count = items.size();
				// The list is made visible before the count is checked, and the empty branch below
				// may hide it again on page 1.
				itemAdapter.notifyDataSetChanged();
				actyListView.setVisibility(View.VISIBLE);
				if (count > 0) {
					if (activePageNum == 1) {
						itemAdapter.clear();
					}
					itemAdapter.addItems((List) items);
					hasMore = items.size() < ROWS_PER_PAGE ? false : true;
					actyListView.onMoreComplete(hasMore);
					itemAdapter.notifyDataSetChanged();
					actyListView.setVisibility(View.VISIBLE);
					includeView.setVisibility(View.GONE);
				} else {
					if (activePageNum == 1) {
						reset = true;
					}
					if (activePageNum == 1) {
						actyListView.setVisibility(View.GONE);
						includeView.setVisibility(View.VISIBLE);
						textView.setText("还没有单位发布活动");
					}
					actyListView.onMoreComplete(false);
				}
			} else {
				actyListView.onMoreComplete(false);
				// Same step-back as for gatherings, applied to activePageNum.
				activePageNum--;
				CustomToast.showToast(mContext,
						queryNoReportOutLineActiveListInfo.getMessage());
			}
			actyListView.onRefreshComplete();
			break;
		case SEARCH_ACTIVE_OK:
			/* 获取到已经报名联谊会活动列表内容 */
			if ("0".equals(queryAlreadyReportOutLineActiveListInfo.requestResult())) {
				// Marks the shown activities as reported.
				isReprot = true;
				hasMore = true;
				reset = false;
				List<ActiveItem> items = queryAlreadyReportOutLineActiveListInfo.getAlreadyReportActiveLists();
				int count = items.size();
				itemAdapter.notifyDataSetChanged();
				actyListView.setVisibility(View.VISIBLE);
				if (count > 0) {
					if (activePageNum == 1) {
						itemAdapter.clear();
					}
					itemAdapter.addItems((List) items);
					hasMore = items.size() < ROWS_PER_PAGE ? false : true;
					actyListView.onMoreComplete(hasMore);
					itemAdapter.notifyDataSetChanged();
					actyListView.setVisibility(View.VISIBLE);
					includeView.setVisibility(View.GONE);
				} else {
					if (activePageNum == 1) {
						reset = true;
					}
					if (activePageNum == 1) {
						actyListView.setVisibility(View.GONE);
						includeView.setVisibility(View.VISIBLE);
						textView.setText("您还没有报名任何活动");
					}
					actyListView.onMoreComplete(false);
				}
			} else {
				actyListView.onMoreComplete(false);
				activePageNum--;
				CustomToast.showToast(mContext,
						queryAlreadyReportOutLineActiveListInfo.getMessage());
			}
			// Ends the activity list's refresh animation for both success and failure.
			actyListView.onRefreshComplete();
			break;

		default:
			break;
		}
		// Runs after every message, including unknown codes, closing the dialog opened by the
		// request.
		ProgressDialogUtil.stopProgressBar();

	}
	/**
	 * Request codes are matched without checking resultCode or data, so any return from a detail
	 * screen reloads its list from page 1.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Coming back from an activity detail screen shows the activity tab and reloads reported
		// activities, the same steps as tapping the activity tab.
		case SIGN_ACTIVE_OK:
			/* 从活动预览列表页返回，再去刷新在活动列表界面，并显示在活动列表 */
			itemAdapter.clear();
			groupRB.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_in));
			recentRB.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			searchUnitTV.setTextColor(mContext.getResources().getColor(
					R.color.gather_second_title));
			orderByUnitTV.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			activeTypeLL.setVisibility(View.VISIBLE);
			groupTypeLL.setVisibility(View.GONE);
			actyListView.setVisibility(View.VISIBLE);
			gatherListView.setVisibility(View.GONE);
			activePageNum = 1;
			activedRequestData(activePageNum);
			break;
		// Coming back from a gathering detail screen shows the gathering tab and reloads joined
		// gatherings, the same steps as tapping the gathering tab.
		case SIGN_GROUP_OK:
			/* 从联谊会预览列表页返回，再去刷新在联谊会列表界面，并显示在联谊会 */
			itemAdapter.clear();
			recentRB.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_in));
			groupRB.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			joinedTV.setTextColor(mContext.getResources().getColor(
					R.color.gather_second_title));
			nojoinTV.setTextColor(mContext.getResources().getColor(
					R.color.activity_title_out));
			activeTypeLL.setVisibility(View.GONE);
			groupTypeLL.setVisibility(View.VISIBLE);
			gatherListView.setVisibility(View.VISIBLE);
			actyListView.setVisibility(View.GONE);
			pageNum = 1;
			requestJoinedData(pageNum);
			break;
		default:
			break;
		}
	}
}
