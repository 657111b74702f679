package com.meldevo.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.meldevo.AppTestCase;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.utils.ProgressDialogUtil;

import org.json.JSONObject;
import org.junit.Before;

/** The "me" tab's tests: a member signed in on the main screen, with its tab 5 open. */
public abstract class ProfileCase extends AppTestCase {

	protected MainActy main;

	/** Each test is a fresh start of the app: nothing cached from an earlier member. */
	@Before
	public void freshApp() {
		BaseInfo.clearData();
	}

	/** The member as the server holds it. */
	protected JSONObject member(String phone) {
		return server.store.memberByLogin(phone);
	}

	/** Registers the member (with the given profile fields) if new. */
	protected JSONObject seed(String phone, String password, String... fields) throws Exception {
		JSONObject member = server.store.addMember(phone, password).put("petName", "用户" + phone.substring(7));
		for (int i = 0; i < fields.length; i += 2) {
			member.put(fields[i], fields[i + 1]);
		}
		return member;
	}

	/** Signs in and opens the "me" tab; waits until it shows the profile the server sent. */
	protected View openMe(String phone, String password) throws Exception {
		main = signIn(phone, password);
		((RadioButton) main.findViewById(R.id.tab_rb_5)).performClick();
		waitFor(() -> !MainActy.isUserLoad && !ProgressDialogUtil.isShowing());
		return main.findViewById(R.id.userinfo_root);
	}

	/** Taps a view of the "me" tab and starts the screen it opens. */
	protected <T extends Activity> T tap(int id) throws Exception {
		main.findViewById(id).performClick();
		return next(main);
	}

	/** Hands a finished screen's result back to the one that opened it, as the system would. */
	protected static void result(Activity opener, Activity finished) {
		Intent started = finished.getIntent();
		shadowOf(opener).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	/** Waits until the request the screen sent has been answered. */
	protected static void settle() throws Exception {
		waitFor(() -> !ProgressDialogUtil.isShowing());
	}
}
