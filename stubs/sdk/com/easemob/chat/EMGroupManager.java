// Stand-in for the EaseMob chat SDK (not served by any registry): groups of the user logged in, read
// from the in-memory server (see ChatServer).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

	private static final EMGroupManager INSTANCE = new EMGroupManager();

	/** The groups of the user logged in, as last loaded, by id. */
	private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();

	private EMGroupManager() {
	}

	public static EMGroupManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Loads the groups of the user logged in.
	 */
	public synchronized void loadAllGroups() {
		groups.clear();
		String user = EMChatManager.getInstance().getCurrentUser();
		if (user != null) {
			for (EMGroup group : ChatServer.get().groupsOf(user)) {
				groups.put(group.getGroupId(), group);
			}
		}
	}

	/**
	 * Fetches the groups the user logged in is a member of.
	 *
	 * @throws EaseMobException when nobody is logged in
	 */
	public synchronized List<EMGroup> getGroupsFromServer() throws EaseMobException {
		if (EMChatManager.getInstance().getCurrentUser() == null) {
			throw new EaseMobException("not logged in");
		}
		loadAllGroups();
		return new ArrayList<EMGroup>(groups.values());
	}

	/**
	 * A loaded group of the user logged in, or null.
	 */
	public synchronized EMGroup getGroup(String groupId) {
		return groups.get(groupId);
	}

	/**
	 * Renames a group on the server.
	 *
	 * @throws EaseMobException when there is no such group
	 */
	public void changeGroupName(String groupId, String newName) throws EaseMobException {
		EMGroup group = ChatServer.get().group(groupId);
		if (group == null) {
			throw new EaseMobException("group " + groupId + " not found");
		}
		group.setGroupName(newName);
	}

	synchronized void clear() {
		groups.clear();
	}
}
