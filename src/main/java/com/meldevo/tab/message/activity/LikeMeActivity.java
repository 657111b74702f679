/*
 * Shows, page by page, the members who follow the current user. Each page is requested through
 * HttpApi with a shared MemberFocusList object, and the reply arrives on mHandler. On success, the
 * static likeme map from MemberFocusList is copied into likemelist, which backs a
 * SelectContactAdapter in a pull-to-refresh list: page 1 replaces the rows and later pages append.
 * Pulling down restarts at page 1, reaching the end requests the next page, and fresh() reloads
 * page 1.
 */
package com.meldevo.tab.message.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.message.FriendInfo;
import com.meldevo.info.message.MemberFocusList;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.message.adapter.SelectContactAdapter;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：喜欢我的<br>
 */
public class LikeMeActivity extends BaseActy implements Refresh{

	/**
	 * Public and static, so it outlives this activity and other classes can read it. onCreate
	 * clears it before the first request.
	 */
	public static Map<String, FriendInfo> likeme = new HashMap<String, FriendInfo>();
	private Map<String, String> likemepeople = new HashMap<String, String>();
	private TextView title;
	StringBuffer sb = new StringBuffer();
	private PullToRefreshListView listView;
	private int funs;
	private SelectContactAdapter selectadapter;
	private List<FriendInfo> likemelist = new ArrayList<FriendInfo>();
	private LinearLayout llmultselect;
	MemberFocusList memberFocusList = new MemberFocusList();
	/**
	 * Message code that routes HttpApi replies to the single case in mHandler.
	 */
	private static final int GETMELIKELIST = 69419572;
	protected int pageNum = 1;

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETMELIKELIST:
				if ("0".equals(memberFocusList.requestResult())) {
					// Replace or append is decided by the page number stored on the request, not
					// by the field pageNum.
					if (memberFocusList.pageNum.equals("1")) {
						likemelist.clear();
					}
					likeme = MemberFocusList.likeme;
					likemelist.addAll(initDate());
					selectadapter.notifyDataSetChanged();
				} else {
					// After a failed later page, pageNum is lowered again so the next scroll
					// retries that page. Page 1 is never lowered.
					if (!memberFocusList.pageNum.equals("1")) {
						pageNum--;
					}
					CustomToast.showToast(LikeMeActivity.this,"网络异常");
				}
				listView.onRefreshComplete();
				// onMoreComplete gets false when likeme holds fewer than 10 entries and true
				// otherwise. Example: a reply of 7 gives false, and 12 gives true.
				if (likeme.size() < 10) {
					listView.onMoreComplete(false);
				}else{
					listView.onMoreComplete(true);
				}
				ProgressDialogUtil.stopProgressBar();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_like_me);
		funs = getIntent().getIntExtra("funs", 0);
		title = (TextView) findViewById(R.id.message_title);
		title.setText("关注我的");
		listView = (PullToRefreshListView) findViewById(R.id.list);
		llmultselect = (LinearLayout) findViewById(R.id.ll_multselect);

		likeme.clear();
		likemelist.clear();
		getData("1");
		initView();
	}

	private void getData(String pageNum) {
		// The same MemberFocusList is used for every request, and the handler reads its pageNum
		// and result after each reply.
		memberFocusList.pageNum = pageNum;
		memberFocusList.mark = "1";
		HttpApi.getInstance().doActionWithMsg(memberFocusList, mHandler,
				GETMELIKELIST);
	}

	private void initView() {
		selectadapter = new SelectContactAdapter(this,
				R.layout.item_about_msg_list, likemelist, "0",
				new SelectContactAdapter.OnSelectedItemChanged() {

					@Override
					public void selectedItemChange(int selectedCount) {
						Log.e("SelectedCount - ", selectedCount + "");
						likeme.size();
						// Above 20 selections only a toast is shown. The count itself is not
						// limited here.
						if (selectedCount > 20) {
							CustomToast.showToast(mContext,"群发人数必须大于0小于20");
						}
					}
				});
		selectadapter.people.clear();
		selectadapter.pl.clear();
		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setShowFootView(true);// 设置进步显示尾部正在加载...
		// isShow is static, so the flag is shared by every SelectContactAdapter. onResume sets it
		// false again on return.
		SelectContactAdapter.isShow(false);
		listView.setAdapter(selectadapter);
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Without network, the refresh spinner closes at once and pageNum stays as it was.
				if (Util.hasNet(mContext, false)) {
					pageNum = 1;
					likemelist.clear();
					getData(String.valueOf(pageNum));
				} else {
					listView.onRefreshComplete();
					CustomToast.showToast(mContext,"请检查网络");
				}
			}
		});
		listView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				// pageNum is raised before the request is sent; a failed request lowers it again.
				pageNum++;
				getData(String.valueOf(pageNum));
			}
		});
	}

	/**
	 * Rows follow the map's iteration order, not the order the server sent them in.
	 */
	private List<FriendInfo> initDate() {
		List<FriendInfo> list = new ArrayList<FriendInfo>();
		for (Map.Entry<String, FriendInfo> e : likeme.entrySet()) {
			FriendInfo f = e.getValue();
			list.add(f);
		}
		return list;
	}

	public void back(View view) {
		// Both back paths set RESULT_OK, so the caller can react when this screen closes.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		SelectContactAdapter.isShow(false);
		selectadapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		super.onBackPressed();
		finish();
	}

	@Override
	public void fresh() {
		likemepeople.clear();
		title.setText("关注我的");

		getData("1");
		
		if (selectadapter != null) {
			selectadapter.notifyDataSetChanged();
		}

	}
}
