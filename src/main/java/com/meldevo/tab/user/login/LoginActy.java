/*
 * Runs the login screen, where a password login or a ShareSDK third-party login leads to a
 * login-details request, then an EaseMob chat server login, then MainActy. A password login sends
 * mloginInfo through HttpApi tagged LOGIN_MATCHMAKE. A result of "0" triggers the loginBackInfo
 * request tagged LOGIN_IN_BACK, and success there calls LoginHanXin. A third-party login starts in
 * authorize and goes through the PlatformActionListener callbacks, which post to handleMessage
 * through UIHandler. That sends loginByThirdInfo tagged LOGIN_THIRD_MATCHMAKE and then joins the
 * same LOGIN_IN_BACK step. mHandler picks the next step from each reply's what code, so the
 * request tags must stay distinct.
 */
package com.meldevo.tab.user.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.HanziToPinyin;
import com.mob.tools.utils.UIHandler;
import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.MeldeVoApp;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.login.ExistLoginName;
import com.meldevo.info.login.LoginBackInfo;
import com.meldevo.info.login.LoginByThirdInfo;
import com.meldevo.info.login.LoginInfo;
import com.meldevo.info.login.SharedPreferenceData;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.baseacty.DevelopSettingActy;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.message.db.DbOpenHelper;
import com.meldevo.tab.message.db.UserDao;
import com.meldevo.tab.message.domain.User;
import com.meldevo.tab.user.register.ForgetPasswordActy;
import com.meldevo.tab.user.register.RegisterActy;
import com.meldevo.tab.user.register.SignSelfInfoActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;

import greendroid.interpolator.EasingType;
import greendroid.interpolator.ElasticInterpolator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, as the ShareSDK result listener, and as the Handler.Callback
 * that receives those results on the UI side.
 */
@SuppressLint("ShowToast")
public class LoginActy extends BaseActy implements View.OnClickListener, PlatformActionListener, Handler.Callback {
	/**
	 * Set to this in isRegisterToo and used as the Context for intents and the progress bar; it
	 * stays null when onCreate takes the register branch.
	 */
	private LoginActy instance = null;
	SharedPreferences sharedPreferences;
	private AutoCompleteTextView userNameET;
	private EditText passwordET;
	private Button loginBTN;
	private Button register;
	private TextView forgetPassword;
	private TextView changeNetTV;
	/**
	 * Holds the typed credentials and the isCreateHuanxin flag, and is re-sent unchanged when the
	 * chat login asks for a retry.
	 */
	private LoginInfo mloginInfo; 
	private ElasticInterpolator interpolator;
	private Animation anim;
	private HttpApi httpApi;
	private LoginByThirdInfo loginByThirdInfo;
	private LoginBackInfo loginBackInfo;
	private Button sinaLogin;
	private Button qqLogin;
	private Button weixinlogin;
	/**
	 * The what value of messages posted by the three ShareSDK callbacks; handleMessage tells them
	 * apart by arg1 instead.
	 */
	private static final int MSG_ACTION_CCALLBACK = 2;
	/**
	 * Tags given to HttpApi and matched by mHandler's switch; each value must differ from the
	 * others or replies would reach the wrong branch.
	 */
	private final int LOGIN_MATCHMAKE = 18;
	private static final int LOGIN_IN_BACK = 214872;
	private static final int LOGIN_IN_EXIST = 214873;
	private static final int LOGIN_THIRD_MATCHMAKE = 214880;
	/**
	 * When both statics are non-null as findViews runs, they are saved, used for an immediate
	 * login and then cleared.
	 */
	public static String userName = null;
	public static String passWord = null;
	public static boolean isLogin = false;
	/**
	 * Its loginName is set from the user name on each startLogin call.
	 */
	ExistLoginName existLoginName = new ExistLoginName();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A register flag of 1 sends the user to SignSelfInfoActy and finishes; no views or info
		// objects are built in that case.
		if (SharedPreferenceData.getRegister(this) == 1) {
			Intent intent = new Intent(this, SignSelfInfoActy.class);
			startActivity(intent);
			finish();
		} else {
			// Created before isRegisterToo because a login started from findViews will later send
			// loginBackInfo.
			loginBackInfo = new LoginBackInfo(this);
			loginByThirdInfo = new LoginByThirdInfo(this);
			isRegisterToo();
		}
	}

	private void isRegisterToo() {
		setContentView(R.layout.acty_login);
		instance = this;
		// Paired with ShareSDK.stopSDK in onDestroy.
		ShareSDK.initSDK(this);
		MeldeVoApp.addActivity(this);
		mloginInfo = new LoginInfo(this);
		// "0" is the normal login; the chat login's error path sets "1" for a single retry.
		mloginInfo.isCreateHuanxin = "0";
		// bindViews runs first because findViews may call startLogin, which needs httpApi and, for
		// empty fields, anim.
		bindViews();
		findViews();
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		// Stops and drops the shared location client, the same steps taken after a successful chat
		// login.
		if (MeldeVoApp.locationClient != null && MeldeVoApp.locationClient.isStarted()) {
			MeldeVoApp.locationClient.stop();
			MeldeVoApp.locationClient = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes every activity tracked by MeldeVoApp, and super still handles the key
			// afterwards.
			MeldeVoApp.finishAllActy();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void findViews() {
		userNameET = (AutoCompleteTextView) this.findViewById(R.id.al_at_phone);
		passwordET = (EditText) this.findViewById(R.id.al_actv_password);
		loginBTN = (Button) this.findViewById(R.id.al_iv_login);
		changeNetTV = (TextView) this.findViewById(R.id.al_change_net);
		forgetPassword = (TextView) this.findViewById(R.id.al_tv_forgetpassword);
		sinaLogin = (Button) this.findViewById(R.id.al_btn_sinaLogin);
		weixinlogin = (Button) this.findViewById(R.id.al_btn_weixinlogin);
		qqLogin = (Button) this.findViewById(R.id.al_btn_qqLogin);
		register = (Button) this.findViewById(R.id.al_btn_register);
		loginBTN.setOnClickListener(this);
		forgetPassword.setOnClickListener(this);
		userNameET.setOnClickListener(this);
		passwordET.setOnClickListener(this);
		sinaLogin.setOnClickListener(this);
		weixinlogin.setOnClickListener(this);
		qqLogin.setOnClickListener(this);
		register.setOnClickListener(this);
		// The network settings link only responds in debug builds.
		if (ConstString.mDebug) {
			changeNetTV.setOnClickListener(this);
		}
		
		
		//获取SharedPreferences对象
		SharedPreferences sp = getSharedPreferences("Login", Context.MODE_PRIVATE);

		// Credentials saved by the last login attempt, with an empty string when a key is absent.
		String name=sp.getString("userName", ""); 
		String pwd=sp.getString("PassWord", ""); 
		// The static credentials take priority over saved ones and are written back to the "Login"
		// preferences before logging in.
		if(userName!=null&&passWord!=null){
			passwordET.setText(passWord.toString());
			userNameET.setText(userName.toString());

			//获取Editor对象
			SharedPreferences.Editor editor = sp.edit();

			//设置参数
			editor.putString("userName", userName.toString());
			editor.putString("PassWord", passWord.toString());

			//提交
			editor.commit();
			
			startLogin(userName.toString(), passWord.toString());
			// Cleared after use so that a later creation of this screen does not log in again on
			// its own.
			passWord = null;
			userName = null;
		}else if(!name.equals("")||!pwd.equals("")) {
			userNameET.setText(name);    
			passwordET.setText(pwd);    
		}
	}

	private void bindViews() {
		httpApi = HttpApi.getInstance();
		// The slide-in animation with elastic easing that is played on both fields when login is
		// attempted with an empty value.
		anim = AnimationUtils.loadAnimation(this,R.anim.slide_in_left);
		interpolator = new ElasticInterpolator(EasingType.Type.OUT, 0.3f, 0.2f);
		anim.setInterpolator(interpolator);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.al_btn_register:
			startActivity(new Intent(new Intent(instance, RegisterActy.class)));
			break;
		case R.id.al_tv_forgetpassword:
			startActivity(new Intent(new Intent(instance, ForgetPasswordActy.class)));
			break;
		case R.id.al_iv_login:
			// Uses whatever text is in the fields at the moment of the tap.
			startLogin(userNameET.getText().toString(), passwordET.getText().toString());
			break;
		case R.id.al_change_net:
			Intent developIntent = new Intent(this, DevelopSettingActy.class);
			// The loginGoIn extra tells DevelopSettingActy it was opened from this screen.
			developIntent.putExtra("loginGoIn", true);
			startActivity(developIntent);
			break;
		case R.id.al_btn_sinaLogin:
			// Each of the three buttons authorizes its own platform; the outcome arrives in
			// onComplete, onError or onCancel.
			authorize(ShareSDK.getPlatform(SinaWeibo.NAME));
			break;
		case R.id.al_btn_weixinlogin:
			authorize(ShareSDK.getPlatform(Wechat.NAME));
			break;
		case R.id.al_btn_qqLogin:
			authorize(ShareSDK.getPlatform(QQ.NAME));
			break;
		}
		super.onClick(v);
	}

	private void authorize(Platform plat) {
		// An already valid platform only has its account and WebView cookies cleared here, and no
		// login request is made on this tap.
		if (plat.isValid()) {
			plat.removeAccount();
			// 清空cookie
	        CookieSyncManager.createInstance(plat.getContext());
	        CookieManager cookieManager = CookieManager.getInstance();
	        cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
		} else {
			// 设置回调监听，当前的Activity必须实现PlatformActionListener接口
			plat.setPlatformActionListener(this);
			// 支持SSO
			plat.SSOSetting(false);
			// 获取用户资料
			plat.showUser(null);
			// The stored platform account is removed right after the profile request is issued.
			plat.removeAccount();
		}
	}
	
	/**
	 * Needs both values non-empty and a network connection. It then saves them to the "Login"
	 * preferences for prefilling next time and sends mloginInfo with a 30000 ms timeout. The reply
	 * arrives in mHandler as LOGIN_MATCHMAKE.
	 */
	private void startLogin(String userName, String PassWord) {
		Log.i("TAG", "userName--->" + userName);
		mloginInfo.mUserName = userName;
		mloginInfo.mPassword = PassWord;
		if (!TextUtils.isEmpty(mloginInfo.mUserName) && !TextUtils.isEmpty(mloginInfo.mPassword)) {
			if (!Util.hasNet(instance)) {
				// Without a network connection nothing is saved or sent.
				CustomToast.showToast(getApplicationContext(), "请检查网络", 1000);
			} else {
				mloginInfo.setAutoLogin("1");
				ProgressDialogUtil.startProgressBar(instance, "正在登录中...");
				
				//获取SharedPreferences对象
				SharedPreferences sp = getSharedPreferences("Login", Context.MODE_PRIVATE);
				
				//获取Editor对象
				SharedPreferences.Editor editor = sp.edit();

				//设置参数
				editor.putString("userName", userName);
				editor.putString("PassWord", PassWord);

				//提交
				editor.commit();
				
				existLoginName.loginName = userName;
				httpApi.doActionWithMsgAndTimeOut(mloginInfo, mHandler, LOGIN_MATCHMAKE, 30000);
			}
		} else {
			// Both fields animate even when only one of them is empty.
			userNameET.startAnimation(anim);
			passwordET.startAnimation(anim);
			CustomToast.showToast(getApplicationContext(), "帐号或密码不能为空", 1000);
		}
	}

	/**
	 * Counts chat server login failures: 1 triggers a retry with account creation, 2 ends the
	 * attempt and resets it to 0.
	 */
	private int isTwoLoad = 0;
	/**
	 * Receives every HttpApi reply, and its branch comes from the tag passed with each request.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case LOGIN_IN_EXIST:
				// "0" resends the main login request; any other result ends the attempt with a
				// toast and a dialog warning that the account was used on another phone.
				if(existLoginName.requestResult().equals("0")){
					httpApi.doActionWithMsgAndTimeOut(mloginInfo, mHandler, LOGIN_MATCHMAKE, 30000);
				}else{
					ProgressDialogUtil.stopProgressBar();
					// An empty mloginInfo.message gives the timeout text; otherwise
					// existLoginName's own message is shown.
					CustomToast.showToast(LoginActy.this,TextUtils.isEmpty(mloginInfo.message) ?"网络连接超时,请重试~":existLoginName.getMessage());
					
					final MyDialog myDialog = new MyDialog(mContext, "温馨提示", "你的账号在另一台手机登录，您的密码可能已经泄露，如果不是您的操作，请尽快更换密码", "确认", null);
					myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							myDialog.dismiss();
						}
					});
					
					myDialog.show();
					
				}
				break;
			case LOGIN_IN_BACK:
				// A result of "0" moves on to the chat server login; otherwise the server's
				// message is shown.
				if (loginBackInfo.requestResult().equals("0")) {
					LoginHanXin();//登录环信
				} else {
					ProgressDialogUtil.stopProgressBar();
					CustomToast.showToast(mContext, loginBackInfo.getMessage());
				}
				break;
			case LOGIN_MATCHMAKE:
				// Throughout this handler, a request result of "0" means success.
				if (mloginInfo.requestResult().equals("0")) {
					httpApi.doActionWithMsg(loginBackInfo, mHandler, LOGIN_IN_BACK); // 获取登录信息
				} else {
					
					
					ProgressDialogUtil.stopProgressBar();
					// An empty message is reported as a connection timeout.
					if (TextUtils.isEmpty(mloginInfo.message)) {
						CustomToast.showToast(LoginActy.this, "网络连接超时,请重试~");
					} else {
						// Only this exact server text opens the download dialog; any other message
						// is shown as a toast.
						if (mloginInfo.message.equals("登录失败，您是管理员账号请在登录界面下载管理员版本！")) {
							final MyDialog customDialog = Util.getDialog(mContext, "温馨提示", "您是管理员，请下载管理员版本!", "确定", "取消");
							customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									customDialog.dismiss();
									Intent it = new Intent(Intent.ACTION_VIEW);
									it.setData(Uri.parse(ConstString.DownLoadURL));
									// Wraps the view intent in a chooser with no title so the user
									// picks the app that opens ConstString.DownLoadURL.
									it = Intent.createChooser(it, null);
									mContext.startActivity(it);
								}
							});
							customDialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									customDialog.dismiss();
								}
							});
							customDialog.show();
						} else {
							CustomToast.showToast(LoginActy.this, mloginInfo.message);
						}
					}

				}
				break;
			case LOGIN_THIRD_MATCHMAKE: // 第3方登录请求
				Log.i("WHG","----第三方接口请求----" + loginByThirdInfo.requestResult() + "---error info----" + loginByThirdInfo.getMessage());
				// Success joins the password flow by requesting login details with the same
				// LOGIN_IN_BACK tag.
				if (loginByThirdInfo.requestResult().equals("0")) {
					HttpApi.getInstance().doActionWithMsg(loginBackInfo, mHandler, LOGIN_IN_BACK); // 获取登录信息
				} else {
					ProgressDialogUtil.stopProgressBar();
					String messageString = loginByThirdInfo.getMessage();
					// A null, empty or whitespace-only message falls back to the generic
					// third-party timeout text.
					if(!TextUtils.isEmpty(messageString) && !TextUtils.isEmpty(messageString.trim())){
						CustomToast.showToast(mContext, loginByThirdInfo.getMessage());
					}else{
						CustomToast.showToast(mContext, "第三方网络连接超时,请重试~");
					}
				}
				break;
			}
		};
	};
	
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// arg1 marks the outcome (1 success, 2 error, 3 cancel) and arg2 carries the platform
		// action, both read in handleMessage.
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		JSONObject param = new JSONObject();
		// Each platform fills third, openID and a JSON memberInfo from its own profile keys. Every
		// key listed must be in res, since toString is called on each value.
		if (platform.getName().equals(Wechat.NAME)) {
			loginByThirdInfo.third = "weixin";
			loginByThirdInfo.openID = platform.getDb().getUserId();
			// Province and city are read outside the try, so a missing key here is not caught by
			// the JSONException handler.
			loginByThirdInfo.provinceName = res.get("province").toString();
			loginByThirdInfo.cityName = res.get("city").toString();
			loginByThirdInfo.autoLogin = "1";
			try {
				param.put("sex", res.get("sex").toString());
				param.put("nickname", res.get("nickname").toString());
				param.put("province", res.get("province").toString());
				param.put("headimgurl", res.get("headimgurl").toString());
				param.put("city", res.get("city").toString());
				param.put("country", res.get("country").toString());
				// If a put throws JSONException, memberInfo is left as it was.
				loginByThirdInfo.memberInfo = param.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (platform.getName().equals(QQ.NAME)) {
			// QQ sets no province, city or autoLogin fields on loginByThirdInfo, unlike the WeChat
			// branch.
			loginByThirdInfo.third = "qq";
			loginByThirdInfo.openID = platform.getDb().getUserId();
			try {
				param.put("gender", res.get("gender").toString());
				param.put("nickname", res.get("nickname").toString());
				param.put("province", res.get("province").toString());
				param.put("figureurl_qq_1", res.get("figureurl_qq_1").toString());
				param.put("figureurl_qq_2", res.get("figureurl_qq_2").toString());
				param.put("city", res.get("city").toString());
				loginByThirdInfo.memberInfo = param.toString();
				Log.i("WHG", "----Json---" + param.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (platform.getName().equals(SinaWeibo.NAME)) {
			// Sina sends screen name, gender, description, two image URLs and location.
			loginByThirdInfo.third = "sina";
			loginByThirdInfo.openID = platform.getDb().getUserId();
			try {
				param.put("screen_name", res.get("screen_name").toString());
				param.put("gender", res.get("gender").toString());
				param.put("description", res.get("description").toString());
				param.put("profile_image_url", res.get("profile_image_url").toString());
				param.put("avatar_large", res.get("avatar_large").toString());
				param.put("location", res.get("location").toString());
				loginByThirdInfo.memberInfo = param.toString();
				Log.i("WHG", "----Json---" + param.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Posted through UIHandler with this as the callback, so handleMessage below receives it.
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		Log.i("TAG", "----->onError");
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = 2;
		msg.arg2 = action;
		// The Throwable is passed so handleMessage can check its class name.
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Log.i("TAG", "----->onCancel");
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * 环信-登录
	 */
	private void LoginHanXin() {
		// 调用sdk登陆方法登陆聊天服务器
		
		EMChatManager.getInstance().login(BaseInfo.mPersonalInfo.getHuanxinId(), "YOUR_HUANXIN_PASSWORD", new EMCallBack() {

			@Override
			public void onSuccess() {
				// A successful chat login clears the account-creation flag for later attempts.
				mloginInfo.isCreateHuanxin = "0";
				runOnUiThread(new Runnable() {
					public void run() {
						
					}
				});
				// If loading groups, conversations, contacts or the blacklist throws, the user is
				// logged out, the local database is deleted, an error toast is shown, and the
				// method returns before the nickname update.
				try {
					// 加载所有本地群和会话
					EMGroupManager.getInstance().loadAllGroups();
					EMChatManager.getInstance().loadAllConversations();

					// 处理好友和群组
					processContactsAndGroups();
					// 进入主页面
					Intent intent = new Intent(instance, MainActy.class);
					// MainActy starts only after contacts and groups have been processed.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					if (MeldeVoApp.locationClient != null && MeldeVoApp.locationClient.isStarted()) {
						MeldeVoApp.locationClient.stop();
						MeldeVoApp.locationClient = null;
					}
					ProgressDialogUtil.stopProgressBar();

				} catch (Exception e) {
					e.printStackTrace();
					// 取好友或者群聊失败，不让进入主页面
					runOnUiThread(new Runnable() {
						public void run() {
							// The failure UI work is posted with runOnUiThread, as the other UI
							// updates inside this callback are.
							MeldeVoApp.getInstance().logout(null);
							ProgressDialogUtil.stopProgressBar();
							DbOpenHelper.getInstance(mContext).deleteDatabase(mContext);
							CustomToast.showToast(mContext, "登录出错");
						}
					});
					return;
				}
				// The nickname update runs only after the main screen has been started; a failure
				// is only logged.
				boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(BaseInfo.mPersonalInfo.getPetName());
				if (!updatenick) {
					Log.e("LoginActivity", "update current user nick fail");
				}
			}

			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(int code, String message) {
				// 第一次失败时请求服务器创建环信账号后重试
				Log.e("LoginActivity", "login chat server fail: " + code + " " + message);
				// Copied to a final local so the Runnable can use it.
				final String errorMsg = message;
				runOnUiThread(new Runnable() {
					public void run() {
						// Trace: the first failure moves the counter from 0 to 1 and resends
						// LOGIN_MATCHMAKE with isCreateHuanxin "1", which runs the whole chain and
						// LoginHanXin again. A second failure moves it to 2, shows the error and
						// resets both.
						isTwoLoad++;
						if (isTwoLoad == 1) {
							mloginInfo.isCreateHuanxin = "1";
							httpApi.doActionWithMsgAndTimeOut(mloginInfo, mHandler, LOGIN_MATCHMAKE, 30000);
						} else {
							ProgressDialogUtil.stopProgressBar();
							CustomToast.showToast(mContext, "登录失败：" + errorMsg);
							mloginInfo.isCreateHuanxin = "0";
							isTwoLoad = 0;
						}
					}
				});
			}
		});
	}

	/**
	 * 登陆聊天服务器成功后调用方法
	 * 
	 * @throws EaseMobException
	 */
	protected void processContactsAndGroups() throws EaseMobException {
		// Takes the locally stored contacts, adds the two fixed list entries and publishes the map
		// to MeldeVoApp. It then saves the server blacklist and fetches groups from the server. An
		// EaseMobException from these calls reaches the catch in onSuccess.
		UserDao mgUserDao = new UserDao(this);
		Map<String, User> mgUserList = mgUserDao.getContactList();
		if (!mgUserList.isEmpty()) {
			Log.e("mg", mgUserList.toString());
		}
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strChat = "申请与通知";
		newFriends.setNick(strChat);

		// put replaces any stored contact that already has this key, so each fixed entry appears
		// once.
		mgUserList.put("item_new_friends", newFriends);
		// 添加"群聊"
		User groupUser = new User();
		String strGroup = "群聊";
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		mgUserList.put("item_groups", groupUser);

		// 存入内存
		MeldeVoApp.getInstance().setContactList(mgUserList);
		// 获取黑名单列表
		List<String> blackList = EMContactManager.getInstance().getBlackListUsernamesFromServer();
		// 保存至数据库
		EMContactManager.getInstance().saveBlackList(blackList);

		// 获取群聊列表
		EMGroupManager.getInstance().getGroupsFromServer();
	}

	/**
	 * 设置hearder属性，方便通讯中对联系人按header分类显示，以及通过右侧ABCD...字母栏快速定位联系人
	 * 
	 * @param username
	 * @param user
	 */
	protected void setUserHearder(String username, User user) {
		// The nick is used when it is non-empty, otherwise the username. Whichever is used must be
		// non-empty, because its first character is read.
		String headerName = null;
		if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else {
			headerName = user.getUsername();
		}
		// The new-friends entry always gets an empty header.
		if (username.equals("item_new_friends")) {
			user.setHeader("");
		} else if (Character.isDigit(headerName.charAt(0))) {
			// A leading digit gives "#", for example the nick "9lives".
			user.setHeader("#");
		} else {
			// The first character is converted with HanziToPinyin and its first letter is
			// uppercased. Any result outside a to z after lowercasing becomes "#".
			user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Branches on the arg1 outcome code set by onComplete, onError and onCancel.
		switch (msg.arg1) {
		case 1: 
			// A successful authorization sends the third-party login request, and its reply comes
			// back to mHandler as LOGIN_THIRD_MATCHMAKE.
			HttpApi.getInstance().doActionWithMsg(loginByThirdInfo, mHandler, LOGIN_THIRD_MATCHMAKE);
			ProgressDialogUtil.startProgressBar(this, "数据加载中...");
			break;
		case 2: {
			Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show();
			// For errors obj is the Throwable; these WeChat exception class names add a prompt to
			// install the client.
			String expName = msg.obj.getClass().getSimpleName();
			if ("WechatClientNotExistException".equals(expName)
					|| "WechatTimelineNotSupportedException".equals(expName)
					|| "WechatFavoriteNotSupportedException".equals(expName)) {
				Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
			}
		}
			break;
		case 3: {
			// 取消
		}
			break;
		
		}
		// Returns false for every outcome.
		return false;
	}
}
