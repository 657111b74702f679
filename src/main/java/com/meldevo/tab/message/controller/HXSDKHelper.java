package com.meldevo.tab.message.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.meldevo.tab.message.model.HXSDKModel;

/**
 * Wraps the chat SDK for the app: starts it (onInit), keeps the chat account id and password (in
 * SharedPreferences, through the model) and logs out. The one instance is the one made last
 * (MeldeVoApp.hxSDKHelper); getInstance returns it.
 */
public abstract class HXSDKHelper {
	private static HXSDKHelper me;

	protected Context appContext;
	protected HXSDKModel hxModel;
	private String hxId;
	private String password;

	public HXSDKHelper() {
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	/**
	 * Makes the model holding the settings; called by onInit.
	 */
	protected abstract HXSDKModel createModel();

	/**
	 * Starts the chat SDK. Call once, from Application.onCreate.
	 */
	public synchronized void onInit(Context context) {
		appContext = context;
		hxModel = createModel();
		EMChat.getInstance().init(context);
	}

	public HXSDKModel getModel() {
		return hxModel;
	}

	/**
	 * The chat account in use: the one logged in to the SDK, else the one saved last.
	 */
	public String getHXId() {
		String current = EMChatManager.getInstance().getCurrentUser();
		if (current != null && !current.equals(hxId)) {
			setHXId(current);
		}
		if (hxId == null && hxModel != null) {
			hxId = hxModel.getHXId();
		}
		return hxId;
	}

	public String getPassword() {
		if (password == null && hxModel != null) {
			password = hxModel.getPwd();
		}
		return password;
	}

	public void setHXId(String hxId) {
		if (hxModel != null) {
			hxModel.saveHXId(hxId);
		}
		this.hxId = hxId;
	}

	public void setPassword(String password) {
		if (hxModel != null) {
			hxModel.savePassword(password);
		}
		this.password = password;
	}

	/**
	 * True while a user is logged in to the chat SDK.
	 */
	public boolean isLogined() {
		return EMChat.getInstance().isLoggedIn();
	}

	/**
	 * Logs out of the chat SDK and forgets the password; callback may be null.
	 */
	public void logout(final EMCallBack callback) {
		setPassword(null);
		EMChatManager.getInstance().logout(callback);
	}
}
