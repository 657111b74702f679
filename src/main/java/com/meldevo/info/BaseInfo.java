/*
 * Keeps the logged-in session in static fields that the whole process shares: the user's profile,
 * token, counters, balance, cached lists and the shared loaders, preferences and databases.
 * readSpf loads the token, client UUID, database name, role, counters and balance from the
 * "baseInfo" preferences, and saveSpf writes them back. The static block calls readSpf before it
 * opens DataDBManage, because the database name comes from those preferences. Request objects such
 * as CareSomeBodyInfo and UploadHeadPicInfo read mPersonalInfo and mUserToken and write results
 * back here. clearData resets the in-memory session and tells MainActy to reload its screens.
 */
package com.meldevo.info;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meldevo.MeldeVoApp;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.database.AreaDBManage;
import com.meldevo.database.DataDBManage;
import com.meldevo.info.login.KarmaPoint;
import com.meldevo.info.message.FriendInfo;
import com.meldevo.info.userinfo.UserLotLuckListInfo;
import com.meldevo.info.whathappen.GetAllTimeLineListInfo;
import com.meldevo.item.CommonUseInfoItem;
import com.meldevo.item.CompanyItem;
import com.meldevo.item.GiftInfo;
import com.meldevo.item.MaterequestInfoItem;
import com.meldevo.item.MemberTimeItem;
import com.meldevo.item.PersonalItem;
import com.meldevo.item.UserinfoItem;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the logged-in session as static fields shared by the whole process. The static block below
 * runs on first use of this class. It fills the loaders, preferences and dbManager only when
 * MeldeVoApp.getInstance() is non-null; otherwise they stay null.
 */
public class BaseInfo {
	public static List<CommonUseInfoItem> commonUseList;
	/**
	 * Created eagerly, and clearData replaces it with a new empty item rather than null, so
	 * callers such as CareSomeBodyInfo.requestParams can call getId() without a null check.
	 */
	public static PersonalItem mPersonalInfo = new PersonalItem();
	public static CompanyItem mCompanyInfo;
	public static List<CommonUseInfoItem> movementsList;
	public static List<CommonUseInfoItem> booksList;
	public static List<CommonUseInfoItem> filmsList;
	public static List<CommonUseInfoItem> messagesList;
	/**
	 * Set by UploadHeadPicInfo.responseData after a successful upload, from the head path or else
	 * the source path.
	 */
	public static String headFilePath;
	public static boolean isReport;
	public static List<FriendInfo> mylikelist;
	public static List<FriendInfo> likemelist;
	/**
	 * 用户当前余额
	 */
	public static float userAccount;
	/**
	 * 医聊ID
	 */
	public static String immeIdentity;

	/**
	 * 赠币集合
	 */
	public static List<GiftInfo> giftList;
	/**
	 * 緩存最新的赠币的版本号
	 */
	public static String giftVersion = "0";
	/**
	 * 緩存最新的karmapoint的版本号
	 */
	public static String karmapointVersion = "0";
	/**
	 * 角色
	 */
	public static int role;
	/**
	 * 签约截止日期
	 */
	public static MemberTimeItem memberTimeItem;
	/**
	 * 关注数量
	 */
	public static int careNumbers;
	/**
	 * 好友数量
	 */
	public static int friendNumbers;
	/**
	 * 粉丝数量
	 */
	public static int fansNumbers;
	/**
	 * 活动数量
	 */
	public static int activeNumbers;
	/**
	 * 评论数量
	 */
	public static int commentNumbers;

	
	
	/**
	 * 用户信息item简洁型
	 */
	public static UserinfoItem userinfoItem;
	
	
	/**
	 * 抽奖用户信息
	 */
	public static UserLotLuckListInfo lotLuckInfo;
	/**
	 * HuanXin
	 */
	public static Map<String, String> HXIDANDNICK;
	/**
	 * 保存SharedPReferences
	 */
	@Deprecated
	 public static SharedPreferences preferences;
	/**
	 * 保存基本数据对象
	 */
	public static SharedPreferences baseDataSpf;
	/**
	 * 保存基本信息对象
	 */
	public static SharedPreferences baseInfoSpf;

	
	/**
	 * 自动完成一些文字的SharedPreferences
	 */
	public static SharedPreferences autoCompleteTextSpf;

	/**
	 * 角色标识
	 */
	public static String flag;

	/**
	 * 登录的token
	 */
	public static String mUserToken;

	/**
	 * 图片缓存
	 */
	public static SyncImageLoader syncImageLoader ;
	/**
	 * 地区的数据库管理对象
	 */
	public static AreaDBManage dbAreaManager ;
	/**
	 * 数据库管理类
	 */
	public static DataDBManage dbManager;
	/**
	 * 保存当前登录账号的local数据库名称
	 */
	public static String dbName;

	/**
	 * 客户端唯一标识
	 */
	public static String clientUUID;

	/**
	 * 判断是否需要退出App
	 */
	public static boolean isQuitApp = false;

	/**
	 * 记录当前的网络状态
	 */
	public static boolean hasNet = false;

	/**
	 * 赠币是否与自己有关系
	 */
	public static boolean relation;
	
	/**
	 * 当前经纬度
	 */
	public static String latitude;
	public static String longitud;
	public static String provinceCode;
	public static String cityCode;
	/**
	 * 更新通用信息版本
	 */
	public static String commonuseVersion;

	/**
	  * 企业注册信息
	  */
	 public static MaterequestInfoItem mMaterequestInfoItem;
	 
	 public static GetAllTimeLineListInfo getAllTimeLineListInfo;
	 /**
	  * 更新朋友圈的LOGO
	  */
	 public static String timelineLogoVersion;

	 /**
	  * 注册状态
	  */
	 public static String isRegist;
	 
	 /**
	  * ListView Adapter
	  */
	 public static ItemAdapter itemAdapter;
	 
	 public static Map<String, KarmaPoint> karmaPoint;
	 
	 public static Map contactList;
	 

	/**
	 * Primitives are stored under fixed keys, and the two objects are stored as Gson JSON only
	 * when they are non-null. readSpf below restores only the primitive keys and leaves these two
	 * JSON keys alone.
	 */
	public static void saveSpf() {
		// The preferences are fetched again here rather than reusing the static one, so this works
		// even if the static block ran while MeldeVoApp.getInstance() was null. It still needs a
		// non-null instance at call time.
		baseInfoSpf = MeldeVoApp.getInstance().getSharedPreferences("baseInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = baseInfoSpf.edit();
		editor.putString("userToken", mUserToken).putString("clientuuid", clientUUID).putString("db_name", dbName).putInt("role", role).putInt("friendNumbers", friendNumbers).putInt("careNumbers",careNumbers).putInt("fansNumbers",fansNumbers).putInt("activeNumbers", activeNumbers).putInt("commentNumbers",commentNumbers).putFloat("useraccount", userAccount);
		if (mPersonalInfo != null) {
			editor.putString("personalitem", gson.toJson(mPersonalInfo));
		}
		if (memberTimeItem != null) {
			editor.putString("memberTimeItem", gson.toJson(memberTimeItem));
		}
		// commit writes synchronously and blocks until the preferences are stored, so values saved
		// here are on disk when the method returns.
		editor.commit();
	}

	/**
	 * Defaults apply when a key is missing: an empty token, database "data.db", role 4, zero
	 * counters and a zero balance.
	 */
	public static void readSpf() {
		Context co = MeldeVoApp.getInstance();
		baseInfoSpf = co.getSharedPreferences("baseInfo", Context.MODE_PRIVATE);
		mUserToken = baseInfoSpf.getString("userToken", "");
		clientUUID = baseInfoSpf.getString("clientuuid", "");
		// When no UUID is stored, one is generated. It is only persisted when saveSpf is called
		// later.
		if (clientUUID.length() == 0) {

			clientUUID = Util.getClientUUID(co);
		}
		// The static block passes this name to DataDBManage, so the default "data.db" is the
		// database opened before any account name is saved.
		dbName = baseInfoSpf.getString("db_name", "data.db");
		role = baseInfoSpf.getInt("role", 4);
		friendNumbers = baseInfoSpf.getInt("friendNumbers", 0);
		careNumbers = baseInfoSpf.getInt("careNumbers", 0);
		fansNumbers = baseInfoSpf.getInt("fansNumbers", 0);
		activeNumbers = baseInfoSpf.getInt("activeNumbers", 0);
		commentNumbers = baseInfoSpf.getInt("commentNumbers", 0);
		userAccount = baseInfoSpf.getFloat("useraccount", 0);
	}
	
	static {
		// Runs once, on the first access to any BaseInfo member.
		Context co =MeldeVoApp.getInstance();
		if (co != null) {
			syncImageLoader = SyncImageLoader.getInstance(MeldeVoApp.getInstance());
			dbAreaManager = new AreaDBManage(MeldeVoApp.getInstance());
			preferences = co.getSharedPreferences("ZhangYuan", Context.MODE_APPEND);
			baseDataSpf = co.getSharedPreferences("baseData", Context.MODE_APPEND);
			// This must come before DataDBManage is created on the next lines, because readSpf
			// sets dbName. Without it the manager would get a null name.
			BaseInfo.readSpf();
			autoCompleteTextSpf = co.getSharedPreferences("autoComplete", Context.MODE_PRIVATE);
		
			dbManager = new DataDBManage(co, dbName);
		}
	}

	/****
	 * Notification
	 */
	private static NotificationManager mNotificationManager;

	public static void setNotificationManager(NotificationManager manager) {
		mNotificationManager = manager;
	}

	/**
	 * Uses the manager injected through setNotificationManager if there is one. Otherwise it
	 * fetches the system service lazily and caches it.
	 */
	public static NotificationManager getNotificationManager() {
		if (mNotificationManager == null)
			mNotificationManager = (NotificationManager) MeldeVoApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		return mNotificationManager;
	}
	
	/**
	 * Lists and info objects are replaced with empty instances instead of null, so list consumers
	 * do not hit null. The token and cached items are nulled. The stored preferences, counters and
	 * balance are left as they are.
	 */
	public static void clearData(){
		mPersonalInfo = new PersonalItem();
		mCompanyInfo = new CompanyItem();
		movementsList = new ArrayList<CommonUseInfoItem>();
		booksList = new ArrayList<CommonUseInfoItem>();
		filmsList = new ArrayList<CommonUseInfoItem>();
		messagesList = new ArrayList<CommonUseInfoItem>();
		commonUseList = new ArrayList<CommonUseInfoItem>();
		BaseInfo.mUserToken = null;
		BaseInfo.userinfoItem = null;
		BaseInfo.lotLuckInfo = null;
		BaseInfo.getAllTimeLineListInfo = null;
		BaseInfo.itemAdapter = null;
		// Setting these MainActy flags to true makes those screens load their data again after the
		// session is reset.
		MainActy.isLotluckLoad = true;
		MainActy.isUserLoad = true;
		MainActy.isWhatHappenLoad = true;
	}
	
	/**
	 * Static fields are initialised in textual order, so gson, mylike and likeme are still null
	 * while the static block above runs. Any code called from that block must not use them.
	 */
	public static Gson gson = new Gson();
	public static Map<String, FriendInfo> mylike = new HashMap<String, FriendInfo>();
	public static Map<String, FriendInfo> likeme = new HashMap<String, FriendInfo>();
}
