/*
 * Application entry point that sets up app-wide services and holds static shared state. onCreate
 * stores the singleton and creates the shared login info, then builds the map location client.
 * When not in debug it sends pending crash reports, then initialises the chat helper, and only
 * then starts location updates. Each location fix writes coordinates and area codes into
 * LoginBackInfo and BaseInfo. Activities register in a static list so exitApp can finish them all
 * before optionally killing the process. Chat account calls and contact lists are delegated to
 * hxSDKHelper.
 */
package com.meldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMConversation;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.login.LoginBackInfo;
import com.meldevo.item.CityItem;
import com.meldevo.item.GiftItem;
import com.meldevo.item.ProvinceItem;
import com.meldevo.tab.message.controller.DemoHXSDKHelper;
import com.meldevo.tab.message.domain.User;
import com.meldevo.utils.LJSLog;
import com.meldevo.utils.MemoryCache;
import com.meldevo.utils.ZYLog;

import greendroid.app.GDApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class MeldeVoApp extends GDApplication {

	private static String TAG = "MeldeVoApp";

	public boolean m_bKeyRight = true;

	/**
	 * Static registry filled by addActivity and drained by removeActivity and finishAllActy;
	 * exitApp relies on it to close every registered screen.
	 */
	public static List<Activity> allActivity = new ArrayList<Activity>();
	
	private static final int UPDATE_TIME = 5000;

	public static int isRegister;

	public static LoginBackInfo loginBackInfo;
	/**
	 * Assigned in onCreate, so getInstance returns null before the application has been created.
	 */
	public static MeldeVoApp mInstance;
	
	
	public static MeldeVoApp getInstance(){
		return mInstance;
	}

	public static String currentUserNick = "";
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	public static LocationClient locationClient = null; // 百度定位
	
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		
		// Created before location() registers its listener, so every location callback has a
		// LoginBackInfo to write into.
		loginBackInfo = new LoginBackInfo(mInstance);

		// 百度地图
		location();

		if (!ConstString.mDebug) {// run
			CrashHandler crashHandler = CrashHandler.getInstance(getApplicationContext());
			// 发送以前没发送的报告(可选)
			crashHandler.sendPreviousReportsToServer();
		}

		// 环信对话
		EMChat.getInstance().setAutoLogin(false);
		hxSDKHelper.onInit(mInstance);
		
		// Must run after location(), which is what assigns locationClient; starting it earlier
		// would use a null client.
		locationClient.start();
	}

	private BDLocation lastLocation = null;
	
	private void location() {
		locationClient = new LocationClient(this);

		LocationClientOption mOption = new LocationClientOption();

		mOption.setOpenGps(true);// 是否打开GPS
		mOption.setAddrType("all");// 返回的定位结果包含地址信息
		mOption.setCoorType("bd09ll");// 设置返回的定位结果坐标系
		mOption.setPriority(2); //设置网络优先
		// With a 5000 ms span the client keeps delivering fixes, so the listener overwrites the
		// shared coordinates about every five seconds.
		mOption.setScanSpan(UPDATE_TIME); // 设置发起定位请求的间隔时间，为5000ms
		locationClient.setLocOption(mOption);
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceivePoi(BDLocation location) {
			}

			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location != null) {
					loginBackInfo.latitude = String.valueOf(location.getLatitude());
					loginBackInfo.longitud = String.valueOf(location.getLongitude());
					
					// Province and city codes come from the local area database by name; when a
					// name is not found, the previously stored code is kept.
					ProvinceItem pitem = BaseInfo.dbAreaManager.getProvinceByName(location.getProvince());
					if(pitem != null){
						BaseInfo.provinceCode = String.valueOf(pitem.getProvinceID());
					}
					
					CityItem citem = BaseInfo.dbAreaManager.getCityByName(location.getCity());
					if(citem != null){
						BaseInfo.cityCode = citem.getCityID();
					}
					BaseInfo.latitude = String.valueOf(location.getLatitude());
					BaseInfo.longitud = String.valueOf(location.getLongitude());
				}
			}
		});
	}

	public static void removeActivity(Context activitiy) {
		allActivity.remove(activitiy);
	}

	public static void addActivity(Activity activitiy) {
		allActivity.add(activitiy);
	}

	/**
	 * Each non-null activity is finished, then the list is cleared so it holds no references to
	 * finished screens.
	 */
	public static void finishAllActy() {
		if (allActivity.size() > 0) {
			for (Activity ac : allActivity) {
				if (ac != null) {
					ac.finish();
				}
			}
			allActivity.clear();
		}
	}

	/**
	 * 清除内存缓存，finishSelf为true时关闭当前Activity
	 * 
	 */
	public static void clearRAMBitmap(Context ctx, boolean finishSelf) {

		// 清除Activity缓存
		MemoryCache.getInstance().clearCache();
		// When finishSelf is true, ctx must be an Activity, because it is cast before finish() is
		// called.
		if (finishSelf) {
			((Activity) ctx).finish();
		}

	}

	/**
	 * 退出应用时调用这个方法，清除所有activity并结束进程
	 * 
	 */
	public static void exitApp(Context ctx) {
		// Shorthand for a full exit: stops the service and kills the process after the delay.
		exitApp(ctx, true, true, true);
	}

	public static void exitApp(final Context ctx, boolean closeService, boolean coloseDb, boolean killProcess) {
		BaseInfo.isQuitApp = true;
		
		// 取消所有通知
		BaseInfo.getNotificationManager().cancelAll();

		if (closeService) {
			try {
				// The service is stopped through its action string; any exception is only logged,
				// and the exit continues.
				ctx.stopService(new Intent("im_matchmacke_action_service"));
			} catch (Exception e) {
				ZYLog.e(TAG, "exitApp方法中-------->：e为：" + e);
			}
		}

		clearRAMBitmap(ctx, true);

		ZYLog.i(TAG, "exitApp方法中正在清除--" + allActivity.size() + "个Activity------->");
		finishAllActy();

		if (killProcess) {
			// 800毫秒后强制杀死进程
			new Handler().postDelayed(new Runnable() {
				@Override
				@SuppressLint("NewApi")
				public void run() {
					ActivityManager am = (ActivityManager) ctx.getSystemService(ACTIVITY_SERVICE);

					/**
					 * android.os.Process是一个操作手机上进程的工具类，
					 * 这里代码：Process.killProcess(android.os.Process.myPid())就是kill掉我当前的进程
					 */
					android.os.Process.killProcess(android.os.Process.myPid());
					am.killBackgroundProcesses(ctx.getPackageName());
					System.exit(0); // 直接退出程序，所有资源都会被清除
				}
			}, 800);
		}

	}

	public Map<String, User> getContactList() {
		return hxSDKHelper.getContactList();
	}

	public void setContactList(Map<String, User> contactList) {
		hxSDKHelper.setContactList(contactList);
	}
	// 环信对话
	public final String PREF_USERNAME = "username";
	public static EMConversation conversation = null;

	public String getUserName() {
		return hxSDKHelper.getHXId();
	}

	public String getPassword() {
		return hxSDKHelper.getPassword();
	}

	public void setUserName(String username) {
		hxSDKHelper.setHXId(username);
	}

	public void setPassword(String pwd) {
		hxSDKHelper.setPassword(pwd);
	}

	/**
	 * 退出登录
	 */
	public void logout(final EMCallBack emCallBack) {
		hxSDKHelper.logout(emCallBack);

	}

	private List<GiftItem> gifts;

	public List<GiftItem> getGiftList() {
		// Parsing is lazy: it runs when the cache is null or empty, so an empty result is parsed
		// again on every call.
		if (null == gifts || gifts.size() <= 0) {
			gifts = new ArrayList<GiftItem>();
			String json = BaseInfo.baseDataSpf.getString("gift_vos2", "");
			LJSLog.i(TAG, "getGiftList方法中-------->：json为：" + json);
			try {
				JSONArray giftVos = new JSONArray(json);
				for (int i = 0; i < giftVos.length(); i++) {
					// Each array element is turned back into JSON text and mapped to a GiftItem
					// with the shared Gson.
					String item = giftVos.getJSONObject(i).toString();
					GiftItem giftItem = BaseInfo.gson.fromJson(item, GiftItem.class);
					gifts.add(giftItem);
				}
			} catch (JSONException e) {
				LJSLog.e(TAG, "initOpenCity方法中-------->：e为：" + e);
			}
		}
		return gifts;
	}

	/**
	 * A non-empty list set here is returned directly by getGiftList without reading preferences.
	 */
	public void setGiftList(List<GiftItem> list) {
		this.gifts = list;
	}
}
