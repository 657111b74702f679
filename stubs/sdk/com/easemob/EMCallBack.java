// Stand-in for the EaseMob chat SDK (not served by any registry): callback of the asynchronous calls
// (login, logout, sendMessage). The in-memory stand-in calls it on the caller's thread.
package com.easemob;

/**
 * Result of a chat call. Exactly one of onSuccess / onError ends a call; onProgress may come before.
 */
public interface EMCallBack {

	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
