package com.meldevo.tab.message.controller;

import com.easemob.EMCallBack;
import com.meldevo.tab.message.db.DbOpenHelper;
import com.meldevo.tab.message.db.UserDao;
import com.meldevo.tab.message.domain.User;
import com.meldevo.tab.message.model.DemoHXSDKModel;
import com.meldevo.tab.message.model.HXSDKModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's chat SDK helper: on top of HXSDKHelper it keeps the chat contacts, in memory and in the
 * account's chat database (UserDao).
 */
public class DemoHXSDKHelper extends HXSDKHelper {

	/** The contacts by chat user name; null until set or first read. */
	private Map<String, User> contactList;

	@Override
	protected HXSDKModel createModel() {
		return new DemoHXSDKModel(appContext);
	}

	/**
	 * The contacts by chat user name. While logged in and none are held yet, they are read from the
	 * chat database. With none held and nobody logged in, an empty map that is not kept.
	 */
	public synchronized Map<String, User> getContactList() {
		if (contactList == null) {
			if (!isLogined() || appContext == null) {
				return new HashMap<String, User>();
			}
			contactList = new UserDao(appContext).getContactList();
		}
		return contactList;
	}

	/**
	 * Replaces the contacts, in memory and in the chat database.
	 */
	public synchronized void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
		if (contactList != null && appContext != null) {
			new UserDao(appContext).saveContactList(contactList.values());
		}
	}

	/**
	 * Logs out of the chat SDK, drops the contacts held in memory and closes the chat database.
	 */
	@Override
	public void logout(EMCallBack callback) {
		synchronized (this) {
			contactList = null;
		}
		DbOpenHelper.closeDB();
		super.logout(callback);
	}
}
