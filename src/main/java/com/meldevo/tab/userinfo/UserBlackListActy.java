/*
 * Shows the user's black list page by page with load-more, and lets the user tick entries and
 * remove them. sendRequest posts a UserBlackListInfo for the current page through HttpApi, and the
 * removal posts a UserRemoveBlackListInfo. Both replies come back to mHandler, told apart by
 * BLACK_LIST and REMOVE_BLACK_LIST. The shared state is page (the requested page), index (1 for
 * browse mode, 0 for edit mode) and listData, which builds up across pages and backs the adapter.
 * initView runs before the first request because the handler uses listData, adapter and blackList.
 */
package com.meldevo.tab.userinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.userinfo.UserBlackListInfo;
import com.meldevo.info.userinfo.UserRemoveBlackListInfo;
import com.meldevo.item.BlackListItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserBlackListActy extends BaseActy{
	
	private UserBlackListInfo info;
	private UserRemoveBlackListInfo removeInfo;
	
	private HttpApi httpApi;
	/**
	 * 1 means browse mode with the button reading "解除". 0 means edit mode with "完成".
	 */
	private int index = 1;
	private int page = 1;
	
	private String removeIds = "";//被移除人的id，以逗号分隔
	private String toIds = "";//被移除人的toId，以逗号分隔

	private ItemAdapter adapter;
	private PullToRefreshListView blackList;
	private List<BlackListItem> listArr;//返回的黑名单列表
	/**
	 * The same list object is handed to the adapter, so row positions in click callbacks index
	 * straight into it.
	 */
	private List<BlackListItem> listData;//列表分装内容，用于显示在列表中
	
	private final int BLACK_LIST = 17;
	private final int REMOVE_BLACK_LIST = 18;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_blacklist);
		initView();
		sendRequest();
	}
	
	private void sendRequest(){
		info = new UserBlackListInfo(this);
		info.userToken = BaseInfo.mUserToken;
		info.memberId = BaseInfo.mPersonalInfo.getId();
		// The handler compares returned sizes against 10 to decide about more pages, so this value
		// and those checks must change together.
		info.rowsPerPage = 10;
		info.pageNum = page;
		
		httpApi = HttpApi.getInstance();
		// The timeout is 30000 ms. The reply arrives in mHandler with what set to BLACK_LIST.
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, BLACK_LIST, 30000);

	}
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case BLACK_LIST://获取用户的黑名单
				// A result code of "0" counts as success. Any other code takes the failure branch.
				if(info.requestResult().equals("0")){
					if (info.getItem() == null) {
						CustomToast.showToast(mContext, "获取黑名单失败！");
					}else{
						listArr = info.getItem().getListArr();
						if (listArr != null && listArr.size() > 0) {
							// Page 1 replaces the list, on the first load or after a removal.
							// Later pages are appended.
							if (page == 1) {
								listData.clear();
							}
							listData.addAll(listArr);
							adapter.setItems(listData);
							adapter.notifyDataSetChanged();
							
							// Each successful load returns the screen to browse mode, which also
							// ends edit mode after a removal.
							index = 1;
							titleBar.rightBtn.setText("解除");
							blackList.setShowFootView(true);
							blackList.setShowHeaderView(false);
							// A short page, such as 7 rows, passes false. A full page of 10 passes
							// true.
							if (listArr.size() < 10) {
								blackList.onMoreComplete(false);
							} else {
								blackList.onMoreComplete(true);
							}
						}else{
							if (page == 1) {
								listData.clear();
							}
							adapter.setItems(listData);
							adapter.notifyDataSetChanged();
							
							index = 1;
							titleBar.rightBtn.setText("解除");
							blackList.setShowFootView(true);
							blackList.setShowHeaderView(false);
							blackList.onMoreComplete(false);
						}
					}
				}else{
					// This undoes the increment made in onMore, so the next load-more asks for the
					// same page again. It never goes below 1.
					if (page > 1) {
						page--;
					}
					blackList.onMoreComplete(true);
					CustomToast.showToast(mContext, TextUtils.isEmpty(info.message)?"网络连接超时,请重试~":info.message);
				}
				break;
			case REMOVE_BLACK_LIST:
				if(removeInfo.requestResult().equals("0")){
					// After a removal the list reloads from page 1, so it is replaced rather than
					// appended to.
					page = 1;
					CustomToast.showToast(mContext, "解除黑名单成功");
					sendRequest();
				}else{
					CustomToast.showToast(mContext, TextUtils.isEmpty(removeInfo.message)?"网络连接超时,请重试~":removeInfo.message);
				}
				break;
			}
		}
		
	};
	
	private void initView(){
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("黑名单");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.rightBtn.setVisibility(View.VISIBLE);
		titleBar.rightBtn.setText("解除");
		titleBar.rightBtn.setTextColor(getResources().getColor(R.color.red));
		titleBar.rightBtn.setTextSize(14);
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, Math.round(Util.dip2px(mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);
		titleBar.rightBtn.setOnClickListener(this);
		
		blackList = (PullToRefreshListView) findViewById(R.id.bl_lv_blacklist);
		blackList.setShowFootView(true);
		blackList.setShowHeaderView(false);
		adapter = new ItemAdapter(this);
		blackList.setAdapter(adapter);
		blackList.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			
			@Override
			public void onMore() {
				// The page is raised before the request, and the handler rolls it back if the
				// request fails.
				page++;
				sendRequest();
			}
		});
		listData = new ArrayList<BlackListItem>();
		adapter.setOnViewClickListener(new ItemAdapter.OnViewClickListener() {
			
			@Override
			public void onViewClick(View view, int position) {
				if (view.getId() == R.id.bl_checked) {
					// Tapping the check view toggles the item's checked flag. notifyDataSetChanged
					// then redraws the rows.
					if(listData.get(position).isChecked()){
						listData.get(position).setChecked(false);
					}else{
						listData.get(position).setChecked(true);
					}
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Back is handled here through backRL's id, and super.onClick is not called.
		switch (v.getId()) {
		case R.id.tb_rl_back:
			finish();
			break;
		case R.id.tb_btn_right:
			// In browse mode the press enters edit mode, but only when rows exist. Otherwise it
			// shows a toast and stays in browse mode.
			if (index == 1) {
				if(listData != null && listData.size() > 0){
					for (BlackListItem item : listData) {
						item.setEdit(true);
					}
					adapter.notifyDataSetChanged();
					index = 0;
					titleBar.rightBtn.setText("完成");
					blackList.setShowFootView(false);
					blackList.setShowHeaderView(false);
				}else{
					CustomToast.showToast(mContext, "无可用黑名单");
				}
			}else if(index == 0){
				// Checked items yield parallel lists, sb of toIds and sb1 of ids. For example,
				// checked toIds 5 and 9 give "5,9," and this is trimmed to "5,9" below.
				StringBuilder sb = new StringBuilder();
				StringBuilder sb1 = new StringBuilder();
				for (BlackListItem item : listData) {
					if(item.isChecked()){
						sb.append(item.getToId());
						sb.append(",");
						sb1.append(item.getId());
						sb1.append(",");
					}
				}
				// With nothing checked the press just leaves edit mode and sends no request.
				if (!TextUtils.isEmpty(sb.toString().trim())) {
					toIds = sb.toString();
					removeIds = sb1.toString();
					if (toIds.endsWith(",")) {
						toIds = toIds.substring(0,toIds.length()-1);
					}
					if (removeIds.endsWith(",")) {
						removeIds = removeIds.substring(0,removeIds.length()-1);
					}
					sendRemoveBlackListQuest();
				}else{
					for (BlackListItem item : listData) {
						item.setEdit(false);
					}
					adapter.notifyDataSetChanged();
					index = 1;
					titleBar.rightBtn.setText("解除");
					blackList.setShowFootView(true);
					blackList.setShowHeaderView(false);
					// This uses the total loaded count. For example, 25 rows give true and 7 rows
					// give false.
					if (listData.size() < 10) {
						blackList.onMoreComplete(false);
					} else {
						blackList.onMoreComplete(true);
					}
				}
				
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * The ids go as the comma-separated strings built in onClick. index stays 0 until the reload
	 * after a successful removal resets it.
	 */
	private void sendRemoveBlackListQuest(){
		removeInfo = new UserRemoveBlackListInfo(mContext);
		removeInfo.removeIds = removeIds;
		removeInfo.toIds = toIds;
		httpApi = HttpApi.getInstance();
		httpApi.doActionWithMsgAndTimeOut(removeInfo, mHandler, REMOVE_BLACK_LIST, 30000);
	}
}
