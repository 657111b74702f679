/*
 * Shows the gatherings the user has joined, page by page, in a pull-to-refresh list, with a
 * placeholder view for an empty first page. onCreateView calls findViews and then getMyCreate,
 * which puts the page size and page number into the shared request object and sends it through
 * HttpApi with mHandler. The reply comes back as GET_MY_CREATE_OK to handleMessaged, which reads
 * the rows from the same object. pageNum is the state shared by refresh, load-more, the
 * placeholder tap and the failure path, and it decides whether a reply replaces the rows or is
 * added to them.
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
import com.meldevo.info.gather.QueryAlreadyJoinLoveActiveListInfo;
import com.meldevo.item.GatherItem;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.Util;

import greendroid.widgetww.PullToRefreshListView;

import java.util.List;

/**
 * 我参与的联谊会
 * 
 */
public class JoinedGroupFrament extends Fragment implements AdapterView.OnItemClickListener {
	private PullToRefreshListView prListView;
	private View includeView;
	private ItemAdapter itemAdapter;

	/**
	 * A single request object serves every page, so handleMessaged reads only the most recent
	 * reply.
	 */
	private QueryAlreadyJoinLoveActiveListInfo queryAlreadyJoinLoveActiveListInfo = new QueryAlreadyJoinLoveActiveListInfo();
	/**
	 * The "what" code that the reply message carries back to mHandler.
	 */
	private final int GET_MY_CREATE_OK = 0x121;
	/**
	 * Request code for the gathering preview; it is used with the activity's
	 * startActivityForResult.
	 */
	private static final int SIGN_GROUP_OK = 0x124;// 跳转至联谊会详情
	/**
	 * One-based page index that is moved by refresh, load-more and the failure path.
	 */
	private int pageNum = 1;
	/**
	 * Page size; a shorter reply means no more pages.
	 */
	private int rowsPerPage = 10;
	/**
	 * Guards the handler once the views are gone.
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
			// A message that arrives after onDestroyView skips all view updates.
			if (!isDestroy) {
				handleMessaged(msg);
			}
			super.handleMessage(msg);
		}
	};

	protected void handleMessaged(Message msg) {
		switch (msg.what) {
		case GET_MY_CREATE_OK:
			if ("0".equals(queryAlreadyJoinLoveActiveListInfo.requestResult())) {
				List<GatherItem> items = queryAlreadyJoinLoveActiveListInfo
						.getGatherItems();
				if (items.size() > 0) {
					// Page 1 replaces the old rows, and any later page is appended below them.
					if (pageNum == 1) {
						itemAdapter.clear();
					}
					itemAdapter.addItems(items);
					// Example: 10 rows keep load-more enabled, and 4 rows disable it.
					prListView
							.onMoreComplete(items.size() < rowsPerPage ? false
									: true);
					itemAdapter.notifyDataSetChanged();
					prListView.setVisibility(View.VISIBLE);
					includeView.setVisibility(View.GONE);
				} else {
					if (pageNum == 1) {
					}
					// Only an empty first page shows the placeholder; an empty later page keeps
					// what is listed and stops load-more.
					if (pageNum == 1) {
						prListView.setVisibility(View.GONE);
						includeView.setVisibility(View.VISIBLE);
					}
					prListView.onMoreComplete(false);
				}
			} else {
				prListView.onMoreComplete(false);
				// The step back lets the next load-more retry the page that failed; after a failed
				// page 1 it is 0, so load-more then asks for page 1.
				pageNum--;
				CustomToast.showToast(getActivity(),
						queryAlreadyJoinLoveActiveListInfo.getMessage());
			}
			// Both branches end the refresh animation here.
			prListView.onRefreshComplete();
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_mycreate, container, false);
		// Reset because the view may be created again after an earlier onDestroyView.
		isDestroy = false;
		findViews(view);
		getMyCreate(pageNum);
		return view;
	}

	private void findViews(View v) {
		includeView = v.findViewById(R.id.fm_include_space);
		((TextView) includeView.findViewById(R.id.isv_tv_text))
				.setText("你还没有参加任何联谊会");
		prListView = (PullToRefreshListView) v
				.findViewById(R.id.fm_lv_listView);
		itemAdapter = new ItemAdapter(getActivity());
		prListView.setAdapter(itemAdapter);
		prListView.setShowFootView(true);
		prListView.setOnItemClickListener(this);

		// 设置下拉刷新的监听器
		prListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// 判断网络状态
				if (Util.hasNet(getActivity(), false)) {// 请求网络数据
					pageNum = 1;
					getMyCreate(pageNum);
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
				// With no network pageNum is not advanced, so the page is not skipped.
				if (Util.hasNet(getActivity(), false)) {
					pageNum = pageNum + 1;
					getMyCreate(pageNum);
				} else {
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});

		// A tap on the placeholder reloads from page 1.
		includeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.hasNet(getActivity(), false)) {// 请求网络数据
					pageNum = 1;
					getMyCreate(pageNum);
				} else {
					prListView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});
	}

	private void getMyCreate(int pageNum) {
		// Page size is passed first and page number second.
		queryAlreadyJoinLoveActiveListInfo.setParams(rowsPerPage, pageNum);
		HttpApi.getInstance().doActionWithMsg(
				queryAlreadyJoinLoveActiveListInfo, mHandler, GET_MY_CREATE_OK);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), PreviewGroupActy.class);
		// The first gathering is expected at list position 1, so one is taken off before the
		// adapter lookup.
		intent.putExtra("gatherItem", itemAdapter.getItem(position - 1));
		intent.putExtra("isGroupReprot", true);
		getActivity().startActivityForResult(intent, SIGN_GROUP_OK);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
