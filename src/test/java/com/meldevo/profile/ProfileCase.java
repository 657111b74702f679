package com.meldevo.profile;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import com.meldevo.AppTestCase;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.utils.ProgressDialogUtil;

import org.junit.Before;

/** The "me" tab's tests: a member signed in on the main screen, with its tab 5 open. */
public abstract class ProfileCase extends AppTestCase {

	protected MainActy main;

	/** Each test is a fresh start of the app: nothing cached from an earlier member. */
	@Before
	public void freshApp() {
		BaseInfo.clearData();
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
}
