/*
 * Shows a pull-to-refresh timeline of member posts with a banner pager in the list header. Pages
 * load from the HTTP API when the device is online and from the local cache_timeline table when it
 * is not. Every load ends as a Message on mHandler: network results arrive through HttpApi under a
 * what code and are read back from the shared request objects, while cache queries run on a thread
 * pool and carry their rows in msg.obj. handleMessaged then fills or trims the ItemAdapter and
 * tells the list whether more pages exist. Taps go through onViewClick, which stores the tapped
 * item for the later like, delete and comment results.
 */
package com.meldevo.tab.whathappen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.annomation.utils.SqlBuilder;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.whathappen.DeleteTimelineByIdInfo;
import com.meldevo.info.whathappen.GetAllTimeLineListInfo;
import com.meldevo.info.whathappen.ZanInfo;
import com.meldevo.item.Item;
import com.meldevo.item.MemberTimeItem;
import com.meldevo.item.TimelineLogoVoItem;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.UserTansprt;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.utils.ZYLog;
import com.meldevo.view.MyDialog;
import com.meldevo.view.RollViewPager2;
import com.meldevo.view.TitleBar;

import greendroid.util.XYLog;
import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The fragment is its own row, sub-view and title-bar click listener, so taps from the list, the
 * adapter and the title bar all come back into this class.
 */
public class WhatHappensFragment extends Fragment implements AdapterView.OnItemClickListener,
		ItemAdapter.OnViewClickListener, View.OnClickListener {

	protected static final String TAG = "WhatHappensFragment";
	// 成员变量
	private TitleBar titleBar;

	private PullToRefreshListView mListView;

	private ItemAdapter itemAdapter;

	/**
	 * Each request object is reused for every call of its kind: the handler reads the result from
	 * the same instance that was sent, so overlapping requests of one kind share that state.
	 */
	private GetAllTimeLineListInfo getAllTimeLineListInfo = new GetAllTimeLineListInfo();
	private DeleteTimelineByIdInfo deleteTimelineByIdInfo = new DeleteTimelineByIdInfo();
	private ZanInfo zanInfo = new ZanInfo();

	private HttpApi mJson;

	/**
	 * Only the first banner dot built after onCreateView resets this flag gets the focus drawable;
	 * every dot after it starts as normal.
	 */
	private boolean isFirstRefresh = true;

	private Context mContext;

	/**
	 * Scroll position saved by recordAndFinish, read back on the offline start path and restored
	 * after cached rows are inserted at the top.
	 */
	private int firstVisibleIndex;
	private int scrollTop;

	private View header;

	private RollViewPager2 rollViewPager2;
	private ArrayList<View> dots = new ArrayList<View>();


	/**
	 * Page size for network and cache requests, and the threshold for deciding whether another
	 * page may exist.
	 */
	private int DEF_PERPAGE_SIZE = 15;

	private boolean isFirst;

	/**
	 * Adapter position of the row whose comment screen was opened last; onActivityResult writes
	 * the returned comment count into this row.
	 */
	private int positionForCommentBySelected;

	/**
	 * Item of the latest onViewClick; the delete dialog and the like result both act on it.
	 */
	private MemberTimeItem memberTimeItem;

	private LinearLayout pointLL;

	private ArrayList<String> linkList;

	/**
	 * Message what codes; the network ones are handed to HttpApi, the cache ones are posted by
	 * pool threads, and handleMessaged dispatches on them.
	 */
	protected final int GET_NEW_ACTIVE_OK = 18;
	protected final int GET_NEW_ACTIVE_FROMDB_OK = 0x122;
	protected final int GET_MORE_ACTIVE_OK = 35;
	protected final int GET_MORE_ACTIVE_FROMDB_OK = 0x233;
	protected final int DELETE_TILELINE_OK = 0x234;
	protected final int DELETE_TILELINE_FAIL = 0x235;
	protected final int GET_NOREADCOMMENTS_OK = 0x236;// 动态评论查询成功
	protected final int GET_ZAN_OK = 0x789;// 点赞结束
	/**
	 * Runs the cache_timeline queries off the handler thread; their results come back only through
	 * mHandler.
	 */
	private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
	public WhatHappensFragment() {

	}

	protected boolean isDestroy = false;
	/**
	 * Created with the no-argument constructor, so it uses the looper of the thread that
	 * constructs the fragment, and posts from pool threads are handled there. Messages arriving
	 * after onDestroy are only logged, never applied to views.
	 */
	protected Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(!isDestroy){
				handleMessaged( msg );
			}else{
				ZYLog.e( TAG , "handleMessage方法中----->：msg.obj为："+msg.obj );
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 描述：handleMessage方法.
	 *
	 * @param msg
	 *            void
	 */
	public void handleMessaged(Message msg) {

		switch (msg.what) {
		// 获取朋友圈最新信息
		case GET_NEW_ACTIVE_OK:
			// All three request kinds treat a requestResult of "0" as success.
			if ("0".equals(getAllTimeLineListInfo.requestResult())) {
				List<MemberTimeItem> items = getAllTimeLineListInfo
						.getTimeLineItems();
				List<TimelineLogoVoItem> timelineLogoVoItems = getAllTimeLineListInfo
						.getTimelineLogoVoItem();

				// A non-empty banner list rebuilds the dot row, the global uri list and the link
				// list from scratch on each refresh.
				if (timelineLogoVoItems.size() > 0) {
					dots.clear();
					pointLL.removeAllViews();
					// 每次刷新重新收集全部轮播图和链接
					ConstString.uriList.clear();
					// Items whose picture URL is empty are skipped, so uriList, linkList and dots
					// stay aligned with the pager pages.
					linkList = new ArrayList<String>();
					for (int i = 0; i < timelineLogoVoItems.size(); i++) {
						if (!TextUtils.isEmpty(timelineLogoVoItems.get(i)
								.getPicUrl())) {

							ConstString.uriList.add(timelineLogoVoItems.get(i)
									.getPicUrl());
						} else {
							continue;
						}

						linkList.add(timelineLogoVoItems.get(i).getLinkUrl());
						View tView = new View(mContext);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10,
								10);
						params.setMargins(5, 0, 5, 0);

						tView.setLayoutParams(params);
						// On the first pass through the loop the flag is cleared while dots is
						// still empty, so only that first dot gets the focus drawable.
						if (isFirstRefresh) {
							isFirstRefresh = false;
							if (dots.isEmpty()) {
								tView.setBackgroundResource(R.drawable.dot_focus);
							} else {
								tView.setBackgroundResource(R.drawable.dot_normal);
							}
						} else {
							tView.setBackgroundResource(R.drawable.dot_normal);
						}
						dots.add(tView);
						pointLL.addView(tView);
					}

					rollViewPager2.setUriList(ConstString.uriList);
					rollViewPager2.setLinkList(linkList);
					rollViewPager2.setDot(dots, R.drawable.dot_focus,
							R.drawable.dot_normal);
					rollViewPager2
							.setPagerCallback(new RollViewPager2.OnPagerClickCallback() {

								@Override
								public void onPagerClick(int position) {

									Intent intent = new Intent();
									intent.setAction(Intent.ACTION_VIEW);
									// Pager positions are reduced modulo the link count, so any
									// position the pager reports maps to a shown banner. Nothing
									// opens when that item has an empty link.
									String link = linkList.get(position % linkList.size());
									if (!TextUtils.isEmpty(link)) {
										// A link without a query gets "?memberId=" plus the
										// current member's id appended, and a link that already
										// has one gets "&memberId=" instead.
										Uri content_url = Uri
												.parse(link
														+ (link.contains("?") ? "&" : "?")
														+ "memberId="
														+ BaseInfo.mPersonalInfo
																.getId());
										intent.setData(content_url);
										startActivity(intent);
									}

								}
							});
					rollViewPager2.startRoll();
				} else {
					// With no banners the header is taken out of the list, which also lowers
					// getHeaderViewsCount used in onItemClick.
					mListView.removeHeaderView(header);
				}

				// A non-empty refresh replaces all rows rather than merging them.
				if (items.size() > 0) {
					itemAdapter.clear();
					itemAdapter.addItems((List) items);
					itemAdapter.notifyDataSetChanged();
					mListView.onRefreshComplete();
					mListView.setVisibility(View.VISIBLE);
					// A full page means more may exist: 15 rows keeps load-more on, 12 rows turns
					// it off.
					if (items.size() < DEF_PERPAGE_SIZE) {
						mListView.onMoreComplete(false);
					} else {
						mListView.onMoreComplete(true);
					}
					CustomToast.showToast(mContext, "更新完成");
				} else {
					// An empty refresh ends the refresh either way, and the list stays shown so it
					// can be pulled again; the rows already shown are kept.
					if (itemAdapter.getCount() == 0) {
						mListView.onRefreshComplete();
						mListView.setVisibility(View.VISIBLE);
						CustomToast.showToast(mContext, "暂时没有新动态", 1000);
					} else {
						mListView.onRefreshComplete();
						CustomToast.showToast(mContext, "没有更多动态了", 1000);
					}
				}

			} else {
				mListView.onRefreshComplete();
				CustomToast.showToast(mContext,
						getAllTimeLineListInfo.getMessage());
			}
			break;
		case GET_NEW_ACTIVE_FROMDB_OK:
			// Cached rows are inserted above any existing ones, and the saved offset then scrolls
			// back to where the user was.
			List<Item> items = (List<Item>) msg.obj;
			if (items.size() > 0) {
				itemAdapter.addItems( 0, items);
				itemAdapter.notifyDataSetChanged();
				mListView.setSelectionFromTop(firstVisibleIndex, scrollTop);
			} else {
				CustomToast.showToast(mContext, "没有新动态了");
			}
			mListView.onRefreshComplete();
			// The cache path hides the list when the adapter ends up empty, unlike the network
			// path, which keeps it shown.
			if ( itemAdapter.getCount() > 0 ){
				mListView.setVisibility( View.VISIBLE );
			}else{
				mListView.setVisibility( View.GONE );
			}
			break;
		// 获取动态更多信息
		case GET_MORE_ACTIVE_OK:
			if ("0".equals(getAllTimeLineListInfo.requestResult())) {
				List<MemberTimeItem> moreItems = getAllTimeLineListInfo
						.getTimeLineItems();
				if (moreItems.size() > 0) {
					itemAdapter.addItems((List) moreItems);
					itemAdapter.notifyDataSetChanged();
					// Load-more stays enabled only when a full page came back.
					mListView.onMoreComplete(moreItems.size() >= DEF_PERPAGE_SIZE);
				} else {
					CustomToast.showToast(mContext, "没有更多动态内容了");
					mListView.onMoreComplete(false);
				}
			} else {
				CustomToast.showToast(mContext, "加载失败");
				// A failed request leaves load-more enabled so the user can try again.
				mListView.onMoreComplete(true);
			}
			break;
		case GET_MORE_ACTIVE_FROMDB_OK:
			List<Item> moreItems = (List<Item>) msg.obj;
			if (moreItems.size() > 0) {
				itemAdapter.addItems(moreItems);
				itemAdapter.notifyDataSetChanged();
			}
			// arg1 holds the count that was asked for: asking for 15 and getting 9 means the cache
			// ran out, so load-more is turned off.
			if (moreItems.size() < msg.arg1) {
				mListView.onMoreComplete(false);
			} else {
				mListView.onMoreComplete(true);
			}
			break;
		// 删除动态
		case DELETE_TILELINE_OK:
			if ("0".equals(deleteTimelineByIdInfo.requestResult())) {
				// Removes the item that the delete request carried, not the item at the stored
				// index.
				itemAdapter.remove(deleteTimelineByIdInfo
						.getMemberTimeItem());
				itemAdapter.notifyDataSetChanged();
				CustomToast.showToast(mContext, "删除成功");
			} else {
				CustomToast.showToast(mContext, "删除失败");
			}
			break;
		case DELETE_TILELINE_FAIL:
			CustomToast.showToast(mContext, "删除失败");
			break;
		case GET_ZAN_OK:
			if ("0".equals(zanInfo.requestResult())) {
				CustomToast.showToast(
						mContext,
						TextUtils.isEmpty(zanInfo.getMessage()) ? "点赞成功"
								: zanInfo.getMessage());
				// Updates the in-memory item, then writes its JSON back under the same id so the
				// offline list shows the new praise count.
				memberTimeItem.setPraiseNumber(zanInfo.getPraiseNumber());
				itemAdapter.notifyDataSetChanged();
				/**
				 * 修改缓存
				 */
				Gson gson = new Gson();
				String jsonObject = gson.toJson(memberTimeItem);
				Map<String, Object> maps = new HashMap<String, Object>();
				maps.put("id", memberTimeItem.getId());
				maps.put("data", jsonObject);
				String sql = SqlBuilder.getInsertSql("cache_timeline", maps, null, true, true, "id");
				BaseInfo.dbManager.doSQL(sql);
			} else {
				CustomToast.showToast(
						mContext,
						TextUtils.isEmpty(zanInfo.getMessage()) ? "点赞失败"
								: zanInfo.getMessage());
			}
			break;
		default:
			break;
		}
		// Runs after every message kind, which dismisses the progress bar that the delete and like
		// paths start.
		ProgressDialogUtil.stopProgressBar();

	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Context for views, toasts and intents; it is set here, before onCreateView calls
		// initViews.
		mContext = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.frag_waht_happen, container,
				false);

		initViews(view);

		// Each new view starts with an empty adapter and a reset focus flag, because the adapter
		// is recreated in initViews.
		itemAdapter.clear();

		isFirstRefresh = true;
		// 读取上次退出时间
		long curTime = System.currentTimeMillis();
		BaseInfo.preferences.getLong(
				"circles_exit_time", curTime - 3 * 60 * 1000);
		// The offline start reloads enough cached rows to reach the saved position before
		// restoring it.
		if ( !Util.hasNet(getActivity(),false) ) {
			// 没网络加载本地的记录，
			firstVisibleIndex =  BaseInfo.preferences.getInt("circles_first_visible_index", 0);
			scrollTop = BaseInfo.preferences.getInt("scrollTop",0);
			// Rounds the saved index up to whole pages plus 8 rows: an index of 20 gives (20 / 15
			// + 1) * 15 + 8 = 38 rows.
			int count = ((firstVisibleIndex / DEF_PERPAGE_SIZE + 1)*DEF_PERPAGE_SIZE+8);
			// Cursor "0" selects every cached id above "0", and an empty result falls back to the
			// network in getNewDataFromCache.
			getNewDataFromCache("0",count);
		} else {
			itemAdapter.clear();
			getNewData("0", DEF_PERPAGE_SIZE);
		}

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void bindViews(View view) {
	}

	private void initViews(View view) {

		titleBar = (TitleBar) view.findViewById(R.id.fwh_tb_titlebar);
		titleBar.title.setText("发生");
		titleBar.back.setVisibility(View.GONE);
		titleBar.additon.setVisibility(View.VISIBLE);
		titleBar.additon
				.setImageResource(R.drawable.title_btn_writeactive_front);
		titleBar.additon.setOnClickListener(this);

		header = LayoutInflater.from(mContext).inflate(
				R.layout.item_first_viewpager, null);
		mListView = (PullToRefreshListView) view
				.findViewById(R.id.fwh_lv_listView);

		// The banner view is added as a header on top of the list's own pull header, so row
		// positions are offset by both.
		mListView.setShowFootView(true);
		mListView.setShowHeaderView(true);
		mListView.addHeaderView(header);

		rollViewPager2 = (RollViewPager2) header.findViewById(R.id.viewpager);
		pointLL = (LinearLayout) header.findViewById(R.id.iwt_ll_point);

		itemAdapter = new ItemAdapter(mContext);
		mListView.setAdapter(itemAdapter);
		mListView.setOnItemClickListener(this);
		itemAdapter.setOnViewClickListener(this);
		mJson = HttpApi.getInstance();

		// Offline, a pull starts no load of any kind.
		mListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				XYLog.i(TAG, "MyAttentionFragment.onRefresh方法-------------->");
				if (Util.hasNet(mContext,false)) {
					if (itemAdapter.getCount() > 0) {
						((MemberTimeItem) itemAdapter.getItem(0)).getId();
					}
					getNewData("0", DEF_PERPAGE_SIZE);
				} else {
					if (itemAdapter.getCount() > 0) {
						((MemberTimeItem) itemAdapter.getItem(0)).getId();
					}
				}
			}
		});
		mListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				// Paging uses the id of the last row as the cursor, or "0" when the list is empty.
				String id;
				if (itemAdapter.getCount() > 0) {
					id = ((MemberTimeItem) itemAdapter.getItem(itemAdapter
							.getCount() - 1)).getId();
				} else {
					id = "0";
				}
				if (Util.hasNet(mContext,false)) {
					getMoreData(id, DEF_PERPAGE_SIZE);
				} else {
					getMoreDataFromCache(id, DEF_PERPAGE_SIZE);
				}
			}
		});
	}

	private void getMoreData(String itemId, int count) {
		// The first parameter is "1" for loading more and "0" in getNewData for the newest page;
		// the second is the cursor id.
		getAllTimeLineListInfo.setParm("1", itemId);
		getAllTimeLineListInfo.setRowsPerPage(count);
		mJson.doActionWithMsg(getAllTimeLineListInfo, mHandler,
				GET_MORE_ACTIVE_OK);
	}

	private void getMoreDataFromCache(final String itemId, final int count) {
		cachedThreadPool.execute( new Runnable() {
			@Override
			public void run() {
				// 转义单引号，避免拼接进 SQL 时被注入
				String safeId = String.valueOf(itemId).replace("'", "''");
				// Selects rows whose id sorts below the cursor as a string, newest first, capped
				// at count. arg1 carries count so the handler can tell whether the cache ran out.
				String sql = "select * from cache_timeline where id < '" + safeId + "' order by id desc limit " + count + " offset 0";
				List<Item> items = (List<Item>) BaseInfo.dbManager.getCacheItemsBySql( sql,
						MemberTimeItem.class);
				Message msg = Message.obtain();
				msg.what = GET_MORE_ACTIVE_FROMDB_OK;
				msg.obj = items;
				msg.arg1 = count;
				WhatHappensFragment.this.mHandler.sendMessage(msg);
			}
		} );
	}

	private void getNewData(String itemId, int count) {
		getAllTimeLineListInfo.setParm("0", itemId);
		getAllTimeLineListInfo.setRowsPerPage(count);
		// Only the newest-page request sets a timeout, of 30 seconds.
		mJson.doActionWithMsgAndTimeOut(getAllTimeLineListInfo, mHandler,
				GET_NEW_ACTIVE_OK, 30 * 1000);
	}

	/**
	 * 从本地获取数据
	 */
	private void getNewDataFromCache(final String itemId, final int count) {
		cachedThreadPool.execute( new Runnable() {
			@Override
			public void run() {

				// 转义单引号，避免拼接进 SQL 时被注入
				String safeId = String.valueOf(itemId).replace("'", "''");
				// Selects ids above the cursor, newest first, so the cursor "0" returns the newest
				// count rows in the cache.
				String sql = "select * from cache_timeline where id > '" + safeId + "' order by id desc limit " + count + " offset 0";
				List<Item> items = (List<Item>) BaseInfo.dbManager.getCacheItemsBySql( sql,
						MemberTimeItem.class);
				// An empty cache at cursor "0" starts a network request from this pool thread; its
				// result comes back through mHandler as GET_NEW_ACTIVE_OK.
				if ( items.size() == 0 && "0".equals(itemId) ){
					getNewData(itemId, DEF_PERPAGE_SIZE);
				}else{
					Message msg = Message.obtain();
					msg.what = GET_NEW_ACTIVE_FROMDB_OK;
					msg.obj = items;
					WhatHappensFragment.this.mHandler.sendMessage(msg);
				}
			}
		} );
	}

	@Override
	public void onDestroy() {
		// Set before the superclass call so that any message the handler receives from here on is
		// dropped.
		isDestroy = true;
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A result code of 18 from a started screen reloads the first page from the network.
		if (resultCode == 18) {
			// 写动态完成
			getNewData("0", DEF_PERPAGE_SIZE);
		}

		// Result code 0x133 with extras applies the returned commentCount (0 when absent) to the
		// row stored when the comment screen was opened.
		if (resultCode == 0x133) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				int commentCount = intent.getIntExtra("commentCount", 0);
				MemberTimeItem updateMemberTimeItem = (MemberTimeItem) itemAdapter
						.getItem(positionForCommentBySelected);
				updateMemberTimeItem.setCommentCount(commentCount);
				itemAdapter.notifyDataSetChanged();
			}

		}

		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list's headers (the pull-to-refresh header, and the banner while it is shown) come
		// before the rows: a tap on a header opens nothing.
		if (position < mListView.getHeaderViewsCount()) {
			return;
		}
		view.setId(R.id.ic_ll_comment);
		// Row clicks take the comment path in onViewClick, with the zero-based adapter position.
		onViewClick(view, position - mListView.getHeaderViewsCount());
	}

	/**
	 * @param position
	 *            所在adapter的位置 0 开始
	 */
	@Override
	public void onViewClick(View view, int position) {

		// A null item ends handling, so later results keep the item from the previous tap.
		memberTimeItem = (MemberTimeItem) itemAdapter.getItem(position);
		if (memberTimeItem == null) {
			return;
		}
		switch (view.getId()) {
		case R.id.ic_iv_care:
			// A member with a non-empty loveCompanyName and role 1 or 11 gets no action from the
			// avatar tap.
			if (BaseInfo.mPersonalInfo.getLoveCompanyName() != null &&!BaseInfo.mPersonalInfo.getLoveCompanyName().equals("")&&(BaseInfo.role==1||BaseInfo.role==11)) {
				break;
			}
			// Tapping one's own avatar opens MainActy with id "2" and a back flag instead of the
			// profile transport.
			if (BaseInfo.mPersonalInfo.getId().equals(memberTimeItem.getMember_id())){
				Intent intent = new Intent(mContext, MainActy.class);
				intent.putExtra("id", "2");
				intent.putExtra( "canBack" , true );
				startActivity(intent);
				return;
			}
			// 进入个人主页
			UserTansprt userTansprt = new UserTansprt(mContext,memberTimeItem.getMember_id());
			userTansprt.start();

			break;

		case R.id.ic_ll_cancel:
		case R.id.ic_btn_cancel: {// 取消
			final MyDialog customDialog = Util.getDialog(mContext, "提示",
					"确认删除此条动态？", "删除", "取消");
			customDialog.setOnClickListener(R.id.ok,
					new android.view.View.OnClickListener() {

						@Override
						public void onClick(View v) {
							customDialog.dismiss();
							// The item and its index are stored on the request before it is sent,
							// so the success case can remove that item.
							deleteTimelineByIdInfo
									.setMemberTimeItem(memberTimeItem);
							deleteTimelineByIdInfo.setDeleteIndex(position);
							ProgressDialogUtil.startProgressBar(mContext,
									"正在删除...");
							mJson.doActionWithMsg(deleteTimelineByIdInfo,
									mHandler, DELETE_TILELINE_OK,
									DELETE_TILELINE_FAIL);
						}
					});
			customDialog.setOnClickListener(R.id.cancel,
					new android.view.View.OnClickListener() {

						@Override
						public void onClick(View v) {
							customDialog.dismiss();
						}
					});
			customDialog.show();

			break;
		}

		case R.id.ic_ll_content:
		case R.id.ic_tv_desc:
		case R.id.ic_ll_comment:
		case R.id.ic_btn_comment:
		case R.id.ic_tv_comment: {// 评论
				Intent intent;
				// Items without data always open comments with their id. Items with data open
				// comments only when the JSON type is "1"; any other type, or data that fails to
				// parse, only logs.
				if( TextUtils.isEmpty( memberTimeItem.getData()) ){
					intent = new Intent( mContext , CirclesCommentActy.class );
					intent.putExtra("memberTimeItem", memberTimeItem );
					intent.putExtra("timeLineId", memberTimeItem.getId() );
					startActivityForResult( intent , 1 );
					
					positionForCommentBySelected = position;
				}else{
						
						try {
							JSONObject dataObject = new JSONObject( memberTimeItem.getData());
							String type = dataObject.getString("type");
							if ( "1".equals( type ) ){
								intent = new Intent( mContext , CirclesCommentActy.class );
								intent.putExtra("memberTimeItem", memberTimeItem );
								startActivityForResult( intent , 1 );
								positionForCommentBySelected = position;
							}
						} catch (Exception e) {
							XYLog.e(TAG, "onViewClick方法中-------->：e为："+e);
						}
				}
				
				
			break;
		}
		case R.id.iwh_gl_gallary:
			Intent intent = new Intent(mContext, PreviewPicActy.class);
			// The view tag is mapped to a picture index: tags above 2 lose 3, tags 1 and 2 lose 1,
			// and 0 is kept, so tag 4 gives index 1.
			int tag = Integer.valueOf(view.getTag().toString()).intValue();
			if (tag > 2) {
				intent.putExtra("index", Integer.valueOf(view.getTag().toString()).intValue()-3);
			} else if (tag > 0) {
				intent.putExtra("index", Integer.valueOf(view.getTag().toString()).intValue()-1);
			} else {
				intent.putExtra("index", Integer.valueOf(view.getTag().toString()).intValue());
			}
			intent.putExtra("items", memberTimeItem.getPicFileList());
			startActivity(intent);
			break;
		case R.id.ic_ll_zan:
		case R.id.ic_btn_zan:
			// The progress bar started here is stopped by handleMessaged once the like result
			// arrives.
			ProgressDialogUtil.startProgressBar(mContext, "加载中...");
			zanInfo.setTimelineId(memberTimeItem.getId());
			HttpApi.getInstance().doActionWithMsg(zanInfo, mHandler, GET_ZAN_OK);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_ibtn_addition:
			// Started for a result, so onActivityResult can react to a result code of 18 from this
			// screen.
			Intent intent = new Intent(mContext, WriteActiveActy.class);
			startActivityForResult(intent, 0);
			break;

		default:
			break;
		}

	}

	/**
	 * Saves the list state that the offline path in onCreateView reads back, stamps the exit time,
	 * then finishes the host activity.
	 */
	private void recordAndFinish() {
		SharedPreferences.Editor edit = BaseInfo.preferences.edit();
		edit.putInt("circles_first_visible_index",
				mListView.getFirstVisiblePosition());
		edit.putInt("circles_list_count", itemAdapter.getCount());
		int top = mListView.getScrollTop();
		// A scroll top of exactly 1 is not stored, which leaves the earlier saved value in place.
		if (top != 1) {
			edit.putInt("scrollTop", top);
		}
		edit.putLong("circles_exit_time", System.currentTimeMillis());
		edit.commit();

		getActivity().finish();
	}

}
