/*
 * Shows a paged, pull-to-refresh list of gatherings, 10 rows per page, fetched through one reused
 * QueryNoJoinLoveActiveListInfo request. onCreateView builds the views and calls getMyCreate for
 * page 1. Refresh and a tap on the placeholder reset to page 1, and load-more moves to the next
 * page, all through getMyCreate. getMyCreate sends the request with mHandler and GET_MY_CREATE_OK.
 * mHandler passes the reply to handleMessaged only while the view exists, and handleMessaged uses
 * the pageNum field to replace or append rows.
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
import com.meldevo.info.gather.QueryNoJoinLoveActiveListInfo;
import com.meldevo.item.GatherItem;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.Util;

import greendroid.widgetww.PullToRefreshListView;

import java.util.List;

public class UnJoinedGroupFrament extends Fragment implements AdapterView.OnItemClickListener {

	private PullToRefreshListView prListView;
	private ItemAdapter itemAdapter;
	private View includeView;

	/**
	 * Shared between the listeners, which set it before each query, and handleMessaged, which
	 * reads it when the reply arrives.
	 */
	private int pageNum = 1;
	private int rowsPerPage = 10;

	/**
	 * Reused for every page: setParams overwrites the paging, and handleMessaged reads
	 * getGatherItems from this same object.
	 */
	private QueryNoJoinLoveActiveListInfo queryActiveGroupListInfo = new QueryNoJoinLoveActiveListInfo();

	// ---------Handler SWITCH CONSTAND------------
	private final int GET_MY_CREATE_OK = 289;
	/**
	 * Request code for the preview screen. The screen is launched through the host activity, which
	 * therefore receives the result.
	 */
	private static final int SIGN_GROUP_OK = 292;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_mycreate, container, false);
		// The same fragment can get a new view after onDestroyView, so replies must be accepted
		// again.
		isDestroy = false;
		findViews(view);
		getMyCreate(pageNum);
		return view;
	}

	private void findViews(View view) {

		includeView = view.findViewById(R.id.fm_include_space);
		TextView textView = (TextView) includeView
				.findViewById(R.id.isv_tv_text);
		textView.setText("哎呀，还没有人发布联谊");

		prListView = (PullToRefreshListView) view.findViewById(R.id.fm_lv_listView);
		itemAdapter = new ItemAdapter(getActivity());
		prListView.setAdapter(itemAdapter);
		prListView.setShowFootView(true);
		prListView.setOnItemClickListener(this);
		prListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Without a network no request is sent, so the refresh indicator is closed here
				// directly.
				if (Util.hasNet(getActivity(), false)) {
					pageNum = 1;
					getMyCreate(pageNum);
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
					// The page moves forward before the reply arrives; a failed reply steps it
					// back in handleMessaged.
					pageNum += 1;
					getMyCreate(pageNum);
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
					getMyCreate(pageNum);
				}else{
					prListView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});
	}

	private void getMyCreate(int pageNum) {
		queryActiveGroupListInfo.setParams(rowsPerPage, pageNum);
		HttpApi.getInstance().doActionWithMsg(queryActiveGroupListInfo, mHandler, GET_MY_CREATE_OK);
	}

	protected void handleMessaged(Message msg) {
		switch (msg.what) {
		case GET_MY_CREATE_OK:
			// Only a requestResult of "0" is handled as data. Other values show the server message
			// from the request.
			if ("0".equals(queryActiveGroupListInfo.requestResult())) {
				List<GatherItem> items = queryActiveGroupListInfo.getGatherItems();
				if (items.size() > 0) {
					// A first page replaces the rows, and later pages are added below them.
					if (pageNum == 1) {
						itemAdapter.clear();
					}
					itemAdapter.addItems(items);
					// A full page of 10 rows passes true. Fewer rows, e.g. 4, pass false, as do
					// empty and failed replies.
					prListView.onMoreComplete(items.size() < rowsPerPage ? false : true);
					itemAdapter.notifyDataSetChanged();
					prListView.setVisibility(View.VISIBLE);

					includeView.setVisibility(View.GONE);
				} else {
					if (pageNum == 1) {
						
					}
					// An empty page 1 hides the list and shows the placeholder, which reloads page
					// 1 when tapped. An empty later page keeps the current rows.
					if (pageNum == 1) {
						prListView.setVisibility(View.GONE);
						includeView.setVisibility(View.VISIBLE);
					}
					prListView.onMoreComplete(false);
				}
			}else{
				prListView.onMoreComplete(false);
				// Steps the page back so the next load-more retries the page that failed, e.g. a
				// failed page 2 leaves pageNum at 1.
				pageNum--;
				CustomToast.showToast(getActivity(), queryActiveGroupListInfo.getMessage());
			}
			// Called for every reply so a pull-to-refresh indicator cannot stay open.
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
	 * Replies that arrive after onDestroyView skip handleMessaged, so destroyed views are not
	 * updated.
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
		Intent intent = new Intent(getActivity(), PreviewGroupActy.class);
		// The clicked list position is converted to an adapter index by subtracting one.
		intent.putExtra("gatherItem", itemAdapter.getItem(position - 1));
		intent.putExtra("isGroupReprot", false);
		getActivity().startActivityForResult(intent, SIGN_GROUP_OK);
	}

}
