/*
 * Checks the splash screen's start flow. The first start fetches the welcome image, shows the
 * introduction pager and reaches login, and that clears the first-run flag. Later starts go
 * straight to login. Pressing back on the splash screen opens nothing.
 */
package com.meldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.meldevo.info.login.SharedPreferenceData;
import com.meldevo.tab.user.login.IntroductionActy;
import com.meldevo.tab.user.login.LoginActy;
import com.meldevo.tab.user.login.LogoActy;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class StartTest extends AppTestCase {

	@Test
	public void firstRunShowsIntroductionThenLogin() throws Exception {
		final LogoActy logo = Robolectric.buildActivity(LogoActy.class).setup().get();
		// The welcome image the server names is fetched and kept for later starts.
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The poll succeeds once the splash screen has stored the welcome image address in
				// shared preferences.
				return !TextUtils.isEmpty(SharedPreferenceData.getLogoPicAdress(logo));
			}
		});
		IntroductionActy intro = next(logo);
		((ViewPager) intro.findViewById(R.id.vPager)).setCurrentItem(2);
		intro.findViewById(R.id.start_login).performClick();
		assertTrue(next(intro) instanceof LoginActy);
		// This flag, cleared by the click above, is what sends the next start directly to login.
		assertFalse(SharedPreferenceData.getIsFirstIn(intro));

		// Later starts go straight to the login screen.
		LogoActy again = Robolectric.buildActivity(LogoActy.class).setup().get();
		assertEquals(LoginActy.class, next(again).getClass());
	}

	@Test
	public void backOnTheSplashScreenLeavesTheApp() throws Exception {
		LogoActy logo = Robolectric.buildActivity(LogoActy.class).setup().get();
		logo.onBackPressed();
		// The welcome answer and the two seconds after it pass: no screen opens.
		long end = System.currentTimeMillis() + 6000;
		// Wall-clock wait, because the welcome request runs on a real background thread.
		waitFor(() -> System.currentTimeMillis() > end);
		assertNull(shadowOf(logo).getNextStartedActivity());
	}
}
