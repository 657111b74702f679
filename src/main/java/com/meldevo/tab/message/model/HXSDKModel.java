package com.meldevo.tab.message.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Settings of the chat SDK wrapper kept in the app's default SharedPreferences: the chat account
 * (id and password). Subclasses add the app's own chat settings.
 */
public abstract class HXSDKModel {
	private static final String PREF_HX_ID = "hx_id";
	private static final String PREF_PWD = "hx_pwd";

	protected Context context;

	public HXSDKModel(Context context) {
		this.context = context;
	}

	protected SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean saveHXId(String hxId) {
		return getPreferences().edit().putString(PREF_HX_ID, hxId).commit();
	}

	public String getHXId() {
		return getPreferences().getString(PREF_HX_ID, null);
	}

	public boolean savePassword(String pwd) {
		return getPreferences().edit().putString(PREF_PWD, pwd).commit();
	}

	public String getPwd() {
		return getPreferences().getString(PREF_PWD, null);
	}
}
