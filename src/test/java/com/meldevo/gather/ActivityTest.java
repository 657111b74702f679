/*
 * Tests the activity pages of the gatherings tab, each signed in as its own member with a distinct
 * phone number. Each test seeds activities and sign-ups through the GatherCase helpers, then reads
 * what the screens show and the rows in server.store. A page is opened in one of two ways: by
 * tapping a row of the tab's list, which activities() finds, or directly with activityPage().
 * Whether the member signed up, and whether the activity is over, changes the detail button from
 * 报名 to 评价 to 已评价.
 */
package com.meldevo.gather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.gathering.ActivieDetailActy;
import com.meldevo.tab.gathering.CheckMoreActiveDetailActy;
import com.meldevo.tab.gathering.EvaluateActiveActy;
import com.meldevo.tab.gathering.GatheringFragment;
import com.meldevo.tab.gathering.ThanksForEvaluateActy;
import com.meldevo.tab.lotluck.LotLuckWantedDetailActy;
import com.meldevo.tab.message.activity.BaiduMapActivity;

import greendroid.widgetww.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G11-G13: activities from the gatherings tab, as a signed-in member. */
public class ActivityTest extends GatherCase {

	/** G11: an open activity shows who signed up (their pages need a sign-up); signing up adds one. */
	@Test
	public void viewsAnActivityAndSignsUp() throws Exception {
		MainActy main = signInAs("13800000511", "小王");
		// Ends in three days, so the activity is still open; with no company its organizer is
		// empty.
		JSONObject walk = activity("周末徒步", 3, null);
		// One member with sex "2" is signed up beforehand, so the female count reads 1 and the
		// list has one row.
		signUp(memberWithPicture("13800000521", "小李", "2"), walk);
		ListView list = activities(main, false);
		tapRow(list, 0);
		ActivieDetailActy detail = next(main);
		ListView members = (ListView) detail.findViewById(R.id.add_lv_active_member);
		waitForRows(members, 1);
		assertEquals("周末徒步", text(detail, R.id.aad_tv_active_title));
		assertEquals("玄武湖公园", text(detail, R.id.aad_tv_date_location));
		assertEquals("1", text(detail, R.id.aad_tv_female));
		assertEquals("小李", text(row(members, 0), R.id.im_tv_name));

		tapRow(members, 0);
		assertEquals("你需要报名活动，才能查看哦~", dialogText());
		// Cancel closes the dialog, leaving the page as it was for the sign-up below.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

		assertEquals("报名\n活动", text(detail, R.id.aad_btn_evaluat));
		detail.findViewById(R.id.aad_btn_evaluat).performClick();
		// Signing up adds the signed-in member as a second row, hides the button and leaves two
		// activityMembers rows in the store.
		waitForRows(members, 2);
		assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
		assertEquals("小王", text(row(members, 1), R.id.im_tv_name));
		assertEquals(View.GONE, detail.findViewById(R.id.aad_btn_evaluat).getVisibility());
		assertEquals(2, server.store.table("activityMembers").size());
	}

	/** G11: once signed up on the activity's page, a member's row opens that member's page. */
	@Test
	public void opensAMembersPageOnceSignedUp() throws Exception {
		signInAs("13800000516", "小王");
		JSONObject walk = activity("周末徒步", 3, null);
		signUp(memberWithPicture("13800000526", "小李", "2"), walk);
		ActivieDetailActy detail = activityPage(walk, false);
		ListView members = (ListView) detail.findViewById(R.id.add_lv_active_member);
		// The member signs up first; only then does tapping a row open that member's page.
		detail.findViewById(R.id.aad_btn_evaluat).performClick();
		waitForRows(members, 2);
		tapRow(members, 0);
		LotLuckWantedDetailActy page = next(detail);
		assertEquals(me("13800000526").getString("id"), page.getIntent().getStringExtra("id"));
	}

	/** G11: the activity's page lists who signed up 15 a page; load-more brings the rest. */
	@Test
	public void loadsMoreSignUps() throws Exception {
		signInAs("13800000517", "小王");
		JSONObject walk = activity("周末徒步", 3, null);
		// i runs 10 to 25, giving 16 members with phones 13800001710 to 13800001725, one more than
		// the first page of 15.
		for (int i = 10; i < 26; i++) {
			signUp(member("138000017" + i, "同事" + i, "1"), walk);
		}
		ListView members = (ListView) activityPage(walk, false).findViewById(R.id.add_lv_active_member);
		assertEquals(15, adapter(members).getCount());
		((PullToRefreshListView) members).onMore();
		waitForRows(members, 16);
	}

	/** G12: the top of an activity opens its full details; the place opens the map at its coordinates. */
	@Test
	public void readsAnActivitysFullDetailsAndMap() throws Exception {
		signInAs("13800000512", "小王");
		// Passing a company makes its name the organizer that the full details show.
		JSONObject walk = activity("周末徒步", 3, company("南京某研究所"));
		ActivieDetailActy detail = activityPage(walk, false);

		detail.findViewById(R.id.aad_rl_top).performClick();
		CheckMoreActiveDetailActy more = next(detail);
		waitFor(() -> "南京某研究所".equals(text(more, R.id.aamd_tv_orgniazer)));
		assertEquals("玄武湖公园", text(more, R.id.aamd_tv_location));
		assertEquals("50元/人", text(more, R.id.aamd_tv_spend));
		assertEquals("周末徒步的介绍", text(more, R.id.aamd_tv_introduction));
		assertTrue(text(more, R.id.aamd_tv_time).contains("~"));

		more.findViewById(R.id.aamd_tv_location).performClick();
		BaiduMapActivity map = next(more);
		// The map view shows the coordinates the activity was seeded with.
		assertEquals("纬度：32.07\n经度：118.79", text(map, R.id.bmapView));
		assertEquals(View.GONE, map.findViewById(R.id.title_bar).getVisibility());
	}

	/** G13: a signed-up activity that is over is rated; no stars is refused; afterwards it shows as rated. */
	@Test
	public void ratesAnActivityThatIsOver() throws Exception {
		MainActy main = signInAs("13800000513", "小王");
		// -3 ends the activity three days ago; by activity() it started four days ago.
		JSONObject past = activity("上周的徒步", -3, null);
		// The signed-in member itself is signed up, so the page offers a rating.
		signUp(me("13800000513"), past);
		ListView list = activities(main, true);
		tapRow(list, 0);
		ActivieDetailActy detail = next(main);
		waitForRows((ListView) detail.findViewById(R.id.add_lv_active_member), 1);
		assertEquals("活动已结束", text(detail, R.id.aad_tv_date_time));
		assertEquals("评价\n活动", text(detail, R.id.aad_btn_evaluat));

		detail.findViewById(R.id.aad_btn_evaluat).performClick();
		EvaluateActiveActy evaluate = next(detail);
		evaluate.findViewById(R.id.aea_tv_evalute).performClick();
		assertEquals("请至少给一星哦~", ShadowToast.getTextOfLatestToast());
		// The refused rating writes no activityComments row.
		assertTrue(server.store.table("activityComments").isEmpty());

		((RatingBar) evaluate.findViewById(R.id.aea_rb_evaluate)).setRating(4);
		((EditText) evaluate.findViewById(R.id.aea_et_saysome)).setText("路线很好");
		evaluate.findViewById(R.id.aea_tv_evalute).performClick();
		ThanksForEvaluateActy thanks = next(evaluate);
		assertEquals("评价成功~", ShadowToast.getTextOfLatestToast());
		assertEquals("小王，感谢您的评价！", text(thanks, R.id.aet_tv_thank));
		JSONObject rating = server.store.table("activityComments").values().iterator().next();
		assertEquals("4", rating.getString("commentLevel"));
		assertEquals("路线很好", rating.getString("commentContent"));

		thanks.findViewById(R.id.aet_tv_back).performClick();
		assertTrue(thanks.isFinishing());
		// Going back from the thanks screen finishes both it and the rating screen.
		assertTrue(evaluate.isFinishing());
		// Opened again as signed up, the page now shows the activity as already rated.
		ActivieDetailActy again = activityPage(past, true);
		assertEquals("您已\n评价", text(again, R.id.aad_btn_evaluat));
	}

	/** The activities list of the gatherings tab: signed-up ones or the others. */
	private static ListView activities(MainActy main, boolean signedUp) throws Exception {
		GatheringFragment tab = gatherings(main);
		// Taps the radio group, then waits for the server's answer before reading the list.
		tab.getView().findViewById(R.id.trm_radio_group).performClick();
		waitForAnswer();
		if (!signedUp) {
			// For activities not signed up to it also taps fg_tv_orderbyunit; otherwise the list
			// left by the radio group tap is used.
			tab.getView().findViewById(R.id.fg_tv_orderbyunit).performClick();
		}
		ListView list = (ListView) tab.getView().findViewById(R.id.fg_lv_acty);
		// Waits for a first row, so callers can tap row 0 at once.
		waitForRows(list, 1);
		return list;
	}
}
