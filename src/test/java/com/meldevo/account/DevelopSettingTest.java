package com.meldevo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.server.AppServer;
import com.meldevo.tab.baseacty.DevelopSettingActy;
import com.meldevo.tab.user.login.LoginActy;
import com.meldevo.tab.user.register.RegisterActy;

import org.junit.Test;

import java.net.BindException;

/** A11: the developer screen points the app at another server. */
public class DevelopSettingTest extends AccountCase {

	/** Typing 127.0.0.1 sends the next request (a register SMS code) to port 8080 of this machine. */
	@Test
	public void pointTheAppAtThisMachine() throws Exception {
		final AppServer local = serverOn8080();
		ConstString.mDebug = true;
		try {
			LoginActy login = openLogin();
			click(login, R.id.al_change_net);
			DevelopSettingActy develop = next(login);
			type(develop, R.id.ads_atv_httpIp, "127.0.0.1");
			click(develop, R.id.ads_btn_httpIp);
			assertEquals("修改全局变量成功，httpIp为 127.0.0.1", toast());
			assertEquals("http://127.0.0.1:8080/appsiteClient/", ConstString.mWebAddress);

			click(login, R.id.al_btn_register);
			RegisterActy register = next(login);
			type(register, R.id.ar_et_phone, "13612345678");
			click(register, R.id.ar_btn_code);
			waitFor(() -> local.store.smsCodes.containsKey("13612345678"));
			assertFalse(server.store.smsCodes.containsKey("13612345678"));
		} finally {
			ConstString.mDebug = false;
			local.stop();
		}
	}

	/** Port 8080 may be held for a moment by another run of the app's server. */
	private static AppServer serverOn8080() throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			try {
				return new AppServer(8080);
			} catch (BindException e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
				Thread.sleep(500);
			}
		}
	}
}
