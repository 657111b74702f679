/*
 * Shows one offline activity passed in through the Intent, pages through its signed-up members,
 * and lets the user sign up, evaluate the activity or share it. onCreate reads the activity item
 * and the signed-up flag, binds the views, fills the header through evaluateViews, then asks for
 * the first member page. Each server call posts its reply to mHandler with one of three what
 * codes, which handleMessaged dispatches on. The isReprot and isClose flags decide what the main
 * button does and whether tapping a member opens a profile or a sign-up prompt.
 */
package com.meldevo.tab.gathering;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.location.LocationClient;
import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.gather.GetShareUrl;
import com.meldevo.info.gather.JoinOutlineActiveRequestInfo;
import com.meldevo.info.gather.QueryOutLineActiveJoinMemberListInfo;
import com.meldevo.item.ActiveItem;
import com.meldevo.item.GroupMemberItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.UserTansprt;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.BottomDialog;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @className ActivieDetailActy.java
 * @classUse 活动详情界面
 * 
 */
public class ActivieDetailActy extends BaseActy implements
		AdapterView.OnItemClickListener, ItemAdapter.OnViewClickListener {
	/**
	 * Empty-state panel; it is hidden once a reply brings at least one member.
	 */
	private View includeView;
	private TextView textView;
	private ImageView moreArrowIV, activeIV;
	private Button button;// 评价活动、报名活动
	private TextView activeTitleIV, companyNameTV, datePlaceTV, isCloseTV,
			dateTypeTV, femaleNum, maleNum;
	private HttpApi mJson;
	private PullToRefreshListView prListView;
	private ItemAdapter itemAdapter;
	private ActiveItem activeItem;
	private BottomDialog shareDialog;
	private ImageView isRecommandIV;
	/**
	 * Captured when the activity object is built, so every end-time check in evaluateViews
	 * compares against that moment, not the time of the call.
	 */
	private Date nowDate = new Date();
	private LocationClient mLocationClient;
	private View shareview;
	/**
	 * One request object is reused for every page; getActiveDetail overwrites its paging values
	 * and activity id before each send.
	 */
	private QueryOutLineActiveJoinMemberListInfo queryOutLineActiveJoinMemberListInfo = new QueryOutLineActiveJoinMemberListInfo();
	private JoinOutlineActiveRequestInfo joinOutlineActiveRequestInfo = new JoinOutlineActiveRequestInfo();
	/**
	 * Page size sent to the server; a reply shorter than this is taken as the last page.
	 */
	private int rowsPerPage = 15;
	/**
	 * One-based page index; onMore raises it before requesting and a failed reply lowers it back.
	 */
	private int pageNum = 1;
	private List<GroupMemberItem> groupMemberItemLists = new ArrayList<GroupMemberItem>();
	/**
	 * Set true when the end time has passed or cannot be parsed, false when it is in the future;
	 * left false when the item has no end time.
	 */
	private boolean isClose = false;
	/**
	 * Whether the current user has signed up, read from the Intent and set true after a successful
	 * sign-up; it is copied into BaseInfo.isReport each time it changes.
	 */
	private boolean isReprot;
	/**
	 * Distinct what codes let handleMessaged tell the member-list, sign-up and share-link replies
	 * apart.
	 */
	private final int GET_ACTIVE_DETAIL_OK = 18;
	private final int REPORT_ACTIVE_OK = 19;
	private final int SHARE_OK = 20;
	/**
	 * Platform chosen in onClick and read back when the share link arrives: 0 Weibo, 1 WeChat, 2
	 * WeChat Moments, 3 SMS; any other value does nothing.
	 */
	private int Share_type;
	private GetShareUrl getShareUrl;
	/**
	 * Passed unchanged to every share-link request; nothing in this class changes it.
	 */
	private boolean tag = true;

	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		ProgressDialogUtil.stopProgressBar();
		switch (msg.what) {
		case GET_ACTIVE_DETAIL_OK:
			if ("0".equals(queryOutLineActiveJoinMemberListInfo.requestResult())) {
				groupMemberItemLists = queryOutLineActiveJoinMemberListInfo
						.getOutLineActiveJoinMemberLists();
				// A full page keeps load-more on; for example a reply of 15 rows with rowsPerPage
				// 15 allows another page, while 7 rows ends paging.
				if (0 < groupMemberItemLists.size()) {
					itemAdapter.addItems((List) groupMemberItemLists);
					if (groupMemberItemLists.size() < rowsPerPage) {
						prListView.onMoreComplete(false);
					} else {
						prListView.onMoreComplete(true);
					}
					itemAdapter.notifyDataSetChanged();
					prListView.setVisibility(View.VISIBLE);
					includeView.setVisibility(View.GONE);
				} else {
					// An empty first page hides the list; an empty later page leaves earlier rows
					// visible and only turns off the footer and load-more.
					if (pageNum == 1) {
						prListView.setVisibility(View.GONE);
					}
					prListView.setShowFootView(false);
					prListView.onMoreComplete(false);
				}
				// The server's appraise flag "1" means the user already evaluated, so the button
				// is greyed and made unclickable.
				if("1".equals(queryOutLineActiveJoinMemberListInfo.getAppraise())){
					button.setBackgroundResource(R.drawable.circle_gray);
                	button.setText("您已\n评价");
                	button.setClickable(false);
				}
			} else {
				// On failure the page counter is rolled back so the next load-more asks for the
				// same page again.
				prListView.onMoreComplete(false);
				pageNum--;
				CustomToast.showToast(mContext,
						queryOutLineActiveJoinMemberListInfo.getMessage());
			}
			// Ends the pull-to-refresh spinner whatever the result of the member query.
			prListView.onRefreshComplete();
			break;
		case REPORT_ACTIVE_OK:
			// After a successful sign-up the list is cleared and reloaded from page 1 so it
			// includes the new member, and the sign-up button is hidden.
			if ("0".endsWith(joinOutlineActiveRequestInfo.requestResult())) {
				CustomToast.showToast(mContext,
						joinOutlineActiveRequestInfo.getMessage());
				itemAdapter.clear();
				isReprot = true;
				BaseInfo.isReport = isReprot;
				pageNum = 1;
				getActiveDetail();
				button.setVisibility(View.GONE);
			} else {
				CustomToast.showToast(mContext,
						joinOutlineActiveRequestInfo.getMessage());
			}
			break;
		case SHARE_OK:
			if ("0".equals(getShareUrl.requestResult())) {
				Log.i("WHG", "-------Acty返回分享地址-------" + getShareUrl.getUrl());
				// Weibo ShareParams are built once and also passed to the WeChat platforms; the
				// fetched link goes into the params as the share URL.
				SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
				sp.setTitle("团团聚婚恋");
				sp.setText("你的朋友已加入团团聚联谊会,快去和小伙伴打个招呼吧");
				sp.setImageUrl("http://203.0.113.10:30003/meldevoClient/image/logo_pe6.png");
				sp.setUrl(getShareUrl.getUrl());
				Bitmap bmp = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_launcher);
				switch (Share_type) {
				// Weibo also gets the link appended to the text, while both WeChat targets share
				// it as a webpage.
				case 0:
					sp.setImageData(bmp);
					sp.setText("你的朋友已加入团团聚联谊会,快去和小伙伴打个招呼吧" + getShareUrl.getUrl());
					share_type(ShareSDK.getPlatform(SinaWeibo.NAME), sp);
					break;
				case 1:
					sp.setImageData(bmp);
					sp.setShareType(Platform.SHARE_WEBPAGE);
					share_type((ShareSDK.getPlatform(Wechat.NAME)), sp);
					break;
				case 2:
					sp.setImageData(bmp);
					sp.setShareType(Platform.SHARE_WEBPAGE);
					share_type((ShareSDK.getPlatform(WechatMoments.NAME)), sp);
					break;
				case 3:
					// SMS does not use ShareSDK; it opens the messaging app with the link in the
					// body.
					Uri smsToUri = Uri.parse("smsto:");
					Intent sendIntent = new Intent(
							android.content.Intent.ACTION_VIEW, smsToUri);
					sendIntent.putExtra("sms_body",
							"你的朋友已加入团团聚联谊会,快去和小伙伴打个招呼吧"
									+ getShareUrl.getUrl().toString());
					sendIntent.setType("vnd.android-dir/mms-sms");
					startActivity(sendIntent);
					break;
				default:
					break;
				}
			} else {
				CustomToast.showToast(mContext, "分享请求失败");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Attaches a listener before calling share so every outcome (error, completion, cancel) closes
	 * the share dialog, which showShare has created before any share row can be tapped.
	 */
	private void share_type(Platform plat, SinaWeibo.ShareParams sp) {
		Log.i("WHG", "----进入分享---");
		plat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action,
					Throwable throwable) {
				// An error with a valid client is reported as a share failure; otherwise the
				// message says the platform app is not installed.
				if (platform.isClientValid()) {
					CustomToast.showToast(mContext, "分享失败");
				} else {
					CustomToast.showToast(mContext, "您尚未安装分享平台的客户端");
				}
				shareDialog.dismiss();
			}

			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> data) {
				CustomToast.showToast(mContext, "分享成功");
				shareDialog.dismiss();
			}

			@Override
			public void onCancel(Platform platform, int action) {
				shareDialog.dismiss();
			}
		});
		plat.share(sp);
	}

	/**
	 * Fills the header from the item; empty text fields are set to "" and the end time decides
	 * isClose and the button's final look.
	 */
	private void evaluateViews(ActiveItem item) {
		if (!TextUtils.isEmpty(item.getActiveName())) {
			activeTitleIV.setText(item.getActiveName());
		} else {
			activeTitleIV.setText("");
		}
		if (!TextUtils.isEmpty(item.getPlace())) {
			datePlaceTV.setText(item.getPlace());
		} else {
			datePlaceTV.setText("");
		}
		if (!TextUtils.isEmpty(item.getOrganizer())) {
			companyNameTV.setText(item.getOrganizer());
		} else {
			companyNameTV.setText("");
		}
		// When the end time is empty, isClose and the button keep whatever initViews set.
		if (!TextUtils.isEmpty(item.getActiveEndTime())) {
			String endTime = item.getActiveEndTime();
			Date date = Util.getDate(endTime);
			if (date != null) {
				// A past end time closes the activity: signed-up users get an evaluate button,
				// others lose the button entirely.
				if (date.getTime() < nowDate.getTime()) {
					isClose = true;
					button.setBackgroundResource(R.drawable.red_circle);
					button.setTextColor(Color.parseColor("#ffffff"));
					if (isReprot) {
						button.setText("评价\n活动");
					} else {
						button.setVisibility(View.GONE);
					}
					isCloseTV.setText("活动已结束");
					isCloseTV.setTextColor(Color.parseColor("#aaaaaa"));
				} else {
					isClose = false;
					isCloseTV.setText(Util.getCloseTime(date) + "关闭");
					isCloseTV.setTextColor(Color.parseColor("#666666"));
				}
			} else {
				isClose = true;
				button.setBackgroundResource(R.drawable.red_circle);
				button.setTextColor(Color.parseColor("#ffffff"));
				if (isReprot) {
					button.setText("评价\n活动");
				} else {
					button.setVisibility(View.GONE);
				}
				isCloseTV.setText("活动已结束");
				isCloseTV.setTextColor(Color.parseColor("#aaaaaa"));
			}
		}
		if (!TextUtils.isEmpty(item.getPicUrl())) {
			BaseInfo.syncImageLoader.loadImageOnSrc(Util.getUrl(item.getPicUrl()),
					activeIV, R.drawable.acty_show);
		}
		if (!TextUtils.isEmpty(item.getActiveType())) {
			if (!TextUtils.isEmpty(item.getActiveType())) {
				// The type is a one-based string index into ConstString.activeType; for example
				// "2" selects activeType[1], and a value with no match leaves the text unchanged.
				for (int i = 1; i < ConstString.activeType.length + 1; i++) {
					String index = i + "";
					if (index.equals(item.getActiveType())) {
						dateTypeTV.setText(ConstString.activeType[i - 1]);
					}
				}
			}
		} else {
			dateTypeTV.setText("");
		}
		femaleNum.setText(item.getWomanCount() + "");
		maleNum.setText(item.getManCount() + "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_active_detail);
		// The item is required; initViews and every request read its id without a null check.
		activeItem = (ActiveItem) getIntent().getSerializableExtra(
				"activeItem");
		isReprot = getIntent().getBooleanExtra("isReprot", false);// 是否已经报名的标志
		getShareUrl = new GetShareUrl(this);
		findViews();
		initViews();
		getActiveDetail();
	}

	/**
	 * Binds views and routes the back button, share button, header, arrow and main button to
	 * onClick through this activity.
	 */
	private void findViews() {
		includeView = findViewById(R.id.aad_include_space);
		textView = (TextView) includeView.findViewById(R.id.isv_tv_text);
		textView.setText("该活动还没有人报名");
		titleBar = (TitleBar) findViewById(R.id.aad_titlebar);
		titleBar.setTitleText("活动详情");
		titleBar.back.setOnClickListener(this);
		titleBar.additon.setBackgroundResource(R.drawable.acty_share);
		titleBar.additon.setVisibility(View.VISIBLE);
		titleBar.additon.setOnClickListener(this);
		isRecommandIV = (ImageView) findViewById(R.id.aad_iv_recommand);
		activeIV = (ImageView) findViewById(R.id.aad_iv_head);
		button = (Button) findViewById(R.id.aad_btn_evaluat);
		activeTitleIV = (TextView) findViewById(R.id.aad_tv_active_title);
		companyNameTV = (TextView) findViewById(R.id.aad_tv_company_name);
		datePlaceTV = (TextView) findViewById(R.id.aad_tv_date_location);
		isCloseTV = (TextView) findViewById(R.id.aad_tv_date_time);
		dateTypeTV = (TextView) findViewById(R.id.aad_tv_date_type);
		femaleNum = (TextView) findViewById(R.id.aad_tv_female);
		maleNum = (TextView) findViewById(R.id.aad_tv_male);
		moreArrowIV = (ImageView) findViewById(R.id.aad_iv_more);
		mJson = HttpApi.getInstance();
		prListView = (PullToRefreshListView) findViewById(R.id.add_lv_active_member);
		prListView.setShowFootView(true);
		itemAdapter = new ItemAdapter(mContext);
		prListView.setAdapter(itemAdapter);
		prListView.setOnItemClickListener(this);
		// Load-more asks for the next page; the reply appends to the adapter instead of replacing
		// it.
		prListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				pageNum++;
				getActiveDetail();
			}
		});
		itemAdapter.setOnViewClickListener(this);
		findViewById(R.id.aad_rl_top).setOnClickListener(this);
		moreArrowIV.setOnClickListener(this);
		button.setOnClickListener(this);
	}

	private void initViews() {
		// Keeps BaseInfo.isReport in step with the Intent flag; a user who has not signed up sees
		// a sign-up button, which evaluateViews may then replace if the activity has ended.
		BaseInfo.isReport = isReprot;
		if (!isReprot) {
			button.setBackgroundResource(R.drawable.red_circle);
			button.setTextColor(Color.parseColor("#ffffff"));
			button.setText("报名\n活动");
		}
		evaluateViews(activeItem);
		if ("1".equals(activeItem.getIsRecommend())) {
			isRecommandIV.setVisibility(View.VISIBLE);
		} else {
			isRecommandIV.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends the current pageNum with no progress bar; the reply arrives as GET_ACTIVE_DETAIL_OK.
	 */
	private void getActiveDetail() {
		queryOutLineActiveJoinMemberListInfo.setParams(rowsPerPage, pageNum);
		queryOutLineActiveJoinMemberListInfo.setOutlineActiveId(activeItem
				.getId());
		mJson.doActionWithMsg(queryOutLineActiveJoinMemberListInfo, mHandler,
				GET_ACTIVE_DETAIL_OK);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Opens the full description screen with the activity id.
		case R.id.aad_rl_top:// 查看更多的活动详情
			Intent intent = new Intent(mContext,
					CheckMoreActiveDetailActy.class);
			intent.putExtra("activeId", activeItem.getId());
			startActivity(intent);
			break;
		case R.id.aad_btn_evaluat:// 评价或者报名
			// Signed up and ended opens evaluation, ended alone only shows a toast, and an open
			// activity sends a sign-up request whose reply comes back as REPORT_ACTIVE_OK.
			if (isReprot && isClose) {
				intent = new Intent(mContext, EvaluateActiveActy.class);
				intent.putExtra("activeId", activeItem.getId());
				startActivity(intent);
			} else if (isClose) {
				CustomToast.showToast(mContext, "活动已结束~");
			} else {
				ProgressDialogUtil.startProgressBar(mContext,
						"正在请求，请稍后哒~");
				joinOutlineActiveRequestInfo.setOutlineActiveId(activeItem
						.getId());
				HttpApi.getInstance().doActionWithMsg(
						joinOutlineActiveRequestInfo, mHandler, REPORT_ACTIVE_OK);
			}
			break;
		case R.id.tb_ibtn_back:
			finish();
			break;
		// Each share row records its platform and fetches a share link; the actual share happens
		// in the SHARE_OK branch.
		case R.id.share_rl_weibo:
			getShareUrl(0, tag);
			break;
		case R.id.share_rl_wechat:
			getShareUrl(1, tag);
			break;
		case R.id.share_rl_wechatmoments:
			getShareUrl(2, tag);
			Log.i("WHG", "点击微信朋友圈分享");
			break;
		case R.id.share_rl_sms:
			// 调用短信系统分享
			Log.i("WHG", "点击短信分享");
			getShareUrl(3, tag);
			break;
		case R.id.share_btn_cancel:
			shareDialog.dismiss();
			break;
		case R.id.tb_ibtn_addition:// 调用分享功能
			showShare();
		default:
			break;
		}
	}

	private void alertdialog(String str) {
		new AlertDialog.Builder(mContext).setMessage(str)
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	/**
	 * 获取分享地址
	 * 
	 * @param type 分享平台类型
	 * @param tag
	 */
	private void getShareUrl(int type, boolean tag) {
		Share_type = type;
		getShareUrl.setPrams(activeItem.getId(), tag);
		HttpApi.getInstance().doActionWithMsg(getShareUrl, mHandler, SHARE_OK);
	}

	/**
	 * 分享功能
	 */
	private void showShare() {
		// A new dialog view is inflated when none exists or the current one is hidden, then the
		// dialog is shown at the bottom anchored to the title bar's share button.
		if (shareDialog == null || !shareDialog.isShowing()) {
			shareview = getLayoutInflater().inflate(R.layout.dlg_share_action, null);
			RelativeLayout share_rl_weibo = (RelativeLayout) shareview
					.findViewById(R.id.share_rl_weibo);
			RelativeLayout share_rl_wechat = (RelativeLayout) shareview
					.findViewById(R.id.share_rl_wechat);
			RelativeLayout share_rl_wechatmoments = (RelativeLayout) shareview
					.findViewById(R.id.share_rl_wechatmoments);
			RelativeLayout share_rl_sms = (RelativeLayout) shareview
					.findViewById(R.id.share_rl_sms);
			Button share_btn_cancel = (Button) shareview
					.findViewById(R.id.share_btn_cancel);
			share_rl_weibo.setOnClickListener(this);
			share_rl_wechat.setOnClickListener(this);
			share_rl_wechatmoments.setOnClickListener(this);
			share_rl_sms.setOnClickListener(this);
			share_btn_cancel.setOnClickListener(this);
			shareDialog = new BottomDialog(shareview, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			shareDialog.setOutsideTouchable(true);
			shareDialog.setBackgroundDrawable(null);
			// 设置动画效果
			shareDialog.setAnimationStyle(R.style.popup_in_out);
			
		}
		shareDialog.showAtLocation(titleBar.additon,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (isReprot) {
			GroupMemberItem memberItem = (GroupMemberItem) itemAdapter
					.getItem(position - 1);
			// Tapping oneself opens the main screen with id "2" and a back option; anyone else is
			// loaded through UserTansprt.
			if (memberItem.getMemberId().equals(
					BaseInfo.mPersonalInfo.getId())) {
				Intent intent = new Intent(mContext, MainActy.class);
				intent.putExtra("id", "2");
				intent.putExtra("canBack", true);
				startActivity(intent);
			} else {
				UserTansprt userTansprt = new UserTansprt(mContext,
						memberItem.getMemberId());
				userTansprt.start();
			}
		} else {
			// Users who have not signed up get a prompt whose confirm button sends the same
			// sign-up request as the main button.
			final MyDialog customDialog = Util.getDialog(mContext, "",
					"你需要报名活动，才能查看哦~", "报名活动", "知道了");
			customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ProgressDialogUtil.startProgressBar(mContext,
							"正在请求，请稍后哒~");
					joinOutlineActiveRequestInfo
							.setOutlineActiveId(activeItem.getId());
					HttpApi.getInstance().doActionWithMsg(
							joinOutlineActiveRequestInfo, mHandler,
							REPORT_ACTIVE_OK);
				}
			});
			customDialog.setOnClickListener(R.id.cancel,
					new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							customDialog.dismiss();
						}
					});
			customDialog.show();
		}
	}

	@Override
	public void onViewClick(View view, int position) {
		GroupMemberItem memberItem = (GroupMemberItem) itemAdapter
				.getItem(position);
		if (memberItem == null) {
			return;
		}
		switch (view.getId()) {
		// Avatar taps follow the same rule as row taps: profile when signed up, sign-up prompt
		// otherwise.
		case R.id.im_iv_head:// 头像的点击事件
			if (isReprot) {
				if (memberItem.getMemberId().equals(
						BaseInfo.mPersonalInfo.getId())) {
					Intent intent = new Intent(mContext, MainActy.class);
					intent.putExtra("id", "2");
					intent.putExtra("canBack", true);
					startActivity(intent);
				} else {
					UserTansprt userTansprt = new UserTansprt(mContext,
							memberItem.getMemberId());
					userTansprt.start();
				}
			} else {
				final MyDialog customDialog = Util.getDialog(mContext, "",
						"你需要报名活动，才能查看哦~", "报名活动", "知道了");
				customDialog.setOnClickListener(R.id.ok,
						new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								ProgressDialogUtil.startProgressBar(mContext,
										"正在请求，请稍后哒~");
								joinOutlineActiveRequestInfo
										.setOutlineActiveId(activeItem.getId());
								HttpApi.getInstance().doActionWithMsg(
										joinOutlineActiveRequestInfo, mHandler,
										REPORT_ACTIVE_OK);
							}
						});
				customDialog.setOnClickListener(R.id.cancel,
						new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								customDialog.dismiss();
							}
						});
				customDialog.show();
			}
			break;
		default:
			break;
		}
	}
}
