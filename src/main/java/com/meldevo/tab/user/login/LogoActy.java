/*
 * Splash screen that shows a start image and then moves on after a delay. With a network
 * connection, LoginData requests basic data, and the handler loads the returned welcome image and
 * caches its path. Without a connection, the screen shows the cached image or the bundled logo.
 * Both paths call setDataGo and then schedule the resulting task on the shared timer. The task
 * opens the introduction screen on first launch or the login screen otherwise, then finishes this
 * activity.
 */
package com.meldevo.tab.user.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.login.SharedPreferenceData;
import com.meldevo.info.login.UpdateBasicData;
import com.meldevo.info.login.UpdateBasicDataInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.FileCache;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;

import java.util.Timer;
import java.util.TimerTask;

public class LogoActy extends BaseActy {
	/**
	 * Message codes passed with HTTP requests and matched in mHandler.
	 */
	private static final int UPDATAINFO = 16851490;//上传基本信息
	private static final int UPDATAIMGINFO = 16851491;//上传基本信息
	private UpdateBasicDataInfo updateBasicDataInfo;
	private ImageView logoImg;
	/**
	 * Request object whose requestResult and getWelcomeBg are read only inside the UPDATAIMGINFO
	 * case.
	 */
	private UpdateBasicData basicData; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.acty_logo);
		/**基本信息上传**/
		updateBasicDataInfo =new UpdateBasicDataInfo(this);
		logoImg = (ImageView) findViewById(R.id.logo);
		basicData = new UpdateBasicData(this);
		LoginData();
		//判断网络 有网络发起请求更换启动页 无网络按照本地流程处理
	}

	/**
	 * The online branch leaves showing the image and scheduling the exit to the handler; the
	 * offline branch does both right here.
	 */
	private void LoginData() {
		if(Util.hasNetByQuery(this))
			HttpApi.getInstance().doActionWithMsg(basicData,
					mHandler, UPDATAIMGINFO, 3000);
		else{
			// Uses the stored image path, which a successful download saves. It falls back to the
			// bundled drawable when no path is stored or the file no longer decodes.
			if(TextUtils.isEmpty(SharedPreferenceData.getLogoPicAdress(this)))
				logoImg.setBackgroundResource(R.drawable.logo_show);
			else{
				Bitmap bit = SyncImageLoader.decodeUriAsBitmap(SharedPreferenceData.getLogoPicAdress(this),-1,-1);
				if(null != bit){
					logoImg.setImageBitmap(bit);
				}else{
					logoImg.setBackgroundResource(R.drawable.logo_show);
				}
			}
			// setDataGo must run before schedule because it assigns the task field; scheduling a
			// null task throws.
			setDataGo();
			timer.schedule(task, 2000);
		}
	}
	
	/**
	 * Runs on the thread that created the activity, so the views can be updated here.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case UPDATAINFO:
				if ("0".equals(updateBasicDataInfo.requestResult())) {
				}
				ProgressDialogUtil.stopProgressBar();
				setDataGo();
				timer.schedule(task, 2000);//提供延时执行
				break;
			case UPDATAIMGINFO:
				// A result of "0" with a non-empty image address downloads it. Every other outcome
				// shows the cached image or the default logo.
				if ("0".equals(basicData.requestResult())) {
					//下载图片
					if(!TextUtils.isEmpty(basicData.getWelcomeBg()))
					BaseInfo.syncImageLoader.loadOriginalImage(Util.getUrl(basicData.getWelcomeBg()), new SyncImageLoader.OnloadImage() {
						
						@Override
						public void loadFinish(Bitmap bitmap) {
							// Saves the local file path that the offline branch and later failures
							// decode, so the newest image is shown next time.
							logoImg.setImageBitmap(bitmap);
							SharedPreferenceData.setLogoPicAdress(FileCache.getInstance().getPathByUrl(
									Util.getUrl(basicData.getWelcomeBg())), LogoActy.this);
						}
						
						@Override
						public void loadFail(boolean isNoNet) {
							if(TextUtils.isEmpty(SharedPreferenceData.getLogoPicAdress(LogoActy.this)))
								logoImg.setBackgroundResource(R.drawable.logo_show);
							else{
								Bitmap bit = SyncImageLoader.decodeUriAsBitmap(SharedPreferenceData.getLogoPicAdress(LogoActy.this),-1,-1);
								if(null != bit){
									logoImg.setImageBitmap(bit);
								}else{
									logoImg.setBackgroundResource(R.drawable.logo_show);
								}
							}
						}
					});
					else{
						if(TextUtils.isEmpty(SharedPreferenceData.getLogoPicAdress(LogoActy.this)))
							logoImg.setBackgroundResource(R.drawable.logo_show);
						else{
							Bitmap bit = SyncImageLoader.decodeUriAsBitmap(SharedPreferenceData.getLogoPicAdress(LogoActy.this),-1,-1);
							if(null != bit){
								logoImg.setImageBitmap(bit);
							}else{
								logoImg.setBackgroundResource(R.drawable.logo_show);
							}
						}
						
					}
				}else{
					if(TextUtils.isEmpty(SharedPreferenceData.getLogoPicAdress(LogoActy.this)))
						logoImg.setBackgroundResource(R.drawable.logo_show);
					else{
						Bitmap bit = SyncImageLoader.decodeUriAsBitmap(SharedPreferenceData.getLogoPicAdress(LogoActy.this),-1,-1);
						if(null != bit){
							logoImg.setImageBitmap(bit);
						}else{
							logoImg.setBackgroundResource(R.drawable.logo_show);
						}
					}
				}
				// The 2000 ms countdown starts right after the download is requested, without
				// waiting for loadFinish or loadFail, so navigation can happen before the image
				// arrives.
				ProgressDialogUtil.stopProgressBar();
				setDataGo();
				timer.schedule(task, 2000);//提供延时执行
				break;
			}
		}
	};
	
	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener(){

		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0) {
				return true;
			}
			return false;
		}};
	/**
	 * Runs the delayed navigation on the timer's own background thread.
	 */
	private Timer timer=new Timer();
	TimerTask task;
	/**
	 * Builds a new one-shot task on each call, because a TimerTask that has already been scheduled
	 * cannot be scheduled again.
	 */
	private void setDataGo(){
		task=new TimerTask(){
			public void run(){
				// Nothing follows once the user has left the splash screen with Back.
				if (isFinishing()) {
					return;
				}
				//判断是否第一次进入

				if(SharedPreferenceData.getIsFirstIn(LogoActy.this)){
					Intent intent = new Intent(LogoActy.this,IntroductionActy.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(LogoActy.this,LoginActy.class);
					startActivity(intent);
				}
				finish();
			}
		};
	}
}
