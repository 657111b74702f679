/*
 * A settings screen: each switch starts from a preferences file kept per signed-in user, and each
 * change is written back to it. The company-visibility switch is the exception: it goes to the
 * server through HttpApi, and mHandler moves the switch and the stored value only once a success
 * reply arrives. A shared flag, isCompanyClick, blocks the switch's own listener from firing again
 * while that happens. The screen also clears the picture and file caches through FileCache, opens
 * the other account screens, logs out through the chat SDK, and can share through ShareSDK, which
 * is started in onCreate and stopped in onDestroy.
 */
package com.meldevo.tab.userinfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.easemob.EMCallBack;
import com.meldevo.R;
import com.meldevo.MeldeVoApp;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.userinfo.SetCompanyShownInfo;
import com.meldevo.info.userinfo.SetNotDisturbInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.message.controller.HXSDKHelper;
import com.meldevo.tab.message.model.DemoHXSDKModel;
import com.meldevo.tab.user.login.LoginActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.FileCache;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

import java.util.HashMap;

public class UserSetupActy extends BaseActy implements CompoundButton.OnCheckedChangeListener {
	private ToggleButton isCompanyShow, isNotDisturb,privateMsgNoticeTG,companyAdminNoticTG,pokeNoticTG,groupNewsNoticTG,systemNewsNoticTG;
	private View blackList, modifyPSW, aboutZhangyuan, feedback, assess, shareToFriend;
	private TextView softCacheTV, picCacheTV;
	private double picCache, fileCacheSize;
	private LinearLayout softCacheLL, picCacheLL;
	private TextView shutAcountBT, quitBT;
	/**
	 * isClearFile and isClearPhoto only record that a clear ran while this screen was open; they
	 * are never set back to false. isCompanyClick and isNotDisturbClick start true, which means a
	 * switch event may be acted on.
	 */
	private boolean isClearFile = false, isClearPhoto = false, isCompanyClick = true, isNotDisturbClick = true;

	/**
	 * The file is named after the member id, so each account keeps its own settings. The single
	 * editor is committed after every put, so each change is saved at once.
	 */
	private SharedPreferences setUpSPF;
	private SharedPreferences.Editor setUpEditor;
	/**
	 * The order matters: showShareDialog maps the index of the tapped item to a platform by its
	 * position here.
	 */
	private String[] shareItems = { "分享到新浪微博", "分享给QQ好友", "分享到QQ空间", "分享给微信好友", "分享到微信朋友圈" };

	private HttpApi httpApi;
	private SetCompanyShownInfo setCompanyShowInfo;

	private SetNotDisturbInfo setNotDisturbInfo;

	private FileCache fileCache;

	private MyDialog dialog;

	private String share_content = "Im back!";

	/**
	 * These are the `what` codes HttpApi posts back to mHandler, and they choose the branch in
	 * handleMessage.
	 */
	private final int SET_COMPANY_SHOW = 17;
	private final int SET_NOT_DISTURB = 18;
	/**
	 * The handler is created on the UI thread with the activity, so replies are handled there. The
	 * progress bar opened by the send methods is closed before either branch runs.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case SET_NOT_DISTURB:
				if (setNotDisturbInfo.requestResult().equals("0")) {
					CustomToast.showToast(mContext, "设置成功！");
					if (setUpSPF.getBoolean("isNotDisturb", false)) {
						isNotDisturb.setChecked(false);
						setUpEditor.putBoolean("isNotDisturb", false);
						setUpEditor.commit();
					} else {
						isNotDisturb.setChecked(true);
						setUpEditor.putBoolean("isNotDisturb", true);
						setUpEditor.commit();
					}
					isNotDisturbClick = true;
				} else {
					isNotDisturbClick = true;
					CustomToast.showToast(mContext, TextUtils.isEmpty(setNotDisturbInfo.message) ? "网络连接超时,请重试~" : setNotDisturbInfo.message);
				}
				break;
			// On success the stored value is flipped and the switch is set to match. For example,
			// stored true, the confirm dialog sends 0, and a reply of "0" leaves the switch off
			// and the value false. While setChecked fires the listener, the guard is still false,
			// so that call does nothing.
			case SET_COMPANY_SHOW:
				if (setCompanyShowInfo.requestResult().equals("0")) {
					CustomToast.showToast(mContext, "设置成功！");
					if (setUpSPF.getBoolean("isCompanyShow", true)) {
						isCompanyShow.setChecked(false);
						setUpEditor.putBoolean("isCompanyShow", false);
						setUpEditor.commit();
					} else {
						isCompanyShow.setChecked(true);
						setUpEditor.putBoolean("isCompanyShow", true);
						setUpEditor.commit();
					}
					isCompanyClick = true;
				} else {
					// On failure the guard reopens and the switch stays where onCheckedChanged put
					// it back. The server message is shown if there is one, or else a timeout
					// text.
					isCompanyClick = true;
					CustomToast.showToast(mContext, TextUtils.isEmpty(setCompanyShowInfo.message) ? "网络连接超时,请重试~" : setCompanyShowInfo.message);
				}
				break;
			}
		}
	};
	DemoHXSDKModel model;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_setup);
		model = (DemoHXSDKModel) HXSDKHelper.getInstance().getModel();
		setUpSPF = getSharedPreferences(BaseInfo.mPersonalInfo.getId(), Context.MODE_PRIVATE);
		setUpEditor = setUpSPF.edit();
		fileCache = FileCache.getInstance(mContext);
		picCache = fileCache.getPicCache();
		fileCacheSize = fileCache.getFileCache();
		initView();
		// This is paired with ShareSDK.stopSDK in onDestroy.
		ShareSDK.initSDK(this);
	}

	/**
	 * Sets up the title bar, then gives each switch its saved state before its listener is
	 * attached, so this first setup writes nothing back and sends no request.
	 */
	private void initView() {
		// 标题
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("设置");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// The back arrow gets 20 dp of margin on each side, turned into pixels and rounded.
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, Math.round(Util.dip2px(mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);
		// 设置

		isCompanyShow = (ToggleButton) findViewById(R.id.us_tb_showCompany);
		if (setUpSPF.getBoolean("isCompanyShow", true)) {
			isCompanyShow.setChecked(true);
		} else {
			isCompanyShow.setChecked(false);
		}
		isCompanyShow.setOnCheckedChangeListener(this);
		
		isNotDisturb = (ToggleButton) findViewById(R.id.us_tb_isNotDisturb);
		// A missing key counts as on here, and the same value is passed to the chat model's
		// notification setting so the two agree.
		if (setUpSPF.getBoolean("isNotDisturb", true)) {
			isNotDisturb.setChecked(true);
			model.setSettingMsgNotification(true);
		} else {
			isNotDisturb.setChecked(false);
			model.setSettingMsgNotification(false);
		}
		isNotDisturb.setOnCheckedChangeListener(this);
		
		privateMsgNoticeTG = (ToggleButton) findViewById(R.id.us_tb_private_msg);
		if (setUpSPF.getBoolean("privateMsgNoticeTG", false)) {
			privateMsgNoticeTG.setChecked(true);
		} else {
			privateMsgNoticeTG.setChecked(false);
		}
		privateMsgNoticeTG.setOnCheckedChangeListener(this);
		
		companyAdminNoticTG = (ToggleButton) findViewById(R.id.us_tb_company_admin);
		if (setUpSPF.getBoolean("companyAdminNoticTG", false)) {
			companyAdminNoticTG.setChecked(true);
		} else {
			companyAdminNoticTG.setChecked(false);
		}
		companyAdminNoticTG.setOnCheckedChangeListener(this);
		
		pokeNoticTG = (ToggleButton) findViewById(R.id.us_tb_poke);
		if (setUpSPF.getBoolean("pokeNoticTG", false)) {
			pokeNoticTG.setChecked(true);
		} else {
			pokeNoticTG.setChecked(false);
		}
		pokeNoticTG.setOnCheckedChangeListener(this);
		
		groupNewsNoticTG = (ToggleButton) findViewById(R.id.us_tb_group_msg);
		if (setUpSPF.getBoolean("groupNewsNoticTG", false)) {
			groupNewsNoticTG.setChecked(true);
		} else {
			groupNewsNoticTG.setChecked(false);
		}
		groupNewsNoticTG.setOnCheckedChangeListener(this);
		
		systemNewsNoticTG = (ToggleButton) findViewById(R.id.us_tb_system_msg);
		if (setUpSPF.getBoolean("systemNewsNoticTG", false)) {
			systemNewsNoticTG.setChecked(true);
		} else {
			systemNewsNoticTG.setChecked(false);
		}
		systemNewsNoticTG.setOnCheckedChangeListener(this);

		blackList = findViewById(R.id.us_ll_black_list);
		modifyPSW = findViewById(R.id.us_ll_psw_change);
		aboutZhangyuan = findViewById(R.id.us_ll_about_zhangyuan);
		feedback = findViewById(R.id.us_ll_feedback);
		assess = findViewById(R.id.us_ll_assess);
		softCacheTV = (TextView) findViewById(R.id.us_tv_softcache);
		picCacheTV = (TextView) findViewById(R.id.us_tv_piccache);
		
		// The sizes are doubles with "M" added, so an empty cache shows as "0.0M".
		picCacheTV.setText(picCache + "M");
		softCacheTV.setText(fileCacheSize + "M");
		softCacheLL = (LinearLayout) findViewById(R.id.us_ll_softcache);
		picCacheLL = (LinearLayout) findViewById(R.id.us_ll_piccache);

		shutAcountBT = (TextView) findViewById(R.id.us_tv_shutup);
		quitBT = (TextView) findViewById(R.id.us_tv_quit);

		blackList.setOnClickListener(this);
		modifyPSW.setOnClickListener(this);
		aboutZhangyuan.setOnClickListener(this);
		feedback.setOnClickListener(this);
		assess.setOnClickListener(this);
		softCacheTV.setOnClickListener(this);
		picCacheTV.setOnClickListener(this);
		shutAcountBT.setOnClickListener(this);
		quitBT.setOnClickListener(this);
		picCacheLL.setOnClickListener(this);
		softCacheLL.setOnClickListener(this);
	}
	/**
	 * Builds the ShareSDK one-key share panel with a fixed title, text and link, and shows it over
	 * this activity.
	 */
	private void showShare() {
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle("团团聚");
		oks.setTitleUrl("http://www.app-site.example/");
		oks.setText("你的朋友已加入团团聚线上联谊,快去和小伙伴打个招呼吧");
		oks.setUrl("http://www.app-site.example/");
		oks.setComment("团团聚");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://www.app-site.example/");
		oks.show(this);
	}
	

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tb_rl_back:
			finish();
			break;
		case R.id.us_ll_black_list:
			startActivity(new Intent(this, UserBlackListActy.class));
			break;
		case R.id.us_ll_psw_change:
			startActivity(new Intent(this, UserModifyPswActy.class));
			break;
		case R.id.us_ll_softcache:
			// After one clear on this screen, later taps only show the "empty" toast and the cache
			// is not measured again.
			if (isClearFile) {
				CustomToast.showToast(mContext, "软件缓存为空，无需清理");
			} else {
				// The clear runs on the UI thread between opening and closing the progress bar, so
				// the screen waits until it ends.
				ProgressDialogUtil.startProgressBar(mContext, "清理软件缓存中...");
				fileCache.clearFile();
				fileCache.clearSoft();
				fileCacheSize = fileCache.getFileCache();
				softCacheTV.setText(fileCacheSize + "M");
				CustomToast.showToast(mContext, "软件缓存已清理");
				isClearFile = true;
				ProgressDialogUtil.stopProgressBar();
			}
			break;
		case R.id.us_ll_piccache:
			if (isClearPhoto) {
				CustomToast.showToast(mContext, "图片缓存为空，无需清理");
			} else {
				ProgressDialogUtil.startProgressBar(mContext, "清理图片缓存中...");
				fileCache.clearCache();
				picCache = fileCache.getPicCache();
				picCacheTV.setText(picCache + "M");
				CustomToast.showToast(mContext, "图片缓存已清理");
				isClearPhoto = true;
				ProgressDialogUtil.stopProgressBar();
			}
			break;
		case R.id.us_ll_about_zhangyuan:
			startActivity(new Intent(this, aboutZhangYuanActy.class));
			break;
		case R.id.us_ll_feedback:
			startActivity(new Intent(this, UserFeedbackActy.class));
			break;
		case R.id.us_ll_assess:
			startActivity(new Intent(this, AssessActy.class));
			break;
		case R.id.us_tv_shutup:
			startActivity(new Intent(this, UserShutupAccountActy.class));
			break;
		case R.id.us_tv_quit:
			logOut();
			break;
		case R.id.usdl_tv_confirm:
			// Reached from the warning dialog's confirm button. The guard is closed again until the
			// reply, and the dialog is closed and released after the request is queued.
			isCompanyClick = false;
			sendCompanyNoshownRequest(0);
			dialog.cancel();
			dialog = null;
			break;
		default:
			break;
		}
	}

	/**
	 * Shows a progress bar and asks the app to log out. The callback can report back to the screen
	 * only through runOnUiThread.
	 */
	private void logOut() {
		ProgressDialogUtil.startProgressBar(this, getResources().getString(R.string.Are_logged_out));
		MeldeVoApp.getInstance().logout(new EMCallBack() {

			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						ProgressDialogUtil.stopProgressBar();
						// Local user data is cleared only after the SDK logout succeeds. On error,
						// the data stays and the user remains on this screen.
						BaseInfo.clearData();
						MainActy.isLotluckLoad = true;
						Intent intent = new Intent(UserSetupActy.this, LoginActy.class);
						// CLEAR_TOP removes activities above an existing login screen in the task,
						// so the login screen is the one shown.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(int code, final String message) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						ProgressDialogUtil.stopProgressBar();
						CustomToast.showToast(mContext, TextUtils.isEmpty(message) ? "网络连接超时,请重试~" : message);
					}
				});
			}
		});
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == isCompanyShow) {
			// Reentry guard: every setChecked below fires this listener again, and the guard stops
			// that nested call from reverting the switch or sending another request. It is set
			// back to true in mHandler once the server answers, or once the warning dialog shows,
			// since nothing is sent unless its confirm button is pressed.
			if (isCompanyClick) {
				isCompanyClick = false;
				// Turning visibility off is not sent at once: the switch is put back on, and a
				// warning dialog opens. The request with 0 goes out only from its confirm button
				// in onClick. If the dialog is closed another way, the switch stays on.
				if (!isChecked) {
					isCompanyShow.setChecked(true);
					dialog = new MyDialog(mContext, R.layout.dlg_warnning);
					dialog.setOnClickListener(R.id.usdl_tv_confirm, this);
					dialog.show();
					isCompanyClick = true;
				} else {
					// Turning visibility on sends 1 at once. The switch is held off until mHandler
					// sees a success reply.
					isCompanyShow.setChecked(false);
					sendCompanyNoshownRequest(1);
				}
			}
		}else if(buttonView == isNotDisturb){
			// Do-not-disturb is kept only on the device: the chat model and the preference are
			// updated together, and no request is sent.
			if (isChecked) {
				model.setSettingMsgNotification(true);
				setUpEditor.putBoolean("isNotDisturb", true);
				setUpEditor.commit();
			} else {
				model.setSettingMsgNotification(false);
				setUpEditor.putBoolean("isNotDisturb", false);
				setUpEditor.commit();
			}
		}else if(buttonView == privateMsgNoticeTG){
			if (isChecked) {
				setUpEditor.putBoolean("privateMsgNoticeTG", true);
				setUpEditor.commit();
			} else {
				setUpEditor.putBoolean("privateMsgNoticeTG", false);
				setUpEditor.commit();
			}
		}else if(buttonView == companyAdminNoticTG){
			if (isChecked) {
				setUpEditor.putBoolean("companyAdminNoticTG", true);
				setUpEditor.commit();
			} else {
				setUpEditor.putBoolean("companyAdminNoticTG", false);
				setUpEditor.commit();
			}
		}else if(buttonView == pokeNoticTG){
			if (isChecked) {
				setUpEditor.putBoolean("pokeNoticTG", true);
				setUpEditor.commit();
			} else {
				setUpEditor.putBoolean("pokeNoticTG", false);
				setUpEditor.commit();
			}
		}else if(buttonView == groupNewsNoticTG){
			if (isChecked) {
				setUpEditor.putBoolean("groupNewsNoticTG", true);
				setUpEditor.commit();
			} else {
				setUpEditor.putBoolean("groupNewsNoticTG", false);
				setUpEditor.commit();
			}
		}else if(buttonView == systemNewsNoticTG){
			if (isChecked) {
				setUpEditor.putBoolean("systemNewsNoticTG", true);
				setUpEditor.commit();
			} else {
				setUpEditor.putBoolean("systemNewsNoticTG", false);
				setUpEditor.commit();
			}
		}
	}

	/**
	 * Builds a do-not-disturb request with the token, member id and the given value, and posts the
	 * reply to mHandler as SET_NOT_DISTURB after at most 30 seconds.
	 */
	private void sendIsNotDisturbRequest(String notDisturb) {
		ProgressDialogUtil.startProgressBar(mContext, "正在设置...");
		httpApi = HttpApi.getInstance();
		setNotDisturbInfo = new SetNotDisturbInfo(mContext);
		setNotDisturbInfo.userToken = BaseInfo.mUserToken;
		setNotDisturbInfo.memberId = BaseInfo.mPersonalInfo.getId();
		setNotDisturbInfo.isNotDisturb = notDisturb;
		httpApi.doActionWithMsgAndTimeOut(setNotDisturbInfo, mHandler, SET_NOT_DISTURB, 30 * 1000);
	}

	/**
	 * A new request object is made for each call, so mHandler reads the result of the latest
	 * request. The int becomes "0" or "1", and the reply arrives as SET_COMPANY_SHOW within the
	 * 30-second timeout.
	 */
	private void sendCompanyNoshownRequest(int CompanyIsShow) {
		ProgressDialogUtil.startProgressBar(mContext, "正在设置...");
		httpApi = HttpApi.getInstance();
		setCompanyShowInfo = new SetCompanyShownInfo(mContext);
		setCompanyShowInfo.userToken = BaseInfo.mUserToken;
		setCompanyShowInfo.memberId = BaseInfo.mPersonalInfo.getId();
		setCompanyShowInfo.companyIsShow = CompanyIsShow + "";
		httpApi.doActionWithMsgAndTimeOut(setCompanyShowInfo, mHandler, SET_COMPANY_SHOW, 30 * 1000);
	}

	/**
	 * Shows shareItems as a list. The tapped index selects a ShareSDK platform name, and
	 * share_content is shared as text with no image.
	 */
	private void showShareDialog() {
		new AlertDialog.Builder(this).setTitle("分享到").setItems(shareItems, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					share(share_content, null, SinaWeibo.NAME);
					break;
				case 1:
					share(share_content, null, QQ.NAME);
					break;
				case 2:

					break;
				case 3:
					share(share_content, null, Wechat.NAME);
					break;
				case 4:
					share(share_content, null, WechatMoments.NAME);
					break;
				}
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}

	/**
	 * The listener is attached before authorize, so it gets the result of authorization. The share
	 * itself is sent from onComplete, and the share's own completion comes back to the same
	 * callback.
	 */
	private void share(final String text, final String photopath, final String sharename) {
		final Platform plat = ShareSDK.getPlatform(mContext, sharename);
		plat.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				CustomToast.showToast(mContext, "分享到" + sharename + "失败");
			}

			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				if (arg1 == Platform.ACTION_SHARE) return; // 分享完成也回到这里，不再重复分享
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.text = text;
				// With a null path the share is text only.
				if (photopath != null) {
					sp.imagePath = photopath;
				}
				plat.share(sp);
				CustomToast.showToast(mContext, "分享到" + sharename + "成功");
			}

			@Override
			public void onCancel(Platform arg0, int arg1) {
				CustomToast.showToast(mContext, "分享被取消");
			}
		});
		plat.authorize();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
	}
}
