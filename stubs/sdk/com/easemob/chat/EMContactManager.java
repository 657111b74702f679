// Stand-in for the EaseMob chat SDK (not served by any registry): the blacklist of the user logged in,
// kept by the in-memory server (see ChatServer). Messages from a blacklisted user are not delivered.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {

	private static final EMContactManager INSTANCE = new EMContactManager();

	private EMContactManager() {
	}

	public static EMContactManager getInstance() {
		return INSTANCE;
	}

	/**
	 * A copy of the blacklist of the user logged in.
	 *
	 * @throws EaseMobException when nobody is logged in
	 */
	public List<String> getBlackListUsernamesFromServer() throws EaseMobException {
		String user = EMChatManager.getInstance().getCurrentUser();
		if (user == null) {
			throw new EaseMobException("not logged in");
		}
		ChatServer.Account account = ChatServer.get().account(user);
		synchronized (account) {
			return new ArrayList<String>(account.blackList);
		}
	}

	/**
	 * Replaces the blacklist of the user logged in (nothing happens when nobody is).
	 */
	public void saveBlackList(List<String> blackList) {
		String user = EMChatManager.getInstance().getCurrentUser();
		if (user == null) {
			return;
		}
		ChatServer.Account account = ChatServer.get().account(user);
		synchronized (account) {
			account.blackList.clear();
			if (blackList != null) {
				account.blackList.addAll(blackList);
			}
		}
	}
}
