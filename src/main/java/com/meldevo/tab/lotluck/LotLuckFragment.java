/*
 * Shows a paged list of nearby members with a sex filter. onAttach stores the context that
 * onCreateView and every request use, so view creation relies on attachment having happened first.
 * onCreateView wires the title bar, filter panel and list, then sends the first request.
 * sendRequet posts a query built from pageNum, keys and sex, and mHandler appends the reply to
 * dataList and tells the list whether more pages may follow. Load-more raises pageNum, while
 * choosing a different sex clears dataList and restarts at page 1.
 */
package com.meldevo.tab.lotluck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.lotluck.LotLuckNearbyInfo;
import com.meldevo.item.NearbyMemberItem;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class LotLuckFragment extends Fragment implements View.OnClickListener {

	/**
	 * Message code passed to HttpApi and matched in mHandler to recognise the reply to sendRequet.
	 */
	public static final int NEARBY_SEARCH = 1;
	private View view;
	private TitleBar titlebar;
	private PullToRefreshListView personLV;
	private LinearLayout searchLL;
	private HttpApi httpApi;
	/**
	 * Page to request next; starts at 1, raised by load-more and set back to 1 when the sex filter
	 * changes.
	 */
	private int pageNum = 1;
	private String keys = "";// 搜索关键字
	private LotLuckNearbyInfo info;
	private String sex = "0";// 1,男 2,女
	private Context mContext;
	/**
	 * Every member received since the last filter change, in arrival order; the adapter is given
	 * this list and item clicks index into it.
	 */
	private List<NearbyMemberItem> dataList = new ArrayList<NearbyMemberItem>();
	private RelativeLayout onlyFemaleRL;
	private RelativeLayout onlyMaleRL;
	private LinearLayout conditionLL;
	private RelativeLayout allRL;
	private RelativeLayout sexRL;
	private ItemAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lotluck_frag, container, false);
		titlebar = (TitleBar) view.findViewById(R.id.title_bar);
		titlebar.back.setVisibility(View.GONE);
		titlebar.title.setText("附近");
		titlebar.title.setTextColor(mContext.getResources().getColor(R.color.tag_black));
		titlebar.additon.setVisibility(View.VISIBLE);
		titlebar.additon.setImageResource(R.drawable.dot);
		titlebar.additonLL.setOnClickListener(this);
		searchLL = (LinearLayout) view.findViewById(R.id.luck_ll_search);
		personLV = (PullToRefreshListView) view.findViewById(R.id.luck_lv_person);
		searchLL.setOnClickListener(this);
		conditionLL = (LinearLayout) view.findViewById(R.id.lotluck_ll_condition);
		onlyFemaleRL = (RelativeLayout) view.findViewById(R.id.lotluck_ll_only_female);
		onlyMaleRL = (RelativeLayout) view.findViewById(R.id.lotluck_ll_only_male);
		allRL = (RelativeLayout) view.findViewById(R.id.lotluck_ll_all);
		sexRL = (RelativeLayout) view.findViewById(R.id.lotluck_ll_sex);
		onlyFemaleRL.setOnClickListener(this);
		onlyMaleRL.setOnClickListener(this);
		allRL.setOnClickListener(this);
		sexRL.setOnClickListener(this);
		adapter = new ItemAdapter(mContext);
		personLV.setAdapter(adapter);
		personLV.setShowFootView(true);// 设置显示尾部
		personLV.setShowHeaderView(false);// 设置是否显示头部
		// Load-more asks for the following page, and its reply is appended to what is already
		// shown.
		personLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				pageNum++;
				sendRequet();
			}
		});
		personLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position p maps to dataList index p - 1, so the list is taken to have one row
				// ahead of the data; positions above the adapter count are ignored.
				if (position <= adapter.getCount()) {
					// Tapping one's own entry opens MainActy with id "2" instead of taking the
					// other-member path.
					if (BaseInfo.mPersonalInfo.getId().equals(dataList.get(position - 1).getId())) {
						// 是用户本人
						Intent intent = new Intent(getActivity(), MainActy.class);
						intent.putExtra("id", "2");
						startActivity(intent);
					} else {
						// 是用户其他人
						UserTansprt userTansprt = new UserTansprt(getActivity(), dataList.get(position - 1).getId());
						userTansprt.start();
					}
				}

			}
		});
		// The first page is requested as soon as the view is built.
		sendRequet();
		return view;
	}

	private void sendRequet() {
		// Starts the progress dialog that mHandler stops when the reply arrives.
		ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
		httpApi = HttpApi.getInstance();
		// Each call replaces info, and mHandler reads the reply from whatever info holds when the
		// message arrives.
		info = new LotLuckNearbyInfo(mContext);
		info.pageNum = pageNum;
		info.keys = keys;
		info.sex = sex; // 性别
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, NEARBY_SEARCH, 30000);
	}

	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that
	 * constructs the fragment; it is the only place dataList grows.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case NEARBY_SEARCH:
				// "0" is the success result; anything else ends loading and shows the server
				// message, or a timeout text when that message is empty.
				if (info.requestResult().equals("0")) {
					// An empty page ends load-more; the list is hidden only when nothing has been
					// loaded at all, so earlier pages stay visible.
					if (info.getItem() == null || info.getItem().getListArr() == null || info.getItem().getListArr().size() == 0) {
						personLV.onMoreComplete(false);
						if (dataList.size() == 0) {
							personLV.setVisibility(View.GONE);
						}
						return;
					}
					personLV.setVisibility(View.VISIBLE);
					List<NearbyMemberItem> data = info.getItem().getListArr();
					dataList.addAll(data);
					adapter.setItems(dataList);
					adapter.notifyDataSetChanged();
					// A page shorter than 10 items is taken as the last one: 7 items pass false
					// and stop load-more, 10 items pass true and keep it on.
					if (data.size() < 10) {
						personLV.onMoreComplete(false);
					} else {
						personLV.onMoreComplete(true);
					}
				} else {
					personLV.onMoreComplete(false);
					CustomToast.showToast(mContext, TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~" : info.message);
				}
				break;
			}
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stored here because onCreateView and sendRequet use mContext, and attachment precedes
		// view creation.
		mContext = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.luck_ll_search:
			// 跳去搜索
			Intent intent = new Intent(mContext, NearbySearchActy.class);
			startActivity(intent);
			break;
		case R.id.lotluck_ll_only_female:

			conditionLL.setVisibility(View.GONE);
			// Choosing another sex restarts at page 1. Choosing the sex already in use keeps the
			// current list and page and sends no request.
			if (!sex.equals("2")) {
				pageNum = 1;
				sex = "2";
				dataList.clear();
				sendRequet();
			}
			break;
		case R.id.lotluck_ll_only_male:
			conditionLL.setVisibility(View.GONE);
			if (!sex.equals("1")) {
				pageNum = 1;
				sex = "1";
				dataList.clear();
				sendRequet();
			}
			break;
		case R.id.lotluck_ll_all:
			// Unlike the other two options, the panel closes here only when the filter actually
			// changes.
			if (!sex.equals("0")) {
				pageNum = 1;
				sex = "0";
				dataList.clear();
				sendRequet();
				conditionLL.setVisibility(View.GONE);
			}
			break;
		case R.id.lotluck_ll_sex:
			conditionLL.setVisibility(View.GONE);
			// The panel is hidden before the member grid opens, so it is closed when the user
			// comes back.
			startActivity(new Intent(mContext,LotLuckMorePersonActy.class));
			break;
		case R.id.tb_ll_addition:
			// This id toggles the filter panel between shown and hidden.
			if (conditionLL.getVisibility() == View.VISIBLE) {
				conditionLL.setVisibility(View.GONE);
			} else {
				conditionLL.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void shutUpWindow() {
		// 关闭性别选择窗口
		if (conditionLL != null && conditionLL.getVisibility() == View.VISIBLE) {
			conditionLL.setVisibility(View.GONE);
		}
	}
}
