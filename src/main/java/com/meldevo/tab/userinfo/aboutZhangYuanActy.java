/*
 * Shows an about screen with the installed version name and clickable rows for a phone call, a web
 * link, a service-agreement screen and an update check. Tapping the update row, when Util.hasNet
 * reports a connection, shows a progress bar and passes queryUpdateInfo, the handler and
 * CHECK_UPDATE_OK to HttpApi. handleMessaged later stops the progress bar and reads that same
 * queryUpdateInfo to pick one of three dialogs. Choosing to upgrade binds DownloadService through
 * the shared connection, whose onServiceConnected stores the service and starts the download of
 * IData.newVersionPath.
 */
package com.meldevo.tab.userinfo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.MeldeVoApp;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.IData;
import com.meldevo.info.userinfo.QueryUpdateInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.user.register.AgreementAty;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

/**
 * 团团聚 关于团团聚页面。
 * 
 */
public class aboutZhangYuanActy extends BaseActy {
	private HttpApi mJson = HttpApi.getInstance();
	private QueryUpdateInfo queryUpdateInfo = new QueryUpdateInfo();
	private String version;
	private TextView versionTextView;
	private TextView weibo;
	private LinearLayout checkeUpdateLL, about_ll_service_items;
	/**
	 * The code the handler receives when the update query returns; handleMessaged acts only on
	 * this value, so the request in onClick must pass the same one.
	 */
	private static final int CHECK_UPDATE_OK = 35;  // 服务返回版本检查成功
	private MyDialog strongUpdateDlg;
	private DownloadService service;
	private TextView telephone;
	private String downLoadUrl = "";

	@Override
	public void handleMessaged(Message msg) {
		// The spinner is stopped before the code is checked, so any message that reaches here
		// dismisses the progress bar started in onClick.
		ProgressDialogUtil.stopProgressBar();
		switch (msg.what) {
		case CHECK_UPDATE_OK://完成版本检查
			// A result of "0" counts as success and any other result is reported as a timeout.
			// Among successes, a forced update wins over a normal one, and no new version shows
			// the up-to-date dialog.
			if(queryUpdateInfo.requestResult().equals("0")){
				if (queryUpdateInfo.haveNewVersion()&& queryUpdateInfo.isStrongUpdate()) {
					showStrongUpdate(queryUpdateInfo.getDescription());
				} else if (queryUpdateInfo.haveNewVersion()) {
					showNoticeDialog(queryUpdateInfo.getDescription());
				} else {
					showNoUpdateDialog();
				}
			} else{
				CustomToast.showToast(getApplicationContext(), "检查更新超时，请检查网络");
			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_about_zy);
		initView();
	}
	
	private void initView() {
		// 标题栏
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("关于团团聚");
		titleBar.title.setTextSize(22);
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// Gives the back arrow a 20dp margin on the left and right, converted to pixels and
		// rounded, and centres it vertically in the title bar.
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, Math.round(Util.dip2px(mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		// The whole back area gets the click, not only the arrow; onClick matches it by
		// tb_rl_back.
		titleBar.backRL.setOnClickListener(this);
		// 版本号文字
		versionTextView = (TextView) findViewById(R.id.about_tv_appversion);
		// 客服电话
		telephone = (TextView) findViewById(R.id.about_tv_phone);
		// 微博
		weibo = (TextView) findViewById(R.id.about_tv_weibo);
		// 获取当前版本号
		version = Util.getVersionName(this);
		//获取版本更新的LinearLayout对象，给该对象注册点击响应
		checkeUpdateLL = (LinearLayout)findViewById(R.id.about_ll_update);
		about_ll_service_items = (LinearLayout)findViewById(R.id.about_ll_service_items);
		// A null or empty version name shows the placeholder text instead of a number.
		if (TextUtils.isEmpty(version)) {
			versionTextView.setText("版本号未获取");
		} else {
			versionTextView.setText("版本号" + version);
		}
		
		telephone.setOnClickListener(this);
		about_ll_service_items.setOnClickListener(this);
		weibo.setOnClickListener(this);
		checkeUpdateLL.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tb_rl_back:
			finish();
			break;
		case R.id.about_tv_phone:// 点击拨打客服电话
			MyDialog customDialog = Util.getDialog(this, "提示", "客服工作时间8:30-17:30，是否现在拨打？", "是", "否");
			customDialog.setOnClickListener(R.id.ok, new OnClickListener() {

				@Override
				public void onClick(View v) {
					customDialog.dismiss();
					// Uses the CALL action, which dials at once instead of opening the dialer, and
					// is reached only after the user confirms in the dialog.
					Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + "400-000-0000"));
					startActivity(intent);
				}
			});
			customDialog.setOnClickListener(R.id.cancel, new OnClickListener() {

				@Override
				public void onClick(View v) {
					customDialog.dismiss();
				}
			});
			customDialog.show();
			break;
		case R.id.about_tv_weibo:// 点击跳转微博
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + ((TextView) v).getText()));
			startActivity(intent);
			break;
		case R.id.about_ll_update:// 点击检查更新
			// Without a network nothing happens: no progress bar and no request.
			if(Util.hasNet(mContext)){
				ProgressDialogUtil.startProgressBar(this, "正在发送请求...");
				// The current version goes out with the request, and the same queryUpdateInfo
				// object carries the reply that handleMessaged reads.
				queryUpdateInfo.setVersionID(version);
				mJson.doActionWithMsg(queryUpdateInfo,mHandler, CHECK_UPDATE_OK);
			}
			break;
		case R.id.about_ll_service_items:
			startActivity(new Intent(this, AgreementAty.class));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shared by both upgrade paths; each time it connects it keeps the service instance and starts
	 * a download.
	 */
	private ServiceConnection connection=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            //这里获得Service的实例
            DownloadService.DownloadBinder downloadBinder=(DownloadService.DownloadBinder)iBinder;
            service=(DownloadService)downloadBinder.getService();
            service.downNewFile(IData.newVersionPath,"团团聚");   // 开启下载
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the reference when the service connection is lost.
            service=null;
        }
    };
	
	/**
	 * Shows a forced-update dialog that back or outside taps cannot close, so the user must either
	 * start the download or have the app clear its data and exit.
	 */
	public void showStrongUpdate(String description){
		strongUpdateDlg = Util.getDialog(mContext, "软件更新", 
				description, "立即升级", "退出程序");
		TextView messageTV = (TextView) strongUpdateDlg.findViewById(R.id.message);
		// Left-aligns the description, which can span several lines.
		messageTV.setGravity(Gravity.LEFT);
		strongUpdateDlg.setCancelable(false);
		
		strongUpdateDlg.setOnClickListener(R.id.ok, new OnClickListener() {
			@Override
			public void onClick(View v) {
				strongUpdateDlg.dismiss();
				Intent intent=new Intent(mContext,DownloadService.class);
				// The service is started as well as bound, so its lifetime does not depend only on
				// this binding.
				startService(intent);
		        bindService(intent, connection, Context.BIND_AUTO_CREATE);
			}
		});
		strongUpdateDlg.setOnClickListener(R.id.cancel, new OnClickListener() {
			@Override
			public void onClick(View v) {
				strongUpdateDlg.dismiss();// 关闭更新提示
				// 清除数据并退出程序
				BaseInfo.clearData();
				MeldeVoApp.exitApp(mContext);
			}
		});
		strongUpdateDlg.show();
	}
	
	/**
	 * 显示软件更新对话框
	 */
	public void showNoticeDialog(String description) {
		final MyDialog customDialog = Util.getDialog(mContext, "软件更新", description, "立即升级", "暂不升级");
		customDialog.setOnClickListener(R.id.ok, new OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();// 关闭升級提示
						//采用软件直接后台下载更新	
						Intent intent=new Intent(mContext,DownloadService.class);
						// BIND_AUTO_CREATE creates the service if needed, and onServiceConnected
						// then starts the download.
						bindService(intent, connection, Context.BIND_AUTO_CREATE);
					}
				});

		customDialog.setOnClickListener(R.id.cancel, new OnClickListener() {

			@Override
			public void onClick(View v) {
				customDialog.dismiss();// 关闭更新提示
			}
		});
		customDialog.show();
	}

	/**
	 * 显示没有新版本在更新的对话框
	 */
	public void showNoUpdateDialog() {
		// Only the OK button gets a listener here; the second button text is null.
		final MyDialog customDialog = Util.getDialog(mContext, "升级提示", "您已经是最新版本咯！", "知道了", null);
		customDialog.setOnClickListener(R.id.ok, new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 关闭提示
				customDialog.dismiss();
			}
		});

		customDialog.show();
	}
}
