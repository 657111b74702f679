/*
 * Shows the signed-in user's timeline posts as a list that loads one page at a time. Each request
 * sends the id of the last loaded post as a cursor, and results arrive in mHandler, keyed by
 * message code. Item callbacks from ItemAdapter handle deleting a post, liking it, opening
 * comments and previewing pictures. A delete, or a result code 18 from another screen, clears the
 * list and reloads from cursor "0". A successful like also writes the post as JSON into the
 * cache_timeline table.
 */
package com.meldevo.tab.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.annomation.utils.SqlBuilder;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.userinfo.UserUpdateInfo;
import com.meldevo.info.whathappen.DeleteTimelineByIdInfo;
import com.meldevo.info.whathappen.ZanInfo;
import com.meldevo.item.MemberTimeItem;
import com.meldevo.item.TimelinePicItem;
import com.meldevo.item.UserUpdateItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.lotluck.LotLuckPreviewUserPicActy;
import com.meldevo.tab.whathappen.CirclesCommentActy;
import com.meldevo.tab.whathappen.WriteActiveActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

import greendroid.util.XYLog;
import greendroid.widgetww.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserUpdateActy extends BaseActy{
	public static final int UPDATE_INFO = 1;
	private PullToRefreshListView updateLV;
	private ItemAdapter adapter;
	/**
	 * Holds every page loaded so far. Adapter positions index into it, so it must stay in the same
	 * order as the adapter's items.
	 */
	private List<MemberTimeItem> dataList = new ArrayList<MemberTimeItem>();
	private HttpApi httpApi;
	private RelativeLayout nothingRL;
	private UserUpdateInfo info;
	private UserUpdateItem item;
	/**
	 * Index of the post last liked or opened for comments. mHandler and onActivityResult read it
	 * later to know which row to update.
	 */
	private int pos;
	/**
	 * Paging cursor: "0" fetches the first page, after which it holds the id of the last post in
	 * dataList.
	 */
	private String itemId = "0";
	/**
	 * Message codes for the delete request, one for success and one for failure.
	 */
	protected final int DELETE_TILELINE_FAIL = 565;
	protected final int DELETE_TILELINE_OK = 564;
	
	//点赞
	private ZanInfo zanInfo = new ZanInfo();
	protected final int GET_ZAN_OK = 1929;
	//删除动态
	private DeleteTimelineByIdInfo deleteTimelineByIdInfo = new DeleteTimelineByIdInfo();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_update);
		initView();
		sendRequest();
	}

	/**
	 * A new UserUpdateInfo replaces info on every call, and the handler reads the result from
	 * whatever info holds when the message arrives.
	 */
	private void sendRequest() {
		ProgressDialogUtil.startProgressBar(mContext, "加载中...");
		httpApi = HttpApi.getInstance();
		info = new UserUpdateInfo();
		info.flag = "0";
		// The page size of 10 must match the check data.size() < 10 in mHandler, which decides
		// whether more pages exist.
		info.rowsPerPage = "10";
		info.itemId = itemId;
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, UPDATE_INFO, 30000);
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("我的动态");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// The 20dp margins are converted to pixels and rounded, unlike the fixed pixel margins on
		// the account screens.
		layoutParams.setMargins(Math.round(Util.dip2px(mContext, 20)),0,Math.round(Util.dip2px(mContext, 20)),0);
		titleBar.back.setLayoutParams(layoutParams);
		titleBar.backRL.setOnClickListener(this);
		titleBar.additon.setVisibility(View.VISIBLE);
		titleBar.additon.setImageResource(R.drawable.add_update);
		titleBar.additon.setOnClickListener(this);
		
		nothingRL = (RelativeLayout) findViewById(R.id.update_rl_nothing);
		updateLV = (PullToRefreshListView) findViewById(R.id.update_lv_content);
		adapter = new ItemAdapter(this);
		updateLV.setAdapter(adapter);
		// Only the footer load-more trigger is turned on, and onMore fetches the next page using
		// the current itemId.
		updateLV.setShowFootView(true);
		updateLV.setShowHeaderView(false);
		updateLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				sendRequest();
			}
		});
		
		// The callback branches on the clicked child view's id. position is an index into
		// dataList.
		adapter.setOnViewClickListener(new ItemAdapter.OnViewClickListener() {
			@Override
			public void onViewClick(View view, final int position) {
				//点击删除
				if (view.getId() == R.id.update_del) {
					final MyDialog customDialog = Util.getDialog(mContext, "提示", "确认删除此条动态？", "删除", "取消");
					customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							customDialog.dismiss();
							// The post and its index are stored on the shared delete info object
							// before the request. Its success and failure are then reported under
							// two different message codes.
							deleteTimelineByIdInfo.setMemberTimeItem(dataList.get(position));
							deleteTimelineByIdInfo.setDeleteIndex(position);
							ProgressDialogUtil.startProgressBar(mContext, "正在删除...");
							HttpApi.getInstance().doActionWithMsg(deleteTimelineByIdInfo, mHandler, DELETE_TILELINE_OK, DELETE_TILELINE_FAIL);
						}
					});
					customDialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							customDialog.dismiss();
						}
					});
					customDialog.show();
				}
				//点击赞
				if (view.getId() == R.id.update_ll_zan) {
					// pos is saved before the request so that GET_ZAN_OK can find the post to
					// update.
					pos = position;
					ProgressDialogUtil.startProgressBar(mContext, "加载中...");
					zanInfo.setTimelineId(dataList.get(position).getId());
					HttpApi.getInstance().doActionWithMsg(zanInfo, mHandler, GET_ZAN_OK);
				}
				//点击评论
				if (view.getId() == R.id.update_ll_comment) {
					// Posts with empty data open comments directly and also pass the post id.
					// Otherwise data is parsed as JSON, and only type "1" opens comments. Other
					// types are ignored, and parse errors are just logged.
					if(TextUtils.isEmpty(dataList.get(position).getData())){
						Intent intent = new Intent(mContext, CirclesCommentActy.class);
						intent.putExtra("memberTimeItem", (Serializable)dataList.get(position));
						intent.putExtra("timeLineId", dataList.get(position).getId());
						startActivityForResult(intent, 1);
						pos = position;
					}else{
						try {
							JSONObject json = new JSONObject(dataList.get(position).getData());
							String type = json.getString("type");
							if("1".equals(type)){
								Intent intent = new Intent(mContext, CirclesCommentActy.class);
								intent.putExtra("memberTimeItem", (Serializable)dataList.get(position));
								startActivityForResult(intent, 1);
								pos = position;
							}
						} catch (Exception e) {
							XYLog.e("BaseActy", "onViewClick方法中-------->：e为："+e);
						}
					}
				}
				//点击大图
				if (view.getId() == R.id.update_gallery) {
					// Builds a list of the source paths of the post's pictures and opens the
					// preview at index 0. If the post has no pictures, nothing opens.
					ArrayList<String> photoList = new ArrayList<String>();
					List<TimelinePicItem> list = dataList.get(position).getPicFileList();
					if(list != null && list.size()>0){
						for (TimelinePicItem item : list) {
							photoList.add(item.getSourceFilePath());
						}
						Intent intent = new Intent(mContext, LotLuckPreviewUserPicActy.class);
						intent.putStringArrayListExtra("items", photoList);
						intent.putExtra("canDelete", true);
						intent.putExtra("index", 0);
						mContext.startActivity(intent);
					}
				}
			}
		});
	}
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Every message stops the progress bar first, whether it came from loading, deleting
			// or liking.
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case UPDATE_INFO:
				if (info.requestResult().equals("0")) {
					// An empty page turns load-more off. The empty-state view only replaces the
					// list when nothing has been loaded at all.
					if (info.getItem() == null
							|| info.getItem().getItem() == null || info.getItem().getItem().size() == 0) {
						updateLV.onMoreComplete(false);
						if (dataList.size() == 0) {
							nothingRL.setVisibility(View.VISIBLE);
							updateLV.setVisibility(View.GONE);
						}
						return;
					}
					nothingRL.setVisibility(View.GONE);
					updateLV.setVisibility(View.VISIBLE);
					List<MemberTimeItem> data = info.getItem().getItem();
					dataList.addAll(data);
					// The row layout is set again on every item in dataList, including posts
					// loaded earlier, not only on the new page.
					for (MemberTimeItem item : dataList) {
						item.setLayout(R.layout.item_my_update);
					}
					adapter.setItems(dataList);
					adapter.notifyDataSetChanged();
					// The cursor moves to the last post's id. For example, a second page of 10
					// posts after a first page of 10 sets itemId to the id of dataList.get(19).
					itemId = dataList.get(dataList.size()-1).getId();
					// A short page is taken as the last one. For example, 7 posts give
					// onMoreComplete(false); exactly 10 leave load-more on.
					if (data.size() < 10) {
						updateLV.onMoreComplete(false);
					}else {
						updateLV.onMoreComplete(true);
					}
				}else {
					// A failed request keeps load-more on and shows the server message, or a
					// default network text if the message is empty.
					updateLV.onMoreComplete(true);
					CustomToast.showToast(mContext,  
						TextUtils.isEmpty(info.message)?"网络连接超时,请重试~":info.message);
						return;
				}
				break;
			case DELETE_TILELINE_OK://删除时间轴成功回调
				if("0".equals(deleteTimelineByIdInfo.requestResult())){
					// After a delete, the whole list is cleared and reloaded from the first page,
					// rather than just removing the one row.
					dataList.clear();
					itemId = "0";
					sendRequest();
					CustomToast.showToast(mContext, "删除成功");
				}else{
					CustomToast.showToast(mContext, "删除失败");
				}
				break;
			case DELETE_TILELINE_FAIL:
				CustomToast.showToast(mContext, "删除失败");
				break;
			case GET_ZAN_OK:
				if("0".equals(zanInfo.requestResult())){
					CustomToast.showToast(mContext,TextUtils.isEmpty(zanInfo.getMessage())?"点赞成功":zanInfo.getMessage());
					
					// The praise count from the response goes onto the post at pos, and the list
					// is refreshed.
					dataList.get(pos).setPraiseNumber(zanInfo.getPraiseNumber());
					adapter.notifyDataSetChanged();
					
					Gson gson = new Gson();  
					String json = gson.toJson(dataList.get(pos));  
					Map<String, Object> maps = new HashMap<String,Object>();  
					maps.put("id", dataList.get(pos).getId());  
					maps.put("data", json);  

					// The updated post is saved as Gson JSON in cache_timeline, keyed on its id.
					String sql = SqlBuilder.getInsertSql("cache_timeline", maps, null, true, true, "id");
					BaseInfo.dbManager.doSQL(sql);
				}else{
					CustomToast.showToast(mContext,TextUtils.isEmpty(zanInfo.getMessage())?"点赞失败":zanInfo.getMessage());
				}
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tb_rl_back:
			finish();
			break;

		case R.id.tb_ibtn_addition:
			Intent intent = new Intent(mContext, WriteActiveActy.class);
			startActivityForResult(intent, 0);
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 18 reloads the list from the first page, as a delete does. This is the
		// expected code from the WriteActiveActy request.
		if (resultCode == 18) {
			dataList.clear();
			itemId = "0";
			sendRequest();
		}
		// Result code 307 carries commentCount, which defaults to 0 if it is missing. The new
		// count is written onto the post at pos.
		if (resultCode == 307) {
			Bundle bundle = data.getExtras();
			if (null != bundle) {
				int commentCount = data.getIntExtra("commentCount", 0);
				MemberTimeItem memberTimeItem = (MemberTimeItem) adapter.getItem(pos);
				memberTimeItem.setCommentCount(commentCount);
				adapter.notifyDataSetChanged();
				
			}
		}
	}
}
