/*
 * Shows one gathering group's page, built from the GatherItem passed in the launching intent: a
 * header filled from that item, a member list and a news-feed list that share one ItemAdapter, and
 * a round main button whose label and action depend on whether the user is a member. Each server
 * request is sent through HttpApi.doActionWithMsg with a message code, and handleMessaged then
 * reads the reply from the same request object and updates the lists, the button and the page
 * counters. onCreate must run findViews before initBtn, because initBtn writes into the views
 * found there, and it then loads page 1 of the members. Joining, leaving and sharing take the same
 * send-then-handle route, and the share reply picks its target from Share_type, which is stored
 * just before the request.
 */
package com.meldevo.tab.gathering;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.gather.ExitLoveActiveInfo;
import com.meldevo.info.gather.GetShareUrl;
import com.meldevo.info.gather.JoinActiveGroupRequestInfo;
import com.meldevo.info.gather.QueryActiveGroupMemberListInfo;
import com.meldevo.info.gather.QueryGroupDynamicListInfo;
import com.meldevo.item.ChatRoomItem;
import com.meldevo.item.GatherItem;
import com.meldevo.item.GroupMemberItem;
import com.meldevo.item.QueryGroupDynamicItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.UserTansprt;
import com.meldevo.tab.message.activity.ChatRoomActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.BottomDialog;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

import greendroid.util.XYLog;
import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 联谊会主页
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PreviewGroupActy extends BaseActy implements ItemAdapter.OnViewClickListener, AdapterView.OnItemClickListener {

	/** 联谊会活动相关 */
	private GatherItem gatherItem;
	/**
	 * Each request object is created once and reused: its parameters are set again before every
	 * send, and handleMessaged reads the reply back from the same instance.
	 */
	private QueryActiveGroupMemberListInfo queryActiveGroupMemberListInfo = new QueryActiveGroupMemberListInfo();
	private JoinActiveGroupRequestInfo joinActiveGroupRequestInfo = new JoinActiveGroupRequestInfo();
	private QueryGroupDynamicListInfo queryGroupDynamicListInfo = new QueryGroupDynamicListInfo();
	/**
	 * Page size for both lists, and the test for load-more: onMoreComplete gets list.size() >=
	 * rowsPerPage, so a 15-row reply passes true and a 9-row reply passes false.
	 */
	private int rowsPerPage = 15;
	/**
	 * Member-list page counter. Refresh, a tab switch and a successful join reset it to 1,
	 * load-more raises it, and handleMessaged lowers it again when a later page fails.
	 */
	private int pageNum = 1;
	/**
	 * News-feed page counter, kept apart from pageNum. Load-more raises it, and a failed load-more
	 * reply lowers it again.
	 */
	private int dynamicPageNum = 1;
	/**
	 * True while the member tab is shown. It decides whether the main button opens the chat room
	 * or the post screen.
	 */
	private boolean isShowMember = true;
	/**
	 * One adapter serves both lists, so each tab switch clears it before the other list loads.
	 */
	private ItemAdapter itemAdapter;
	private ExitLoveActiveInfo exitLoveActiveInfo = new ExitLoveActiveInfo();
	/**
	 * Group id taken from the GatherItem. Every request sent from this screen carries it.
	 */
	private String activeGroupId;
	/**
	 * Taken from the first chat room in a member-list reply. It stays null until such a reply
	 * arrives, and the chat button refuses to open while it is empty.
	 */
	private String chatRoomId;
	/**
	 * Membership state from the member-list reply. changeBN acts on "0", "1" and "2", and the
	 * visitor paths treat "1" as an application under review.
	 */
	private String relation;

	/** 分享相关 */
	private BottomDialog shareDialog;
	private View shareview;
	/**
	 * Share target index from 0 to 3, stored by getShareUrl and read in the SHARE_OK case: 0
	 * SinaWeibo, 1 Wechat, 2 WechatMoments, 3 SMS.
	 */
	private int Share_type;
	private GetShareUrl getShareUrl;
	/**
	 * Passed unchanged to every share-URL request. Nothing in this class sets it to anything but
	 * false.
	 */
	private boolean tag = false;


	/** view相关 */
	private View includeView;
	private TextView textView;
	private Button checkMemberBN;
	private Button checkGroupNewsBN;
	private PullToRefreshListView prMemberList;
	private PullToRefreshListView prGroupnewsList;
	private Button joinGroupBN;
	private PopupWindow popupWindow;
	private ImageView groupBgIV; // 活动大群背景图
	private TextView groupNameTV;// 活动大群名称
	private TextView unitNameTV; // 所属单位
	private TextView femaleNumTV; // 女生数量
	private TextView maleNumTV; // 男生数量
	private ImageView recommandIV; // 推荐
	private TextView descriptionTV; // 描述信息

	
	/** 联系队相关的常量 */
	protected final int SEARCH_MEMBER_OK = 0x00000123;
	protected final int JOIN_GROUP_OK = 0x00000124;
	protected final int EXIT_GROUP_OK = 0x00000126;
	protected final int GET_NEW_ACTIVE_OK = 0x00000125;
	protected final int GET_MORE_ACTIVE_OK = 0x00000023;
	/**
	 * Used as the startActivityForResult request code for the post screen, not as a handler
	 * message.
	 */
	protected final int SEND_OK = 0x00000026;
	
	/** 联谊会状态 */
	private boolean isReport;
	/**
	 * Current main-button label, kept so that going back to the member tab can restore it.
	 */
	private String btnName = "打开\n群聊";
	private final int SHARE_OK = 0x00000131;

	@Override
	public void handleMessaged(Message msg) {
		switch (msg.what) {
		/** 加载更多联谊会动态 */
		case GET_MORE_ACTIVE_OK:
			// Load-more for news appends to the adapter. On failure, the page increment made in
			// onMore is undone so the next attempt asks for the same page.
			if ("0".equals(queryGroupDynamicListInfo.requestResult())) {
				List<QueryGroupDynamicItem> list = queryGroupDynamicListInfo.getQueryGroupDynamicItemList();
				if (list.size() > 0) {
					itemAdapter.addItems(list);
					itemAdapter.notifyDataSetChanged();
					prGroupnewsList.onMoreComplete(list.size() >= rowsPerPage);
				} else {
					CustomToast.showToast(mContext, "没有更多动态内容了");
					prGroupnewsList.onMoreComplete(false);
				}
			} else {
				dynamicPageNum--;
				CustomToast.showToast(mContext, "加载失败");
				prGroupnewsList.onMoreComplete(true);
			}
			break;
		/** 获取活动会员成员列表 */
		case SEARCH_MEMBER_OK:
			if ("0".equals(queryActiveGroupMemberListInfo.requestResult())) {
				// The relation is refreshed on every member-list reply, so the button follows the
				// latest server state, also after a join.
				relation = queryActiveGroupMemberListInfo.getRelation();
				changeBN(relation);
				
				List<GroupMemberItem> lists = queryActiveGroupMemberListInfo.getGroupMemberItems();
				ArrayList<ChatRoomItem> chatRooms = queryActiveGroupMemberListInfo.getChatRoomItems();
				// Only the first chat room in the reply is used.
				if(chatRooms.size()>0){
					chatRoomId = chatRooms.get(0).getGroupId();
				}
				if (lists.size() > 0) {
					// Page 1 replaces the adapter contents; later pages append to it.
					if (pageNum == 1) {
						itemAdapter.clear();
					}
					itemAdapter.addItems(lists);
					itemAdapter.notifyDataSetChanged();
					prMemberList.setVisibility(View.VISIBLE);
					includeView.setVisibility(View.GONE);
					prMemberList.onRefreshComplete();
					prMemberList.onMoreComplete(lists.size() >= rowsPerPage);
				} else {
					if(pageNum == 1){
						
					}
					// The empty placeholder replaces the list only when the first page is empty.
					// An empty later page just ends the refresh and the load-more.
					if (pageNum == 1) {
						prMemberList.setVisibility(View.GONE);
						includeView.setVisibility(View.VISIBLE);
						textView.setText("还没有会员报名该联谊会");
					}
					prMemberList.onRefreshComplete();
					prMemberList.onMoreComplete(false);
				}
			} else {
				prMemberList.onRefreshComplete();
				prMemberList.onMoreComplete(false);
				// Only a failed load-more undoes its page increment; a failed page 1 stays at page 1.
				if (pageNum > 1) {
					pageNum--;
				}
				CustomToast.showToast(mContext, queryActiveGroupMemberListInfo.getMessage());
			}
			break;
		/** 申请加入联谊会 */
		case JOIN_GROUP_OK:
			// A successful join marks the user as a member, reloads page 1 of the members and
			// hides the join button. A default text is shown when the server message is empty.
			if ("0".equals(joinActiveGroupRequestInfo.requestResult())) {
				CustomToast.showToast(mContext, joinActiveGroupRequestInfo.getMessage().isEmpty() ? "加入成功~" : joinActiveGroupRequestInfo.getMessage());
				pageNum = 1;
				queryMember(pageNum);
				isReport = true;
				titleBar.additon.setImageResource(R.drawable.more1);
				joinGroupBN.setVisibility(View.GONE);
			} else {
				CustomToast.showToast(mContext, joinActiveGroupRequestInfo.getMessage().isEmpty() ? "网络异常，请稍后哒~" : joinActiveGroupRequestInfo.getMessage());
				// A failure that carries a message is taken as an application now under review, so
				// the button is greyed out and made unclickable.
				if (!TextUtils.isEmpty(joinActiveGroupRequestInfo.getMessage())) {
					joinGroupBN.setText("正在\n审核");
					joinGroupBN.setBackgroundResource(R.drawable.circle_gray);
					joinGroupBN.setClickable(false);
				}
			}
			break;
		/** 获取最新联谊会动态 */
		case GET_NEW_ACTIVE_OK:
			// A feed refresh replaces the adapter contents only when the reply has items. An empty
			// reply keeps what is already shown, and the placeholder appears only if the adapter
			// holds nothing.
			if ("0".equals(queryGroupDynamicListInfo.requestResult())) {
				List<QueryGroupDynamicItem> list = queryGroupDynamicListInfo.getQueryGroupDynamicItemList();
				if (list.size() > 0) {
					itemAdapter.clear();
					prGroupnewsList.setVisibility(View.VISIBLE);
					itemAdapter.addItems(list);
					itemAdapter.notifyDataSetChanged();
					prGroupnewsList.onMoreComplete(list.size() >= rowsPerPage);
					prGroupnewsList.onRefreshComplete();
					prGroupnewsList.setVisibility(View.VISIBLE);
					includeView.setVisibility(View.GONE);
					CustomToast.showToast(mContext, "更新完成");
				} else {
					prGroupnewsList.onMoreComplete(false);
					if (itemAdapter.getCount() == 0) {
						prGroupnewsList.setVisibility(View.GONE);
						includeView.setVisibility(View.VISIBLE);
						textView.setText("还没有人发布动态");
						CustomToast.showToast(mContext, "暂时没有新动态", 1000);
					} else {
						prGroupnewsList.onRefreshComplete();
						CustomToast.showToast(mContext, "没有更多动态了", 1000);
					}
				}
			} else {
				prGroupnewsList.onMoreComplete(false);
				prGroupnewsList.onRefreshComplete();
				CustomToast.showToast(mContext, queryGroupDynamicListInfo.getMessage());
			}
			break;
		/** 退出联谊会 */
		case EXIT_GROUP_OK:
			// Leaving closes this screen and opens the main screen with id "1".
			if ("0".equals(exitLoveActiveInfo.requestResult())) {
				CustomToast.showToast(mContext, TextUtils.isEmpty(exitLoveActiveInfo.getMessage()) ? "退出成功~" : exitLoveActiveInfo.getMessage());
				finish();
				Intent intent = new Intent(mContext, MainActy.class);
				intent.putExtra("id", "1");
				startActivity(intent);
			} else {
				CustomToast.showToast(mContext, TextUtils.isEmpty(exitLoveActiveInfo.getMessage()) ? "网络异常" : exitLoveActiveInfo.getMessage());
			}
			break;
		/** 分享 */
		case SHARE_OK:
			if("0".equals(getShareUrl.requestResult())){
				Log.i("WHG", "-------Acty返回分享地址-------"+getShareUrl.getUrl());
				// All four targets start from the same SinaWeibo.ShareParams with title, text,
				// image URL and link. SinaWeibo adds the link to the text, the two Wechat targets
				// add the launcher icon as image data and a webpage share type, and SMS bypasses
				// the share library and opens the messaging app with a fixed body.
				SinaWeibo.ShareParams sp=new SinaWeibo.ShareParams();
				sp.setTitle("团团聚");
				sp.setText("你的朋友已加入团团聚联谊会,快去和小伙伴打个招呼吧");
				sp.setImageUrl("http://203.0.113.10:30003/meldevoClient/image/logo_pe6.png");
				sp.setUrl(getShareUrl.getUrl());
				Bitmap bmp= BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				switch (Share_type) {
				case 0:
					sp.setText("你的朋友已加入团团聚联谊会,快去和小伙伴打个招呼吧"+getShareUrl.getUrl());
					share_type(ShareSDK.getPlatform(SinaWeibo.NAME), sp);
					break;
				case 1:
					sp.setImageData(bmp);
					sp.setShareType(Platform.SHARE_WEBPAGE);
					share_type(ShareSDK.getPlatform(Wechat.NAME), sp);
					break; 
				case 2:
					sp.setImageData(bmp);
					sp.setShareType(Platform.SHARE_WEBPAGE);
					share_type(ShareSDK.getPlatform(WechatMoments.NAME), sp);
					break;
				case 3:
					Uri smsToUri = Uri.parse("smsto:");
					Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
					sendIntent.putExtra("sms_body","你的朋友已加入团团聚联谊会,快去和小伙伴打个招呼吧");
					sendIntent.setType("vnd.android-dir/mms-sms");
					startActivity(sendIntent);
					break;
				}
			}else{
				CustomToast.showToast(mContext, "分享请求失败");
			}
		default:
			break;
		}
		// Stopped once here for every message, so no case that started the progress bar needs its
		// own stop.
		ProgressDialogUtil.stopProgressBar();
	}
	
	/**
	 * Shares through the given platform. Every callback closes the share panel, and onError uses
	 * isClientValid to tell a failed share from a missing client app.
	 */
	private void share_type(Platform plat, SinaWeibo.ShareParams sp){
		plat.setPlatformActionListener(new PlatformActionListener() {
            
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
            	if (arg0.isClientValid()) {
        			CustomToast.showToast(mContext, "分享失败");
        		} else {
        			CustomToast.showToast(mContext, "您尚未安装分享平台的客户端");
        		}
        		shareDialog.dismiss();
            }
            
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            	CustomToast.showToast(mContext, "分享成功");
            	shareDialog.dismiss();
            }
            
            @Override
            public void onCancel(Platform arg0, int arg1) {
            	shareDialog.dismiss();
            }
        }); 
		plat.share(sp);
	}

	/** 改变背景按钮显示状态 */
	private void changeBN(String relation) {
		// Maps the server relation onto the button. "1" greys it out and disables it as under
		// review. "2" sets isReport and BaseInfo.relation and shows the chat label. "0" shows the
		// join label. Any other value leaves the button unchanged.
		if ("1".equals(relation)) {
			btnName = "正在\n审核";
			joinGroupBN.setText(btnName);
			joinGroupBN.setBackgroundResource(R.drawable.circle_gray);
			joinGroupBN.setClickable(false);
		} else if ("2".equals(relation)) {
			isReport = true;
			BaseInfo.relation = isReport;
			btnName = "打开\n群聊";
			joinGroupBN.setText(btnName);
		} else if ("0".equals(relation)) {
			btnName = "加入\n联谊";
			joinGroupBN.setText(btnName);
		}
	}

	/** 弹出分享面板 */
	private void showShare() {
		// A new panel is built only when none exists or the old one is hidden; a panel that is
		// already showing is reused.
		if (shareDialog == null || !shareDialog.isShowing()) {
			shareview = getLayoutInflater().inflate(R.layout.dlg_share_action, null);
			RelativeLayout share_rl_weibo = (RelativeLayout) shareview.findViewById(R.id.share_rl_weibo);
			RelativeLayout share_rl_wechat = (RelativeLayout) shareview.findViewById(R.id.share_rl_wechat);
			RelativeLayout share_rl_wechatmoments = (RelativeLayout) shareview.findViewById(R.id.share_rl_wechatmoments);
			RelativeLayout share_rl_sms = (RelativeLayout) shareview.findViewById(R.id.share_rl_sms);
			Button share_btn_cancel = (Button) shareview.findViewById(R.id.share_btn_cancel);
			// All four share rows and the cancel button are handled by this activity's onClick.
			share_rl_weibo.setOnClickListener(this);
			share_rl_wechat.setOnClickListener(this);
			share_rl_wechatmoments.setOnClickListener(this);
			share_rl_sms.setOnClickListener(this);
			share_btn_cancel.setOnClickListener(this);
			shareDialog = new BottomDialog(shareview, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			shareDialog.setOutsideTouchable(true);
			shareDialog.setBackgroundDrawable(null);
			shareDialog.setAnimationStyle(R.style.popup_in_out);
		}
		shareDialog.showAtLocation(titleBar.additon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_friendship);
		// The membership flag comes from the intent and is also copied into the static
		// BaseInfo.relation.
		isReport = getIntent().getBooleanExtra("isGroupReprot", false);
		BaseInfo.relation = isReport;
		gatherItem = (GatherItem) getIntent().getSerializableExtra("gatherItem");
		// The GatherItem extra is required. Its id and fields feed every request and the header,
		// so a launch without it fails here with a null dereference.
		activeGroupId = gatherItem.getId();
		// findViews must run first, because initBtn and the lines after it use the views and the
		// adapter it creates.
		findViews();
		initBtn();
		checkGroupNewsBN.setBackgroundResource(R.drawable.buttonstyle);
		itemAdapter.clear();
		prMemberList.setVisibility(View.VISIBLE);
		prGroupnewsList.setVisibility(View.GONE);
		queryMember(1);
		// Created after the first member request and before any share tap can reach getShareUrl.
		getShareUrl = new GetShareUrl(this);

	}

	/** 设置按钮 */
	private void initBtn() {
		// Members keep the stored label and get the more-options icon. Visitors get the join label
		// and the share icon, which matches what the title-bar button does in onClick.
		if (isReport) {
			joinGroupBN.setText(btnName);
			titleBar.additon.setImageResource(R.drawable.more1);
		} else {
			btnName = "加入\n联谊";
			joinGroupBN.setText(btnName);
			titleBar.additon.setImageResource(R.drawable.acty_share);
		}
		BaseInfo.syncImageLoader.loadImageOnSrc(gatherItem.getPicUrl(), groupBgIV, R.drawable.gather_bg);
		if (!TextUtils.isEmpty(gatherItem.getActiveName())) {
			groupNameTV.setText(gatherItem.getActiveName());
		} else {
			groupNameTV.setText("");
		}
		if (!TextUtils.isEmpty(gatherItem.getDescription())) {
			descriptionTV.setText(gatherItem.getDescription());
		} else {
			descriptionTV.setText("");
		}
		if ("1".equals(gatherItem.getIsRecommend())) {
			recommandIV.setVisibility(View.VISIBLE);
		} else {
			recommandIV.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(gatherItem.getOrganizer())) {
			unitNameTV.setText(gatherItem.getOrganizer());
		} else {
			unitNameTV.setText("");
		}
		// Counts are turned into strings by concatenation before they are displayed.
		femaleNumTV.setText(gatherItem.getWomanCount() + "");
		maleNumTV.setText(gatherItem.getManCount() + "");

	}

	private void findViews() {
		/** 没有联谊会成员 或联谊会动态 的提示语句 */
		includeView = findViewById(R.id.af_include_space);
		textView = (TextView) includeView.findViewById(R.id.isv_tv_text);
		textView.setText("还没有会员报名联谊会");
		/** 界面控件 */
		titleBar = (TitleBar) findViewById(R.id.af_tb_titlebar);
		titleBar.setTitleText(gatherItem.getActiveName());
		titleBar.back.setOnClickListener(this);
		titleBar.additon.setVisibility(View.VISIBLE);
		titleBar.additon.setBackgroundDrawable(null);
		titleBar.additon.setOnClickListener(this);
		checkMemberBN = (Button) findViewById(R.id.af_bn_memberlist);
		checkGroupNewsBN = (Button) findViewById(R.id.af_bn_groupactivity);
		prMemberList = (PullToRefreshListView) findViewById(R.id.af_lv_memberlist);
		prGroupnewsList = (PullToRefreshListView) findViewById(R.id.af_lv_groupnews);
		joinGroupBN = (Button) findViewById(R.id.af_btn_joingroup);

		groupBgIV = (ImageView) findViewById(R.id.af_iv_gatherbg); // 活动大群背景图
		groupNameTV = (TextView) findViewById(R.id.af_tv_gather);// 活动大群名称
		unitNameTV = (TextView) findViewById(R.id.af_tv_unit); // 所属单位
		femaleNumTV = (TextView) findViewById(R.id.af_tv_femalenum); // 女生数量
		maleNumTV = (TextView) findViewById(R.id.af_tv_malenum); // 男生数量
		recommandIV = (ImageView) findViewById(R.id.af_iv_recommand); // 推荐
		descriptionTV = (TextView) findViewById(R.id.af_tv_description); // 描述信息
		/** 监听器 */
		checkMemberBN.setOnClickListener(this);
		checkGroupNewsBN.setOnClickListener(this);
		joinGroupBN.setOnClickListener(this);
		/** 成员列表以及下拉刷新的控件 */
		itemAdapter = new ItemAdapter(mContext);
		prMemberList.setAdapter(itemAdapter);
		prMemberList.setShowFootView(true);
		prMemberList.setOnItemClickListener(this);
		itemAdapter.setOnViewClickListener(this);
		prMemberList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Pull-down restarts at page 1. Without a network, the refresh spinner is closed
				// at once and nothing is sent.
				if (Util.hasNet(mContext, false)) {
					pageNum = 1;
					queryMember(pageNum);
				} else {
					prMemberList.onRefreshComplete();
					CustomToast.showToast(mContext, "请检查网络");
				}
			}
		});
		prMemberList.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				// Load-more raises the page before sending, and handleMessaged lowers it again if
				// the reply fails.
				if (Util.hasNet(mContext, false)) {
					pageNum++;
					queryMember(pageNum);
				} else {
					prMemberList.onMoreComplete(true);
				}
			}
		});

		/** 联谊会动态 */
		prGroupnewsList.setAdapter(itemAdapter);
		prGroupnewsList.setShowFootView(true);
		prGroupnewsList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				XYLog.i("BaseActy", "MyAttentionFragment.onRefresh方法-------------->");
				if (Util.hasNet(mContext, false)) {
					dynamicPageNum = 1;
					getNewData(dynamicPageNum);
				} else {
					prGroupnewsList.onRefreshComplete();
					CustomToast.showToast(mContext, "请检查网络");
				}
			}
		});
		prGroupnewsList.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				if (Util.hasNet(mContext, false)) {
					dynamicPageNum++;
					getMoreData(dynamicPageNum);
				} else {
					prGroupnewsList.onMoreComplete(true);
				}
			}
		});
		prGroupnewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent intent = new Intent(mContext, GroupNewsDetailActy.class);
				// The adapter index is position - 1, the same offset that onItemClick uses for
				// member rows.
				intent.putExtra("queryGroupDynamicItem", itemAdapter.getItem(position - 1));
				startActivity(intent);
			}
		});
	}

	/** 加载更多 */
	protected void getMoreData(int page) {
		// Uses the same request object as getNewData; only the reply code differs, so
		// handleMessaged appends instead of replacing.
		queryGroupDynamicListInfo.setRowsPerPage(rowsPerPage, page, activeGroupId);
		HttpApi.getInstance().doActionWithMsg(queryGroupDynamicListInfo, mHandler, GET_MORE_ACTIVE_OK);
	}

	/** 查询活动会员成员列表 */
	private void queryMember(int page) {
		queryActiveGroupMemberListInfo.setParams(rowsPerPage, page, activeGroupId);
		HttpApi.getInstance().doActionWithMsg(queryActiveGroupMemberListInfo, mHandler, SEARCH_MEMBER_OK);
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first for every click, and the view id then picks the action.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.af_bn_memberlist:
			// Member tab: restore the saved button label, clear the shared adapter and reload from
			// page 1.
			isShowMember = true;
			checkGroupNewsBN.setBackgroundResource(R.drawable.buttonstyle);
			checkGroupNewsBN.setTextColor(mContext.getResources().getColor(R.color.perple_name));
			checkMemberBN.setBackground(null);
			checkMemberBN.setTextColor(mContext.getResources().getColor(R.color.tag_gray));
			joinGroupBN.setText(btnName);
			itemAdapter.clear();
			prMemberList.setVisibility(View.VISIBLE);
			prGroupnewsList.setVisibility(View.GONE);
			pageNum = 1;
			queryMember(pageNum);
			break;
		case R.id.af_bn_groupactivity:
			// Only members can open the news tab, which switches the button to "post topic" and
			// loads page 1 of the feed. Visitors with relation "1" get a review notice, and other
			// visitors get the join prompt.
			if (isReport) {
				isShowMember = false;
				btnName = "发布\n话题";
				joinGroupBN.setText(btnName);
				checkMemberBN.setBackgroundResource(R.drawable.buttonstyle);
				checkMemberBN.setTextColor(mContext.getResources().getColor(R.color.perple_name));
				checkGroupNewsBN.setBackground(null);
				checkGroupNewsBN.setTextColor(mContext.getResources().getColor(R.color.tag_gray));
				itemAdapter.clear();
				prMemberList.setVisibility(View.GONE);
				prGroupnewsList.setVisibility(View.VISIBLE);
				dynamicPageNum = 1;
				getNewData(dynamicPageNum);
			} else {
				if ("1".equals(relation)) {
					final MyDialog customDialog = Util.getDialog(mContext, "提示", "您已申请正在审核，请耐心等待~", "知道了", null);
					customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							customDialog.dismiss();
						}
					});
					customDialog.show();
				} else {
					showDialog();
				}
			}
			break;
		case R.id.af_btn_joingroup:
			// For a member, the button opens the chat room on the member tab or the post screen on
			// the news tab. For a visitor, it sends a join request whose reply arrives in
			// JOIN_GROUP_OK.
			if (isReport) {
				if (isShowMember) {
					btnName = "打开\n群聊";
					joinGroupBN.setText(btnName);
					if(TextUtils.isEmpty(chatRoomId)){
						CustomToast.showToast(mContext, "打开聊天室失败~");
						return;
					}
					Intent intent = new Intent(mContext, ChatRoomActy.class);
					intent.putExtra("groupId", chatRoomId);
					intent.putExtra("groupName", gatherItem.getActiveName());
					intent.putExtra("chatType", 3);
					startActivity(intent);
				} else {
					Intent intent = new Intent(mContext, SendDynamicActy.class);
					intent.putExtra("activeGroupId", activeGroupId);
					// Returning from the post screen triggers onActivityResult, which reloads the
					// feed from page 1.
					startActivityForResult(intent, SEND_OK);
				}
			} else {
				ProgressDialogUtil.startProgressBar(mContext, "正在请求请稍后...");
				joinActiveGroupRequestInfo.setActiveGroupId(activeGroupId);
				HttpApi.getInstance().doActionWithMsg(joinActiveGroupRequestInfo, mHandler, JOIN_GROUP_OK);
			}
			break;
		case R.id.tb_ibtn_back:
			finish();
			break;
		case R.id.share_rl_weibo:
			// Each share row stores its target index and asks for a share URL. The share itself
			// happens in the SHARE_OK case.
			getShareUrl(0,tag);
			break;
		case R.id.share_rl_wechat:
			getShareUrl(1,tag);
			break;
		case R.id.share_rl_wechatmoments:
			getShareUrl(2,tag);
			Log.i("WHG", "点击微信朋友圈分享");
			break;
		case R.id.share_rl_sms:
			Log.i("WHG", "点击短信分享");
			getShareUrl(3,tag);
			break;
		case R.id.share_btn_cancel:
			shareDialog.dismiss();
			break;
		case R.id.psls_hight_select:
			// In the options popup, this item opens the share panel and the next one sends the
			// leave request.
			showShare();
			popupWindow.dismiss();
			break;
		case R.id.psls_id_select:
			ProgressDialogUtil.startProgressBar(mContext, "正在请求请稍后...");
			exitLoveActiveInfo.setLoveActiveId(activeGroupId);
			HttpApi.getInstance().doActionWithMsg(exitLoveActiveInfo, mHandler, EXIT_GROUP_OK);
			popupWindow.dismiss();
			break;
		case R.id.tb_ibtn_addition:
			// The title-bar button opens the options popup for members and the share panel for
			// visitors.
			if (isReport) {
				showSelects();
			} else {
				showShare();
			}
			break;
		}
	}
	
	private void getShareUrl(int tag, boolean tag2) {
		// The target is stored before the request is sent, so the reply handler knows which row
		// was tapped. A second tap before the reply overwrites it.
		Share_type = tag;
		getShareUrl.setPrams(activeGroupId,tag2);
		HttpApi.getInstance().doActionWithMsg(getShareUrl, mHandler, SHARE_OK);
	}

	/** 弹出是否加入社团 */
	private void showDialog() {
		// Asks a visitor to join. Confirming sends the same join request as the main button.
		final MyDialog customDialog = Util.getDialog(mContext, "提示", "您需要加入联谊会才能查看哦~", "加入联谊会", "知道了");
		customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
				ProgressDialogUtil.startProgressBar(mContext, "正在请求请稍后...");
				joinActiveGroupRequestInfo.setActiveGroupId(activeGroupId);
				HttpApi.getInstance().doActionWithMsg(joinActiveGroupRequestInfo, mHandler, JOIN_GROUP_OK);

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

	/** 获取新的动态 */
	private void getNewData(int page) {
		// Shares the page size and group id with getMoreData, but its reply replaces the feed
		// instead of appending.
		queryGroupDynamicListInfo.setRowsPerPage(rowsPerPage, page, activeGroupId);
		HttpApi.getInstance().doActionWithMsg(queryGroupDynamicListInfo, mHandler, GET_NEW_ACTIVE_OK);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any return from the post screen, whatever its resultCode, reloads the feed from page 1.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SEND_OK:
			dynamicPageNum = 1;
			getNewData(dynamicPageNum);
			break;
		default:
			break;
		}
	}

	@Override
	public void onViewClick(View view, int position) {
		// Handles taps on views inside a member row, and only the head image is acted on. A null
		// item ends the method before the cast result is used.
		GroupMemberItem groupMemberItem = (GroupMemberItem) itemAdapter.getItem(position);
		if (null == groupMemberItem) {
			return;
		}
		switch (view.getId()) {
		case R.id.im_iv_head:
			if (isReport) {
				// A member tapping their own head opens the main screen with id "2" and canBack
				// set. Another member's id is handed to UserTansprt.
				if (groupMemberItem.getMemberId().equals(BaseInfo.mPersonalInfo.getId())) {
					Intent intent = new Intent(mContext, MainActy.class);
					intent.putExtra("id", "2");
					intent.putExtra("canBack", true);
					startActivity(intent);
				} else {
					UserTansprt userTansprt = new UserTansprt(mContext, groupMemberItem.getMemberId());
					userTansprt.start();
				}
			} else {
				if ("1".equals(relation)) {
					final MyDialog customDialog = Util.getDialog(mContext, "提示", "您已申请正在审核，请耐心等待~", "知道了", null);
					customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							customDialog.dismiss();
						}
					});
					customDialog.show();
				} else {
					showDialog();
				}
			}
			break;
		}

	}

	/**
	 * Layout of the options popup. It is inflated again each time the popup opens.
	 */
	private View view;// 选项弹窗的布局

	/** 加入团团聚的选项 */
	private void showSelects() {
		// Toggles the popup: a tap while it shows closes it, and any other tap builds a new popup
		// 260 pixels wide below the title-bar button.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			view = getLayoutInflater().inflate(R.layout.pop_selecte, null);
			View hightSelect = view.findViewById(R.id.psls_hight_select);
			View idSelect = view.findViewById(R.id.psls_id_select);
			hightSelect.setOnClickListener(this);
			idSelect.setOnClickListener(this);
			int width = 260;
			popupWindow = new PopupWindow(view, width, LayoutParams.WRAP_CONTENT);
			popupWindow.showAsDropDown(titleBar.additon);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key first closes an open options popup and is consumed. Only when no popup is
		// showing does the key go to the default handling.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Member-list row tap. The adapter index is position - 1, and the same member, own-profile
		// and visitor rules apply as for the head-image tap.
		GroupMemberItem groupMemberItem = (GroupMemberItem) itemAdapter.getItem(position - 1);
		if (isReport) {
			if (groupMemberItem.getMemberId().equals(BaseInfo.mPersonalInfo.getId())) {
				Intent intent = new Intent(mContext, MainActy.class);
				intent.putExtra("id", "2");
				intent.putExtra("canBack", true);
				startActivity(intent);
			} else {
				UserTansprt userTansprt = new UserTansprt(mContext, groupMemberItem.getMemberId());
				userTansprt.start();
			}
		} else {
			if ("1".equals(relation)) {
				final MyDialog customDialog = Util.getDialog(mContext, "提示", "您已申请正在审核，请耐心等待~", "知道了", null);
				customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
					}
				});
				customDialog.show();
			} else {
				showDialog();
			}
		}
	}

}
