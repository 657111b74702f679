// Stand-in for the EaseMob chat SDK (not served by any registry): the SDK's entry object.
package com.easemob.chat;

import android.content.Context;

public class EMChat {

	private static final EMChat INSTANCE = new EMChat();

	private boolean autoLogin = true;

	private EMChat() {
	}

	public static EMChat getInstance() {
		return INSTANCE;
	}

	/**
	 * Called once by the app at start-up. The in-memory server (see ChatServer) needs no set-up, so
	 * the context is not kept.
	 */
	public void init(Context context) {
	}

	/**
	 * Whether the last user is logged in again at start-up. The in-memory server starts empty with
	 * every process, so there is nobody to log in again and the flag is only kept.
	 */
	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	/**
	 * True while a user is logged in.
	 */
	public boolean isLoggedIn() {
		return EMChatManager.getInstance().getCurrentUser() != null;
	}
}
