/*
 * Shows a paged list of activities for the member whose id arrives in the launching intent's "id"
 * extra. Two title-bar labels switch between the type codes "0" and "1". Each sendRequest asks
 * HttpApi for ten rows of the current page and type. mHandler appends the reply's items to
 * dataList, refreshes the adapter and tells the list whether another page may follow. Switching
 * type clears the rows and restarts at page 1. Clicking a row opens ActivieDetailActy with that
 * item. Without a member id no request is sent and the empty placeholder is shown instead.
 */
package com.meldevo.tab.lotluck;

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

public class LotluckUserEventActy extends BaseActy {
	public static final int EVENT_INFO = 1;
	private ImageView backIV;
	private RelativeLayout backRL;
	private TextView signUpEventTV, endEventTV, eventNothingTV, eventNothing2TV;
	private RelativeLayout noEventRL;
	private PullToRefreshListView eventLV;
	private ItemAdapter adapter;
	private HttpApi httpApi;
	private UserEventInfo info;
	/**
	 * Stays null until onCreate reads the intent; a null or empty value stops initView from
	 * sending any request.
	 */
	private String memberId = null;
	/**
	 * Page counter starting at 1; load-more raises it before requesting, and switching type resets
	 * it to 1.
	 */
	private int pageNum = 1;
	/**
	 * Only "0" or "1" is ever stored here; it picks which label is highlighted and is sent with
	 * every request.
	 */
	private String type = "0";
	/**
	 * Holds every page loaded so far for the current type; the handler appends to it, a type
	 * switch clears it, and row clicks index into it.
	 */
	private List<ActiveItem> dataList = new ArrayList<ActiveItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_event);
		if (getIntent() != null) {
			memberId = getIntent().getStringExtra("id");
		}
		initView();

	}

	@SuppressWarnings("deprecation")
	private void initView() {
		backIV = (ImageView) findViewById(R.id.tb_ibtn_back);
		backRL = (RelativeLayout) findViewById(R.id.tb_rl_back);
		backRL.setOnClickListener(this);
		signUpEventTV = (TextView) findViewById(R.id.tb_tv1);
		endEventTV = (TextView) findViewById(R.id.tb_tv2);
		signUpEventTV.setOnClickListener(this);
		endEventTV.setOnClickListener(this);
		eventNothingTV = (TextView) findViewById(R.id.event_nothing_tv);
		eventNothingTV.setText("ta还没报名任何活动");
		noEventRL = (RelativeLayout) findViewById(R.id.event_rl_nothing);
		eventLV = (PullToRefreshListView) findViewById(R.id.event_lv_content);
		adapter = new ItemAdapter(this);
		eventLV.setAdapter(adapter);
		eventLV.setShowFootView(true);
		eventLV.setShowHeaderView(false);
		eventLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				// Incremented before the request so it fetches the following page, e.g. after page
				// 1 has shown ten rows the next call asks for page 2.
				pageNum++;
				sendRequest();
			}
		});
		eventLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(LotluckUserEventActy.this,
						ActivieDetailActy.class);
				intent.putExtra("isReprot", false);
				// The clicked position is shifted down by one before indexing dataList, so
				// position 1 maps to its first entry.
				intent.putExtra("activeItem", (Serializable) dataList.get(position - 1));
				startActivity(intent);

			}
		});
		if (TextUtils.isEmpty(memberId)) {
			CustomToast.showToast(this.mContext, "未获取合法的memberID");
			noEventRL.setVisibility(View.VISIBLE);
			eventLV.setVisibility(View.GONE);
		} else {
			sendRequest();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tb_rl_back:
			finish();
			break;
		case R.id.tb_tv1:
			// Acts only when the other type is currently selected, so tapping the highlighted
			// label sends nothing.
			if (type.trim().equals("1")) {
				type = "0";
				signUpEventTV.setTextColor(getResources().getColor(
						R.color.tag_black));
				signUpEventTV.setTextSize(20);
				endEventTV.setTextColor(getResources().getColor(
						R.color.tag_dark_gray));
				endEventTV.setTextSize(17);
				// Clearing before the new request keeps the other type's rows from staying above
				// the new ones, since the handler only appends.
				dataList.clear();
				adapter.setItems(dataList);
				adapter.notifyDataSetChanged();
				pageNum = 1;
				sendRequest();
			}
			break;
		case R.id.tb_tv2:
			if (type.trim().equals("0")) {
				type = "1";
				signUpEventTV.setTextColor(getResources().getColor(
						R.color.tag_dark_gray));
				signUpEventTV.setTextSize(17);
				endEventTV.setTextColor(getResources().getColor(
						R.color.tag_black));
				endEventTV.setTextSize(20);
				dataList.clear();
				adapter.setItems(dataList);
				adapter.notifyDataSetChanged();
				pageNum = 1;
				sendRequest();
			}
			break;

		default:
			break;
		}
	}

	private void sendRequest() {
		// The progress bar started here is stopped at the top of handleMessage, whatever the
		// reply.
		ProgressDialogUtil.startProgressBar(this.mContext, "加载中...");
		httpApi = HttpApi.getInstance();
		// A new info replaces the field on every request; the handler reads the reply from this
		// field, so it must still hold the request being answered.
		info = new UserEventInfo();
		info.rowsPerPage = 10;
		info.pageNum = pageNum;
		info.type = type;
		info.memberId = memberId;
		// The reply is posted to mHandler with EVENT_INFO as the message code it switches on,
		// using 30000 as the timeout value.
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, EVENT_INFO, 30000);
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case EVENT_INFO:
				// A request result of "0" counts as success; anything else falls to the toast
				// branch.
				if (info.requestResult().equals("0")) {
					if (info.getItem() != null
							&& info.getItem().getMyOutLineActiveList() != null
							&& info.getItem().getMyOutLineActiveList().size() != 0) {
						noEventRL.setVisibility(View.GONE);
						eventLV.setVisibility(View.VISIBLE);
						List<ActiveItem> data = info.getItem()
								.getMyOutLineActiveList();
						dataList.addAll(data);
						adapter.setItems(dataList);
						adapter.notifyDataSetChanged();
						// A page shorter than ten rows ends paging, e.g. 7 rows gives false, while
						// exactly 10 keeps load-more on until a later empty page lands in the else
						// branch.
						if (data.size() < 10) {
							eventLV.onMoreComplete(false);
						} else {
							eventLV.onMoreComplete(true);
						}
					} else {
						eventLV.onMoreComplete(false);
						// The placeholder replaces the list only when nothing has been loaded; an
						// empty later page keeps the rows already shown.
						if(dataList.size()==0){
							noEventRL.setVisibility(View.VISIBLE);
							eventLV.setVisibility(View.GONE);
						}
					}
				} else {
					eventLV.onMoreComplete(false);
					CustomToast
							.showToast(
									mContext,
									TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~"
											: info.message);
				}
				break;
			}
		};
	};

}
