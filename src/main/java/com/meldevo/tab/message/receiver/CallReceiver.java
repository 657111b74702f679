/*
 * Handles an incoming-call broadcast: it returns at once unless the helper reports a logged-in
 * session, and otherwise writes a debug log entry.
 */
package com.meldevo.tab.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.util.EMLog;
import com.meldevo.tab.message.controller.DemoHXSDKHelper;

public class CallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The login check comes first so nothing is read or logged without a session.
		if (!DemoHXSDKHelper.getInstance().isLogined()) {
			return;
		}
		
		// 拨打方username
		intent.getStringExtra("from");
		// call type
		intent.getStringExtra("type");
		EMLog.d("CallReceiver", "app received a incoming call");
	}

}
