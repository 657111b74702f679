package com.meldevo.tab.message.model;

import android.content.Context;

/**
 * The app's chat settings, on top of the chat account kept by HXSDKModel.
 */
public class DemoHXSDKModel extends HXSDKModel {
	private static final String PREF_MSG_NOTIFICATION = "shared_key_setting_notification";

	public DemoHXSDKModel(Context context) {
		super(context);
	}

	/**
	 * Whether new chat messages are notified (the "do not disturb" switch of UserSetupActy).
	 */
	public void setSettingMsgNotification(boolean paramBoolean) {
		getPreferences().edit().putBoolean(PREF_MSG_NOTIFICATION, paramBoolean).commit();
	}

	public boolean getSettingMsgNotification() {
		return getPreferences().getBoolean(PREF_MSG_NOTIFICATION, true);
	}
}
