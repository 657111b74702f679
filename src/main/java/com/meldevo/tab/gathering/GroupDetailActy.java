/*
 * Shows one friendship group's detail screen and lets the user leave the group or share it.
 * onCreate reads the GatherItem passed in the Intent, wires the views and starts a detail query.
 * Three HTTP requests (detail, leave, share URL) go through HttpApi with mHandler and a distinct
 * message code, and handleMessaged switches on that code to update the screen. Sharing takes two
 * steps: the title-bar button opens a bottom dialog, and a platform click stores the choice in
 * Share_type and requests the share URL. The SHARE_OK reply then builds the share content for that
 * stored platform.
 */
package com.meldevo.tab.gathering;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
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
import com.meldevo.info.gather.ExitLoveActiveInfo;
import com.meldevo.info.gather.GetShareUrl;
import com.meldevo.info.gather.QueryActiveGroupInfo;
import com.meldevo.item.GatherItem;
import com.meldevo.item.GroupDetailItem;
import com.meldevo.itemview.FragmentGatherItemView;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.BottomDialog;
import com.meldevo.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.util.HashMap;

/**
 * 团团聚婚恋部分-->联谊会详情
 */
public class GroupDetailActy extends BaseActy implements ItemAdapter.OnViewClickListener {

	private View shareview;
	
	/**
	 * Request objects are kept as fields because handleMessaged reads each result back from the
	 * same instance that was sent, through its requestResult and message.
	 */
	private QueryActiveGroupInfo queryActiveGroupInfo = new QueryActiveGroupInfo();
	private ExitLoveActiveInfo exitLoveActiveInfo = new ExitLoveActiveInfo();
	
	private FragmentGatherItemView dynamicContent;
	private RelativeLayout orgniazerRL;
	private PullToRefreshListView prUnitListView;

	/**
	 * 联谊会信息
	 */
	private GatherItem gatherItem;

	/**
	 * 联谊会ID
	 */
	private String activeGroupId;

	/**
	 * 是否从查询活动进入标志位,true 表示查询的活动已报名 false未报名
	 */
	private boolean isReport;

	/**
	 *获取分享地址
	 */
	private GetShareUrl getShareUrl;

	/**
	 * 分享图标类型标识-微博0-微信好友1-朋友圈2-短信3
	 */
	private int Share_type;
	/**
	 * 联谊会描述
	 */
	private TextView descriptionTV;

	/**
	 * 主办单位
	 */
	private TextView unitHostTV;

	/**
	 * 参加女性人数
	 */
	private TextView organizerFemaleTV;

	/**
	 * 参加男士人数
	 */
	private TextView organizerMaleTV;

	/**
	 * 退出联谊会
	 */
	private TextView joinGroupTV;

	/**
	 * 主办单位ID
	 */
	private String lovecompanyId;

	/**
	 *分享弹出层框
	 */
	private BottomDialog shareDialog;
	
	/**
	 * Message codes passed to doActionWithMsg and matched in handleMessaged; they only need to be
	 * distinct so each reply reaches its own case.
	 */
	private final int JOIN_GROUP_OK = 292;
	private final int GET_GROUP_OK = 291;
	private final int SHARE_OK = 293;

	/**
	 * Passed as the second parameter of every share URL request; nothing in this class reassigns
	 * it, so every request sends false.
	 */
	private boolean tag = false;
	@Override
	public void handleMessaged(Message msg) {
		// Every branch treats a requestResult of "0" as success; for the detail query any other
		// value leaves the screen unchanged, and the other two show a toast.
		switch (msg.what) {
		case GET_GROUP_OK:
			if ("0".equals(queryActiveGroupInfo.requestResult())) {
				GroupDetailItem groupDetailItem = queryActiveGroupInfo.getGroupDetailItem();
				descriptionTV.setText(groupDetailItem.getDescription());
				unitHostTV.setText(groupDetailItem.getOrganizer());
				organizerFemaleTV.setText(groupDetailItem.getWomanCount() + "");
				organizerMaleTV.setText(groupDetailItem.getManCount() + "");
				// Kept for the organizer row click; until this reply succeeds lovecompanyId stays
				// null, so CompanyDetailActy would be started with a null extra.
				lovecompanyId = groupDetailItem.getLovecompany_id();
			}
			break;
			
		case JOIN_GROUP_OK:
			if ("0".equals(exitLoveActiveInfo.requestResult())) {
				// The server message is preferred; the fixed text is only a fallback when the
				// message is null or empty.
				CustomToast.showToast(mContext, TextUtils.isEmpty(exitLoveActiveInfo.getMessage()) ? "退出成功~" : exitLoveActiveInfo.getMessage());
				// finish only marks this activity to end, so the startActivity call below still
				// runs and opens MainActy with id "1".
				finish();
				Intent intent = new Intent(mContext, MainActy.class);
				intent.putExtra("id", "1");
				startActivity(intent);
			} else {
				CustomToast.showToast(mContext, TextUtils.isEmpty(exitLoveActiveInfo.getMessage()) ? "网络异常" : exitLoveActiveInfo.getMessage());
			}
			break;

		case SHARE_OK:
			// Share_type was saved by getShareUrl when a platform was clicked, so the content is
			// built for whichever platform was clicked last before this reply arrived.
			if ("0".equals(getShareUrl.requestResult())) {
				Log.i("WHG", "-------Acty返回分享地址-------"+getShareUrl.getUrl());
				SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
				sp.setTitle("团团聚婚恋");
				sp.setText("你的朋友已加入团团聚联谊会,快去和小伙伴打个招呼吧");
				sp.setImageUrl("http://203.0.113.23:30003/client/image/logo_pe6.png");
				sp.setUrl(getShareUrl.getUrl());
				//微信条件
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				// Weibo gets the URL appended to its text, both WeChat targets get the launcher
				// bitmap as image data and share type 4, and SMS bypasses ShareSDK to open the
				// messaging app with a prefilled body that carries no link; any other value does
				// nothing.
				switch (Share_type) {
				case 0:
					sp.setText("你的朋友已加入团团聚联谊会,快去和小伙伴打个招呼吧"+getShareUrl.getUrl());
					share_type(ShareSDK.getPlatform(SinaWeibo.NAME), sp);
					break;
				case 1:
					sp.setImageData(bmp);
					sp.setShareType(4);
					share_type(ShareSDK.getPlatform(Wechat.NAME), sp);
					break;
				case 2:
					sp.setImageData(bmp);
					sp.setShareType(4);
					share_type(ShareSDK.getPlatform(WechatMoments.NAME), sp);
					break;
				case 3:
					Uri smsToUri = Uri.parse("smsto:");
		            Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
		            sendIntent.putExtra("sms_body", "你的朋友已加入团团聚联谊会,快去和小伙伴打个招呼吧");
		            sendIntent.setType("vnd.android-dir/mms-sms"); 
		            startActivity(sendIntent);
					break;
				default:
					break;
				}
			}else{
				CustomToast.showToast(mContext, "分享请求失败");
			}
			break;
	    }
		// Runs after every case, closing the progress bar opened by QueryGroupDetail or by the
		// leave click.
		ProgressDialogUtil.stopProgressBar();
	}
	
	/**
	 * 分享功能
	 * @param tag  分享平台
	 * @param sp  分享内容
	 */
	private void share_type(Platform tag, SinaWeibo.ShareParams sp) {
		// A fresh listener is set before each share so the callbacks below report on this share's
		// outcome.
		tag.setPlatformActionListener(new ShareSDKListener());
		tag.share(sp);
	}

	/**
	 * Each callback closes shareDialog; it is non-null here because share requests only start from
	 * buttons inside that dialog.
	 */
	private class ShareSDKListener implements PlatformActionListener {
		@Override
		public void onError(Platform arg0, int arg1, Throwable arg2) {
			// isClientValid separates a failed share from a missing platform app, so the user gets
			// a different toast for each.
			if (arg0.isClientValid()) {
				CustomToast.showToast(mContext, "分享失败");
			}else{
				CustomToast.showToast(mContext, "您尚未安装分享平台的客户端");
			}
			shareDialog.dismiss();
		}

		@Override
		public void onComplete(Platform arg0, int arg1,HashMap<String, Object> arg2) {
			CustomToast.showToast(mContext, "分享成功");
			shareDialog.dismiss();
		}

		@Override
		public void onCancel(Platform arg0, int arg1) {
			shareDialog.dismiss();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_company);

		// The extra must be present: its id is read on the next lines and its name in findViews,
		// so a missing gatherItem fails here.
		gatherItem = (GatherItem) getIntent().getSerializableExtra("gatherItem");
		isReport = getIntent().getBooleanExtra("isReport", false);
		activeGroupId = gatherItem.getId();

		getShareUrl = new GetShareUrl(this);

		// findViews must run before bindViews and setObject, which use the views it looks up; the
		// detail query goes last, once the text views exist to receive its reply.
		findViews();
		bindViews();
		dynamicContent.setObject(gatherItem, -1, this);
		QueryGroupDetail();
		
	}

	private void bindViews() {
		// The leave button stays visible only when isReport is true; the Intent default is false,
		// so it is hidden unless the caller sets the extra.
		if (!isReport) {
			joinGroupTV.setVisibility(View.GONE);
		}

	}

	/**
	 * 初始化组件
	 */
	private void findViews() {
		// titleBar, like mContext and mHandler, is inherited from BaseActy; the back and share
		// buttons route their clicks to onClick below.
		titleBar=(TitleBar)findViewById(R.id.ac_tb_titlebar);			
		titleBar.setTitleText(gatherItem.getActiveName());
		titleBar.back.setOnClickListener(this);
		titleBar.setVisibility(View.VISIBLE);
		titleBar.additon.setBackgroundResource(R.drawable.acty_share);//分享
		titleBar.additon.setVisibility(View.VISIBLE);
		titleBar.additon.setOnClickListener(this);
		
		dynamicContent = (FragmentGatherItemView) findViewById(R.id.ac_include_content);
		dynamicContent.findViewsByIds();
		
		descriptionTV = (TextView) findViewById(R.id.ac_tv_notice);
		orgniazerRL = (RelativeLayout) findViewById(R.id.ac_rl_unit);
		unitHostTV = (TextView) findViewById(R.id.ac_tv_unitmember);
		organizerFemaleTV = (TextView) findViewById(R.id.ac_tv_nv);
		organizerMaleTV = (TextView) findViewById(R.id.ac_tv_nan);
		prUnitListView = (PullToRefreshListView) findViewById(R.id.ac_lv_memberlist);
		joinGroupTV = (TextView) findViewById(R.id.ac_tv_joingroup);

		joinGroupTV.setOnClickListener(this);
		orgniazerRL.setOnClickListener(this);
		
	}
	/**
	 * 联谊会加载请求
	 */
	private void QueryGroupDetail() {
		ProgressDialogUtil.startProgressBar(mContext, "正在加载，请稍等...");
		// activeGroupId comes from the GatherItem read in onCreate, so this query must be sent
		// after it is set.
		queryActiveGroupInfo.setActiveGroupId(activeGroupId);
		HttpApi.getInstance().doActionWithMsg(queryActiveGroupInfo, mHandler,
				GET_GROUP_OK);
	}

	@Override
	public void onViewClick(View view, int position) {
	}
	
	@Override
	public void onClick(View v) {
		// Handles both this screen's own views and the share dialog's buttons, because showShare
		// registers this activity as their listener; super.onClick still runs for every click
		// afterwards.
		switch (v.getId()) {

		//跳转到详情界面
		case R.id.ac_rl_unit:
			Intent intent = new Intent(mContext, CompanyDetailActy.class);
			intent.putExtra("lovecompanyId", lovecompanyId);
			startActivity(intent);
			break;
		//退出联谊会
		case R.id.ac_tv_joingroup:
			// The leave request is tagged with JOIN_GROUP_OK, so its reply lands in that case of
			// handleMessaged.
			ProgressDialogUtil.startProgressBar(mContext, "正在请求请稍后...");
			exitLoveActiveInfo.setLoveActiveId(activeGroupId);
			HttpApi.getInstance().doActionWithMsg(exitLoveActiveInfo, mHandler,
					JOIN_GROUP_OK);
			break;

		case R.id.tb_ibtn_back:
			finish();
			break;
		/**
		 * 分享类型: 微博0-微信好友1-朋友圈2-短信3 
		 */
		case R.id.share_rl_weibo:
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
			
		case R.id.tb_ibtn_addition:
			Log.i("WHG", "-----联谊会点击分享-----");
			showShare();
			break;
		}
		super.onClick(v);
	}
	
	/**
	 * 获取分享的地址
	 * @param tag  分享类型
	 * @param tag2 分享地址请求参数
	 */
	private void getShareUrl(int tag,boolean tag2) {
		// The type is stored before the request because the SHARE_OK reply does not carry it; if
		// two platforms are clicked before a reply, both replies use the last stored value.
		Share_type = tag;
		getShareUrl.setPrams(activeGroupId, tag2);
		HttpApi.getInstance().doActionWithMsg(getShareUrl, mHandler, SHARE_OK);
	}

	/**
	 * 分享
	 */
	private void showShare() {

		// A new view and dialog are built whenever none exists or the old one is hidden; a dialog
		// already showing is reused and only shown again.
		if (shareDialog == null || !shareDialog.isShowing()) {
			shareview = getLayoutInflater().inflate(R.layout.dlg_share_action, null);

			RelativeLayout share_rl_weibo = (RelativeLayout) shareview.findViewById(R.id.share_rl_weibo);
			RelativeLayout share_rl_wechat = (RelativeLayout) shareview.findViewById(R.id.share_rl_wechat);
			RelativeLayout share_rl_wechatmoments = (RelativeLayout) shareview.findViewById(R.id.share_rl_wechatmoments);
			RelativeLayout share_rl_sms = (RelativeLayout) shareview.findViewById(R.id.share_rl_sms);
			Button share_btn_cancel = (Button) shareview.findViewById(R.id.share_btn_cancel);

			share_rl_weibo.setOnClickListener(this);
			share_rl_wechat.setOnClickListener(this);
			share_rl_wechatmoments.setOnClickListener(this);
			share_rl_sms.setOnClickListener(this);
			share_btn_cancel.setOnClickListener(this);
			(shareDialog = new BottomDialog(shareview,LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)).setOutsideTouchable(true);
			shareDialog.setBackgroundDrawable(null);
			shareDialog.setAnimationStyle(R.style.popup_in_out);
		}
		// The title bar share button serves as the anchor, and the gravity places the dialog at
		// the bottom centre of the window.
		shareDialog.showAtLocation(titleBar.additon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
