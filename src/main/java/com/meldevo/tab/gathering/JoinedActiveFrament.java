/*
 * Shows the activities the user has signed up for, page by page, in a pull-to-refresh list, and
 * shows a placeholder view when the first page is empty. onCreateView wires the views in findViews
 * and then calls queryList, which loads the page size and page number into the shared request
 * object and hands it to HttpApi together with mHandler. The reply is handled as a GET_ACTIVE_OK
 * message in handleMessaged, which reads the result back from that same object. pageNum is shared
 * by refresh, load-more, the placeholder tap and the failure path, and it decides whether a reply
 * clears the list or is added to it.
 */
package com.meldevo.tab.gathering;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.gather.QueryAlreadyReportOutLineActiveListInfo;
import com.meldevo.item.ActiveItem;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.Util;

import greendroid.widgetww.PullToRefreshListView;

import java.util.List;

/**
 * 我参与的活动
 * 
 */
public class JoinedActiveFrament extends Fragment implements
		AdapterView.OnItemClickListener {
	private PullToRefreshListView prListView;
	private View includeView;
	private ItemAdapter itemAdapter;

	/**
	 * One-based page index: refresh and a placeholder tap set it to 1, load-more adds one, and a
	 * failed reply takes one off.
	 */
	private int pageNum = 1;
	/**
	 * Page size sent with each request; a reply with fewer rows than this is taken as the last
	 * page.
	 */
	private int rowsPerPage = 10;
	/**
	 * One request object is reused for every page, so the handler always reads the latest reply
	 * from it.
	 */
	private QueryAlreadyReportOutLineActiveListInfo queryAlreadyReportOutLineActiveListInfo = new QueryAlreadyReportOutLineActiveListInfo();
	private static final int GET_ACTIVE_OK = 0x121;// 获取活动列表完成
	/**
	 * Request code for the detail screen; it goes to the activity's startActivityForResult, so any
	 * result is delivered to the activity.
	 */
	private static final int SIGN_ACTIVE_OK = 0x123;// 提交活动报名完成
	/**
	 * Set when the view is torn down, so replies that come in late do not touch views that are
	 * gone.
	 */
	protected boolean isDestroy = false;

	@Override
	public void onDestroyView() {
		isDestroy = true;
		super.onDestroyView();
	}

	protected Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Replies that land after onDestroyView are dropped here.
			if (!isDestroy) {
				handleMessaged(msg);
			}
			super.handleMessage(msg);
		}
	};

	protected void handleMessaged(Message msg) {
		switch (msg.what) {
		case GET_ACTIVE_OK:// 获取列表成功
			// A result code of "0" counts as success; any other value takes the failure branch.
			if ("0".equals(queryAlreadyReportOutLineActiveListInfo
					.requestResult())) {
				List<ActiveItem> items = queryAlreadyReportOutLineActiveListInfo
						.getAlreadyReportActiveLists();
				itemAdapter.notifyDataSetChanged();
				if (items.size() > 0) {
					if (pageNum == 1) {
						itemAdapter.clear();
					}
					itemAdapter.addItems(items);
					// Example: a reply of 10 rows keeps load-more on, while a reply of 7 rows
					// turns it off.
					prListView
							.onMoreComplete(items.size() < rowsPerPage ? false
									: true);
					itemAdapter.notifyDataSetChanged();
					prListView.setVisibility(View.VISIBLE);
					includeView.setVisibility(View.GONE);
				} else {
					if (pageNum == 1) {
					}
					// An empty first page swaps the list for the placeholder; an empty later page
					// keeps the rows and only stops load-more.
					if (pageNum == 1) {
						prListView.setVisibility(View.GONE);
						includeView.setVisibility(View.VISIBLE);
					}
					prListView.onMoreComplete(false);
				}
			} else {
				prListView.onMoreComplete(false);
				// Stepping back makes the next load-more ask for the same page again; a failed
				// first page leaves pageNum at 0, and the next load-more then asks for page 1.
				pageNum--;
				CustomToast.showToast(getActivity(),
						queryAlreadyReportOutLineActiveListInfo.getMessage());
			}
			// 刷新完成
			prListView.onRefreshComplete();
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_myactive, container, false);
		// The view can be created again after onDestroyView, so the guard is reopened here.
		isDestroy = false;
		findViews(view);
		queryList(pageNum);
		return view;
	}

	private void findViews(View v) {
		includeView = v.findViewById(R.id.fm_include_space);
		((TextView) includeView.findViewById(R.id.isv_tv_text)).setText("你还没有报名任何活动");
		prListView = (PullToRefreshListView) v.findViewById(R.id.fm_lv_acty);
		prListView.setShowFootView(true);
		itemAdapter = new ItemAdapter(getActivity());
		prListView.setAdapter(itemAdapter);
		prListView.setOnItemClickListener(this);

		// 设置下拉刷新的监听器
		prListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// 判断网络状态
				if (Util.hasNet(getActivity(), false)) {// 请求网络数据
					pageNum = 1;
					queryList(pageNum);
				} else {
					prListView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});
		// 设置加载更多的监听器
		prListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				// Without network the page number stays put, so a later load-more asks for the
				// same page.
				if (Util.hasNet(getActivity(), false)) {
					pageNum = pageNum + 1;
					queryList(pageNum);
				} else {
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});
		// Tapping the placeholder retries from page 1, in the same way a pull-to-refresh does.
		includeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.hasNet(getActivity(), false)) {// 请求网络数据
					pageNum = 1;
					queryList(pageNum);
				} else {
					prListView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});
	}

	private void queryList(int pageNum) {
		// The argument order here is page size first, then page number.
		queryAlreadyReportOutLineActiveListInfo.setParams(rowsPerPage, pageNum);
		HttpApi.getInstance().doActionWithMsg(
				queryAlreadyReportOutLineActiveListInfo, mHandler,
				GET_ACTIVE_OK);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), ActivieDetailActy.class);
		// The adapter index is the clicked position minus one, so the first item is expected at
		// position 1.
		intent.putExtra("activeItem", itemAdapter.getItem(position - 1));
		intent.putExtra("isReprot", true);
		getActivity().startActivityForResult(intent, SIGN_ACTIVE_OK);
	}

}
