package com.meldevo.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import com.meldevo.AppTestCase;
import com.meldevo.MeldeVoApp;
import com.meldevo.R;
import com.meldevo.SignCalendarTab;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tabcall.SignCardActy;
import com.meldevo.view.CalendarView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assume;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** D1-D2: the sign-in calendar opened from the "me" tab, and signing in by flipping a card. */
public class SignInTest extends AppTestCase {

	private final LocalDate today = LocalDate.now();

	/** D1: this month's signed days are marked, the streak runs back from yesterday, the total counts them all. */
	@Test
	public void calendarShowsTheMonthsSignedDaysAndStreak() throws Exception {
		MainActy main = signIn("13800000901", "pass901");
		// Yesterday, the day before, a gap, four days ago (those still in this month); last month is not shown.
		Set<Integer> seeded = new TreeSet<Integer>();
		for (int back : new int[] { 1, 2, 4 }) {
			if (today.minusDays(back).getMonth() == today.getMonth()) {
				seeded.add(seed("13800000901", today.minusDays(back)).getDayOfMonth());
			}
		}
		seed("13800000901", today.minusMonths(1));
		server.store.insert("gifts", new JSONObject().put("giftCode", "rose").put("giftName", "玫瑰").put("giftPoint", "1")
				.put("giftUrl", "files/rose.png").put("description", "一朵玫瑰"));
		int streak = 0;
		while (seeded.contains(today.getDayOfMonth() - streak - 1)) {
			streak++;
		}

		SignCalendarTab calendar = openCalendar(main);

		assertEquals(seeded, signedDays(calendar));
		assertEquals("连续签到" + streak + "天", text(calendar, R.id.ascv_tv_sign_days));
		assertEquals("累计签到" + seeded.size() + "天", text(calendar, R.id.ascv_tv_sign_alldays));
		assertEquals(today.getMonthValue() + "月", text(calendar, R.id.astv_tv_sign_Month));
		// The gift catalogue is kept for the cards.
		assertEquals("玫瑰", MeldeVoApp.getInstance().getGiftList().get(0).getGiftName());
	}

	/** D2: a flipped card's reward is kept, and back on the calendar today is marked and the button done. */
	@Test
	public void flippingACardSignsInToday() throws Exception {
		SignCalendarTab calendar = openCalendar(signIn("13800000902", "pass902"));
		assertFalse(signedDays(calendar).contains(today.getDayOfMonth()));

		SignCardActy cards = flipCard(calendar, R.id.ascd_ic_sign3);

		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("签到成功，获得"));
		JSONObject reward = todaysRecord().getJSONArray("rewards").getJSONObject(0);
		String shown = text(cards.findViewById(R.id.ascd_ic_sign3), R.id.isc_tv_sign1);
		assertEquals(reward.getString("giftId").isEmpty() ? reward.getString("balance") + "\n缘分金币"
				: reward.getString("giftName"), shown);

		back(cards, calendar);
		assertTrue(signedDays(calendar).contains(today.getDayOfMonth()));
		assertFalse(calendar.findViewById(R.id.ascv_btn_sign_in).isClickable());
	}

	/** A second sign-in the same day (from a calendar opened before the first) is refused; nothing changes. */
	@Test
	public void secondSignInTheSameDayIsRefused() throws Exception {
		MainActy main = signIn("13800000903", "pass903");
		SignCalendarTab stale = openCalendar(main);
		back(flipCard(openCalendar(main), R.id.ascd_ic_sign1), null);

		SignCardActy cards = flipCard(stale, R.id.ascd_ic_sign2);

		assertEquals("今天已经签到过了，明天再来吧", ShadowToast.getTextOfLatestToast());
		assertEquals(1, todaysRecord().getJSONArray("rewards").length());
		back(cards, stale);
		assertFalse(signedDays(stale).contains(today.getDayOfMonth()));
	}

	/** After six days signed once, today may be signed twice: the calendar offers "再签一次", the server keeps both. */
	@Test
	public void seventhDayOfAStreakSignsTwice() throws Exception {
		Assume.assumeTrue("the six days before today must be in this month", today.getDayOfMonth() >= 7);
		MainActy main = signIn("13800000904", "pass904");
		for (int back = 1; back <= 6; back++) {
			seed("13800000904", today.minusDays(back));
		}
		SignCalendarTab calendar = openCalendar(main);

		back(flipCard(calendar, R.id.ascd_ic_sign1), calendar);
		assertEquals("再签一次", text(calendar, R.id.ascv_btn_sign_in));
		back(flipCard(calendar, R.id.ascd_ic_sign8), calendar);

		assertEquals(2, todaysRecord().getInt("times"));
		assertEquals(2, todaysRecord().getJSONArray("rewards").length());
		assertTrue(signedDays(calendar).contains(today.getDayOfMonth()));
		assertFalse(calendar.findViewById(R.id.ascv_btn_sign_in).isClickable());
	}

	/** After a failed load, a tap loads the month again and the next tap signs; the labels count today. */
	@Test
	public void signsAfterAFailedLoadAndCountsToday() throws Exception {
		MainActy main = signIn("13800000905", "pass905");
		String token = BaseInfo.mUserToken;
		BaseInfo.mUserToken = "expired";
		SignCalendarTab calendar = openCalendar(main);
		BaseInfo.mUserToken = token;
		calendar.findViewById(R.id.ascv_btn_sign_in).performClick();
		waitForAnswer();

		back(flipCard(calendar, R.id.ascd_ic_sign1), calendar);

		assertEquals("连续签到1天", text(calendar, R.id.ascv_tv_sign_days));
		assertEquals("累计签到1天", text(calendar, R.id.ascv_tv_sign_alldays));
	}

	// ---------------------------------------------------------------------------------------------

	/** Opens the "me" tab and taps its sign-in image; waits for the month's records. */
	private SignCalendarTab openCalendar(MainActy main) throws Exception {
		main.findViewById(R.id.tab_rb_5).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.uf_iv_wolaiqiandao).performClick();
		SignCalendarTab calendar = next(main);
		waitForAnswer();
		return calendar;
	}

	/** Taps the sign button, flips one card and waits for the server's answer. */
	private static SignCardActy flipCard(SignCalendarTab calendar, int card) throws Exception {
		calendar.findViewById(R.id.ascv_btn_sign_in).performClick();
		SignCardActy cards = next(calendar);
		ShadowToast.reset();
		cards.findViewById(card).performClick();
		// Two half turns of 500 ms, then the request.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return cards;
	}

	/** Leaves the card screen with its title bar's back and hands its result to the calendar. */
	private static void back(SignCardActy cards, SignCalendarTab calendar) {
		cards.findViewById(R.id.tb_ibtn_back).performClick();
		if (calendar != null) {
			returnResult(cards, calendar);
		}
	}

	/** A sign-in of the member on the day, as the server keeps it. */
	private LocalDate seed(String phone, LocalDate day) throws Exception {
		server.store.insert("signRecords", new JSONObject().put("memberId", server.store.memberByLogin(phone).getString("id"))
				.put("date", day.toString()).put("times", 1).put("rewards", new JSONArray()));
		return day;
	}

	/** The server's record of today's sign-in (each test has one member). */
	private JSONObject todaysRecord() {
		for (JSONObject row : server.store.table("signRecords").values()) {
			if (today.toString().equals(row.optString("date"))) {
				return row;
			}
		}
		throw new AssertionError("no sign-in today");
	}

	/** The days the calendar draws as signed: the numbers drawn on a filled circle. */
	private static Set<Integer> signedDays(SignCalendarTab screen) {
		final List<float[]> filled = new ArrayList<float[]>();
		final Set<Integer> days = new TreeSet<Integer>();
		CalendarView calendar = (CalendarView) screen.findViewById(R.id.ascv_cv_signCalendar);
		Canvas canvas = new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(),
				Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				if (paint.getStyle() == Paint.Style.FILL) {
					filled.add(new float[] { cx, cy, radius });
				}
			}

			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				for (float[] circle : filled) {
					if (circle[0] == x && Math.abs(circle[1] - y) < circle[2]) {
						days.add(Integer.parseInt(text));
					}
				}
			}
		};
		calendar.draw(canvas);
		return days;
	}
}
