/*
 * Developer screen that switches the server addresses held in ConstString at run time. A typed
 * host has its scheme, port suffix and slashes stripped, then is rebuilt into mWebAddress along
 * with a matching image address. Preset buttons set fixed addresses and also persist them under
 * httpServer2 in baseDataSpf. When a preset moves away from the previously stored server, reLogin
 * either returns to the login screen that opened this one or clears login data and restarts at
 * LoginActy. A long press on the first button also writes the typed address to preferences.
 */
package com.meldevo.tab.baseacty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.MeldeVoApp;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.user.login.LoginActy;
import com.meldevo.utils.AutoCompleteTextViewUtil;
import com.meldevo.utils.CustomToast;
import com.meldevo.view.TitleBar;

public class DevelopSettingActy extends BaseActy implements
		View.OnLongClickListener {

	private String TAG = "DevelopSettingActy";
	private boolean hasConnected = false;
	private String url = "http://192.168.1.19:8081/WebServiceDemo/bin_3_4/appsiteClient19517_3.4.apk";

	private AutoCompleteTextView httpIpAET;
	private AutoCompleteTextView imIpAET;
	private String imIp;
	private boolean loginGoIn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_develop_setting);
		// True when opened from the login screen; reLogin uses it to decide whether to simply
		// close.
		loginGoIn = getIntent().getBooleanExtra("loginGoIn", false);
		
		initView();
	}
	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.ads_include_titleBar);
		titleBar.setTitleText("开发者中心");
		titleBar.back.setOnClickListener(this);
		findViewById(R.id.ads_btn_httpIp).setOnClickListener(this);
		findViewById(R.id.ads_btn_httpIp).setOnLongClickListener(this);
		findViewById(R.id.ads_btn_imIp).setOnClickListener(this);
		findViewById(R.id.ads_btn_ip_224).setOnClickListener(this);
		findViewById(R.id.ads_btn_ip_68).setOnClickListener(this);
		findViewById(R.id.ads_btn_ip_202).setOnClickListener(this);
		findViewById(R.id.ads_btn_ip_zhangyuan).setOnClickListener(this);
		findViewById(R.id.ads_btn_some).setOnClickListener(this);
		
		httpIpAET = (AutoCompleteTextView) findViewById(R.id.ads_atv_httpIp);
		// Hosted addresses are shown whole, while other addresses are reduced to the bare host so
		// the field holds only the part the user edits.
		if (ConstString.mWebAddress.contains("www.appsite")) {
			httpIpAET.setText(ConstString.mWebAddress);
		} else {
			String ip = ConstString.mWebAddress.replace("http://", "")
			.replace(":8080/appsiteClient", "").replace("/", "");
			httpIpAET.setText(ip);
		}
		AutoCompleteTextViewUtil.showAutoComplete(httpIpAET);
		AutoCompleteTextViewUtil.saveHistory(httpIpAET);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ads_btn_httpIp:
			if (TextUtils.isEmpty(httpIpAET.getText())) {
				CustomToast.showToast(mContext, "httpIp不能为空");
				return;
			}
			// Normalises input the same way initView strips it, so a pasted full address and a
			// bare host give the same result; the last replace removes every slash.
			String newhttpip = httpIpAET.getText().toString().replace("http://", "")
					.replace(":8080/appsiteClient", "").replace("/", "");
			// A local-network host keeps port 8080 and the local image server, a host naming the
			// public site gets fixed public addresses, and anything else is treated like a local
			// host. This path changes only the in-memory addresses, not preferences.
			if (newhttpip.contains("192.168.1")) {
				ConstString.mWebAddress = "http://" + newhttpip + ":8080/appsiteClient/";
				ConstString.downalImageUrl = "http://192.168.1.199:9090/";
			} else {
				if (newhttpip.contains("www.appsite123")) {
					ConstString.mWebAddress = "http://www.appsite123.example/appsiteClient";
					ConstString.downalImageUrl = "http://www.appsite123.example:30000/";
				} else {
					ConstString.mWebAddress = "http://" + newhttpip + ":8080/appsiteClient/";
					ConstString.downalImageUrl = "http://192.168.1.199:9090/";
				}
			}
			AutoCompleteTextViewUtil.saveHistory(httpIpAET);
			CustomToast.showToast(mContext, "修改全局变量成功，httpIp为 " + newhttpip,
					Toast.LENGTH_LONG);
			break;
		case R.id.ads_btn_imIp:
			break;
		case R.id.ads_btn_ip_224:
			// The stored address, falling back to the current one, is read before it is
			// overwritten so the switch can tell whether the network changed.
			String oldHttpIp = BaseInfo.baseDataSpf.getString("httpServer2",
					ConstString.mWebAddress);
			ConstString.mWebAddress = "http://192.168.1.224:8082/appsiteClient";
			ConstString.downalImageUrl = "http://192.168.1.199:9090/";
			BaseInfo.baseDataSpf.edit()
					.putString("httpServer2", ConstString.mWebAddress)
					.commit();
			AutoCompleteTextViewUtil.saveHistory(httpIpAET);
			// Re-login is needed only when coming from a non-local server; moving between local
			// hosts keeps the session.
			if (!oldHttpIp.contains("192.168.1")) {
				reLogin();
				CustomToast.showToast(mContext, "http已切换到192.168.1.224，请重新登录",
						Toast.LENGTH_LONG);
			}
			break;
		case R.id.ads_btn_ip_68:
			String oldHttpIp1 = BaseInfo.baseDataSpf.getString("httpServer2",
					ConstString.mWebAddress);
			ConstString.mWebAddress = "http://192.168.1.68:8080/appsiteClient";
			ConstString.downalImageUrl = "http://192.168.1.199:9090/";
			BaseInfo.baseDataSpf.edit()
					.putString("httpServer2", ConstString.mWebAddress)
					.commit();
			AutoCompleteTextViewUtil.saveHistory(httpIpAET);
			if (oldHttpIp1.contains("192.168.1")) {
				CustomToast.showToast(mContext, "http已切换到192.168.1.68",
						Toast.LENGTH_LONG);
			} else {
				reLogin();
				CustomToast.showToast(mContext, "http已切换到192.168.1.68，请重新登录",
						Toast.LENGTH_LONG);
			}

			break;
		case R.id.ads_btn_ip_202:
			
			String oldhttpip3 = BaseInfo.baseDataSpf.getString("httpServer2",
					ConstString.mWebAddress);
			// When the stored address already points at this server, everything is skipped,
			// including persistence and re-login.
			if (!oldhttpip3.contains("203.0.113.186")) {
				ConstString.mWebAddress = "http://203.0.113.186:30002/appsiteClient";
				ConstString.downalImageUrl = "http://203.0.113.186:9090/";
				BaseInfo.baseDataSpf.edit()
				.putString("httpServer2", ConstString.mWebAddress)
				.commit();
				AutoCompleteTextViewUtil.saveHistory(httpIpAET);
				reLogin();
				CustomToast.showToast(mContext, "http已切换到203.0.113.186，请重新登录",
						Toast.LENGTH_LONG);
			} else {
				CustomToast.showToast(mContext, "亲你本来就连了203.0.113.186，不用切换了",
						Toast.LENGTH_LONG);
			}
			break;
		case R.id.ads_btn_ip_zhangyuan:
			
			String oldhttpip = BaseInfo.baseDataSpf.getString("httpServer2",
					ConstString.mWebAddress);
			if (!oldhttpip.contains("www.appsite123.example")) {
				ConstString.mWebAddress = "http://www.appsite123.example/appsiteClient";
				ConstString.downalImageUrl = "http://www.appsite123.example:30000/";
				BaseInfo.baseDataSpf.edit()
						.putString("httpServer2", ConstString.mWebAddress)
						.commit();
				AutoCompleteTextViewUtil.saveHistory(httpIpAET);
				reLogin();
				CustomToast.showToast(mContext, "http已切换到www.appsite123.example，请重新登录",
						Toast.LENGTH_LONG);
			} else {
				CustomToast.showToast(mContext, "亲你本来就连了www.appsite123.example，不用切换了",
						Toast.LENGTH_LONG);
			}
			break;
		case R.id.ads_btn_some:
			
			break;
			
		}
		
		// Passes the click on so the title bar back button, which is wired to this listener, still
		// finishes the screen.
		super.onClick(v);
	}
	
	/**
	 * 从登录界面进入时直接返回，否则清除登录信息，退出后回到登录界面
	 */
	private void reLogin() {
		// When opened from login, closing this screen returns there. Otherwise login data is wiped
		// and islogoff is set so the new LoginActy starts logged out, then exitApp runs before
		// LoginActy is started and this screen finishes.
		if (loginGoIn) {
			finish();
		} else {
			BaseInfo.baseInfoSpf.edit().clear().commit();
			BaseInfo.preferences.edit().putBoolean("islogoff", true).commit();
			MeldeVoApp.exitApp(mContext, true, true, false);
			startActivity(new Intent(mContext, LoginActy.class));
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
		public boolean onLongClick(View v) {
			// Returning true consumes the long press so the normal click does not also fire; views
			// other than the first button return false.
			boolean b = true;
			switch (v.getId()) {
			case R.id.ads_btn_httpIp:
				if (TextUtils.isEmpty(httpIpAET.getText())) {
					CustomToast.showToast(mContext, "httpIp不能为空");
					break;
				}
				// Refused while on a hosted server. Unlike the click path, this branch writes both
				// the web and file addresses to preferences, so they are stored rather than only
				// kept in memory.
				if (ConstString.mWebAddress.contains("www.appsite")) {
					CustomToast.showToast(mContext, "此功能只限内网能用，请先切换到鹅服务器再试！");
					break;
				} else {
					String newhttpip = httpIpAET.getText().toString().replace("http://", "")
							.replace(":8080/appsiteClient", "").replace("/", "");
					ConstString.mWebAddress = "http://" + newhttpip + ":8080/appsiteClient/";
					ConstString.downalImageUrl = "http://192.168.1.199:9090/";
					BaseInfo.baseDataSpf.edit()
							.putString("httpServer2", ConstString.mWebAddress)
							.putString("fileServer2", ConstString.downalImageUrl)
							.commit();
					AutoCompleteTextViewUtil.saveHistory(httpIpAET);
					CustomToast.showToast(mContext, "修改Spf成功，httpIp为 " + newhttpip,
							Toast.LENGTH_LONG);
					
				}
				break;

			default:
				b = false;
				break;
			}
			return b;
		}
	
}
