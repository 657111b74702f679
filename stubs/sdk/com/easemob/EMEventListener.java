// Stand-in for the EaseMob chat SDK (not served by any registry): listener for chat events, registered
// with EMChatManager.registerEventListener.
package com.easemob;

public interface EMEventListener {

	/**
	 * Called once per event of a kind the listener was registered for.
	 */
	void onEvent(EMNotifierEvent event);
}
