package com.meldevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.meldevo.server.AppServer;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.user.login.LoginActy;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Base of the app's tests: a replacement server on a free port that the app is pointed at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected AppServer server;

	@Before
	public void startServer() throws Exception {
		server = new AppServer(0);
		ConstString.mWebAddress = server.webAddress();
		ConstString.downalImageUrl = server.fileAddress();
	}

	@After
	public void stopServer() {
		server.stop();
		EMChatManager.reset();
	}

	/**
	 * Registers the member on the server if it is new, then logs in on the login screen as a person
	 * would; returns the main screen the app opens.
	 */
	protected MainActy signIn(String phone, String password) throws Exception {
		if (server.store.memberByLogin(phone) == null) {
			server.store.addMember(phone, password).put("petName", "用户" + phone.substring(phone.length() - 4));
		}
		// Left set by the register flow (JoinGroupsActy); the login screen would log in with them.
		LoginActy.userName = null;
		LoginActy.passWord = null;
		LoginActy login = Robolectric.buildActivity(LoginActy.class).setup().get();
		((EditText) login.findViewById(R.id.al_at_phone)).setText(phone);
		((EditText) login.findViewById(R.id.al_actv_password)).setText(password);
		login.findViewById(R.id.al_iv_login).performClick();
		return next(login);
	}

	/** Runs the main looper while the app's request threads work, until the condition holds (30 s at most). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			Thread.sleep(20);
		}
	}

	/** Waits for the activity to start another one and starts that one, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(final Activity from) throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				started[0] = shadowOf(from).getNextStartedActivity();
				return started[0] != null;
			}
		});
		Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	/** The activity's name and the texts it shows, as a person reads them. */
	public static String screen(Activity activity) {
		StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
		texts(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0) {
				out.append(" [").append(shown).append(']');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}
}
