/*
 * Shows a paged, pull-to-refresh list of activities, 10 rows per page, using one shared
 * QueryNoReportOutLineActiveListInfo request. onCreateView builds the views and asks for page 1.
 * Refresh, a tap on the empty placeholder and load-more all go through queryList, which sets the
 * page on the request and passes it to HttpApi with mHandler and GET_ACTIVE_OK. The reply comes
 * back as a Message; mHandler forwards it to handleMessaged unless the view is gone. The pageNum
 * field is shared state: listeners change it before querying, and handleMessaged reads it to
 * decide between replacing and appending rows.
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
import com.meldevo.info.gather.QueryNoReportOutLineActiveListInfo;
import com.meldevo.item.ActiveItem;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.Util;

import greendroid.widgetww.PullToRefreshListView;

import java.util.List;

public class UnJoinedActiveFrament extends Fragment implements AdapterView.OnItemClickListener {

	private PullToRefreshListView prListView;
	private ItemAdapter itemAdapter;
	private View includeView;

	/**
	 * The page being requested; 1 means a fresh list. Load-more raises it before the request, and
	 * a failed reply lowers it again.
	 */
	private int pageNum = 1;
	private int rowsPerPage = 10;

	/**
	 * A single request object serves every page. Its parameters are overwritten on each query, and
	 * handleMessaged reads the parsed result back from this same object.
	 */
	private QueryNoReportOutLineActiveListInfo queryNoReportOutLineActiveListInfo = new QueryNoReportOutLineActiveListInfo();

	// ---------Handler SWITCH CONSTAND------------
	private static final int GET_ACTIVE_OK = 289;
	/**
	 * Request code for the detail screen. That screen is started through the host activity, so its
	 * result goes to the activity, not this fragment.
	 */
	private static final int SIGN_ACTIVE_OK = 291;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_myactive, container, false);
		// The fragment instance can outlive its view, so a later onCreateView must reset this to
		// accept replies again.
		isDestroy = false;
		findViews(view);
		queryList(pageNum);
		return view;
	}

	private void findViews(View view) {

		includeView = view.findViewById(R.id.fm_include_space);
		TextView textView = (TextView) includeView
				.findViewById(R.id.isv_tv_text);
		textView.setText("哎呀，还没有人发布活动");

		prListView = (PullToRefreshListView) view
				.findViewById(R.id.fm_lv_acty);
		prListView.setShowFootView(true);
		itemAdapter = new ItemAdapter(getActivity());
		prListView.setAdapter(itemAdapter);
		prListView.setOnItemClickListener(this);
		prListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Without a network no request is sent, so the refresh indicator is closed here at
				// once.
				if (Util.hasNet(getActivity(), false)) {
					pageNum = 1;
					queryList(pageNum);
				}else{
					prListView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});
		
		prListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			
			@Override
			public void onMore() {
				if (Util.hasNet(getActivity(), false)) {
					pageNum += 1;
					queryList(pageNum);
				}else{
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});
		
		includeView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (Util.hasNet(getActivity(), false)) {
					pageNum = 1;
					queryList(pageNum);
				}else{
					prListView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});
	}

	private void queryList(int pageNum) {
		// The parameter hides the field, but every caller passes the field itself, so the request
		// and handleMessaged agree on the page.
		queryNoReportOutLineActiveListInfo.setParams(rowsPerPage, pageNum);
		HttpApi.getInstance().doActionWithMsg(queryNoReportOutLineActiveListInfo, mHandler, GET_ACTIVE_OK);
	}

	protected void handleMessaged(Message msg) {
		switch (msg.what) {
		case GET_ACTIVE_OK:
			// A requestResult of "0" counts as success. Any other value shows the request's own
			// message.
			if ("0".equals(queryNoReportOutLineActiveListInfo.requestResult())) {
				List<ActiveItem> items = queryNoReportOutLineActiveListInfo.getNoReportActiveLists();
				itemAdapter.notifyDataSetChanged();
				prListView.setVisibility(View.VISIBLE);
				if (items.size() > 0) {
					// Page 1, from a first load or a refresh, replaces the rows; later pages are
					// appended below.
					if (pageNum == 1) {
						itemAdapter.clear();
					}
					itemAdapter.addItems(items);
					// A full page of 10 passes true. A short page, e.g. 7 rows, passes false, the
					// same value sent for empty and failed replies.
					prListView.onMoreComplete(items.size()< rowsPerPage ? false : true);
					itemAdapter.notifyDataSetChanged();
					prListView.setVisibility(View.VISIBLE);

					includeView.setVisibility(View.GONE);
				} else {
					if (pageNum == 1) {}
					// An empty first page swaps the list for the placeholder, and tapping the
					// placeholder reloads page 1. An empty later page keeps the rows already
					// shown.
					if (pageNum == 1) {
						prListView.setVisibility(View.GONE);
						includeView.setVisibility(View.VISIBLE);
					}
					prListView.onMoreComplete(false);
				}
			}else{
				prListView.onMoreComplete(false);
				// Undoes the load-more increment, e.g. a failed page 3 returns pageNum to 2, so
				// the next load-more asks for 3 again; page 1 stays 1.
				if (pageNum > 1) {
					pageNum--;
				}
				CustomToast.showToast(getActivity(), queryNoReportOutLineActiveListInfo.getMessage());
			}
			// Runs on every reply, success or not, so the pull-to-refresh indicator is always
			// closed.
			prListView.onRefreshComplete();
			break;
			
		default:
			break;

		}
	}

	protected boolean isDestroy = false;

	@Override
	public void onDestroyView() {
		isDestroy = true;
		super.onDestroyView();
	}

	/**
	 * Replies that arrive after onDestroyView are dropped, so handleMessaged never touches views
	 * that no longer exist.
	 */
	protected Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (!isDestroy) {
				handleMessaged(msg);
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), ActivieDetailActy.class);
		// The adapter index is taken as one less than the list position.
		intent.putExtra("activeItem", itemAdapter.getItem(position - 1));
		intent.putExtra("isReprot", false);
		getActivity().startActivityForResult(intent, SIGN_ACTIVE_OK);
	}
	

}
