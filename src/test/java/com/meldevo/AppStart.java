package com.meldevo;

import com.meldevo.server.AppServer;
import com.meldevo.tab.user.login.IntroductionActy;
import com.meldevo.tab.user.login.LogoActy;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.app.Activity;
import android.support.v4.view.ViewPager;

/**
 * Starts the app here with Robolectric as its host (see README): the replacement server on port 8080,
 * then the launcher activity and the app's own flow, printing each screen that shows.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppStart extends AppTestCase {

	@Override
	public void startServer() throws Exception {
		server = new AppServer(8080);
		ConstString.mWebAddress = server.webAddress();
		ConstString.downalImageUrl = server.fileAddress();
		System.out.println("replacement server on " + server.webAddress());
	}

	@Test
	public void start() throws Exception {
		Activity screen = Robolectric.buildActivity(LogoActy.class).setup().get();
		System.out.println(screen(screen));
		screen = next(screen);
		System.out.println(screen(screen));
		if (screen instanceof IntroductionActy) {
			// The first-run screen ends when the person swipes to its last page and taps start.
			((ViewPager) screen.findViewById(R.id.vPager)).setCurrentItem(2);
			System.out.println(screen(screen));
			screen.findViewById(R.id.start_login).performClick();
			screen = next(screen);
			System.out.println(screen(screen));
		}
	}
}
