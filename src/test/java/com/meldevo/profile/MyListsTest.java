/*
 * Exercises the "me" tab's list screens, my posts, gatherings, activities and gifts, plus two
 * screens that need no server data. Each test seeds rows straight into the server store, signs in
 * through openMe and opens a screen with tap. Lists are read through the rows helper, which waits
 * for the request to be answered and the adapter to reach a count. A result from a finished screen
 * is handed back by hand with receiveResult, and server-side effects are checked in the store's
 * tables.
 */
package com.meldevo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.tab.gathering.ActivieDetailActy;
import com.meldevo.tab.gathering.PreviewGroupActy;
import com.meldevo.tab.userinfo.DailyTasksActy;
import com.meldevo.tab.userinfo.UserAcountBindActy;
import com.meldevo.tab.userinfo.UserEventActy;
import com.meldevo.tab.userinfo.UserGiftActy;
import com.meldevo.tab.userinfo.UserGroupActy;
import com.meldevo.tab.userinfo.UserPhoneNumberEnsureActy;
import com.meldevo.tab.userinfo.UserPointActy;
import com.meldevo.tab.userinfo.UserUpdateActy;
import com.meldevo.tab.whathappen.CirclesCommentActy;
import com.meldevo.tab.whathappen.WriteActiveActy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** B8-B12: my posts, gatherings, activities and gifts, and the screens that send no request. */
public class MyListsTest extends ProfileCase {

	/** B8: my posts newest first; like one, open its comments, delete one, and write a new one. */
	@Test
	public void myPostsLikeCommentDeleteAndWrite() throws Exception {
		JSONObject me = seed("13900000401", "pass401");
		// Both posts carry the same createTime, so the order checked below does not come from the
		// time field.
		post(me, "第一条");
		post(me, "第二条");
		openMe("13900000401", "pass401");
		UserUpdateActy posts = tap(R.id.uf_ll_mydynamic);
		ItemAdapter rows = rows(posts, R.id.update_lv_content, 2);
		ListView list = (ListView) posts.findViewById(R.id.update_lv_content);
		// The later post comes first: its bracketed text appears earlier in the screen dump.
		assertTrue(screen(posts), screen(posts).indexOf("[第二条]") < screen(posts).indexOf("[第一条]"));

		// Row 0 is the later post; liking it sets its count to 1 and stores one praise.
		row(list, 0).findViewById(R.id.update_ll_zan).performClick();
		waitForAnswer();
		assertEquals("1", text(row(list, 0), R.id.update_zan_num));
		assertEquals(1, server.store.table("timelinePraises").size());
		row(list, 0).findViewById(R.id.update_ll_comment).performClick();
		assertTrue(next(posts) instanceof CirclesCommentActy);

		// Row 1 is the earlier post; deleting it needs OK in the confirmation dialog, after which
		// both the list and the timeline table shrink to one.
		row(list, 1).findViewById(R.id.update_del).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		waitFor(() -> rows.getCount() == 1 && server.store.table("timeline").size() == 1);
		assertEquals("第二条", server.store.table("timeline").values().iterator().next().getString("content"));

		posts.findViewById(R.id.tb_ibtn_addition).performClick();
		WriteActiveActy write = next(posts);
		((EditText) write.findViewById(R.id.awa_et_content)).setText("第三条");
		// The right title-bar button sends the new post and finishes the writing screen.
		write.findViewById(R.id.tb_btn_right).performClick();
		waitFor(write::isFinishing);
		// Robolectric does not pass a finished activity's result back on its own, so the posts
		// screen is handed it here, matched on the intent that started the writer; the list then
		// reloads with two rows.
		shadowOf(posts).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), null);
		waitFor(() -> rows.getCount() == 2 && screen(posts).contains("[第三条]"));
	}

	/** B9: the gatherings I am in (not those I only asked to join); a row opens the gathering. */
	@Test
	public void myGatherings() throws Exception {
		String me = seed("13900000402", "pass402").getString("id");
		// Relation "2" is a member and "1" only a request, so just one gathering is counted and
		// listed.
		for (String[] group : new String[][] { { "周末徒步团", "2" }, { "读书会", "1" } }) {
			String id = server.store.insert("groups", new JSONObject().put("activeName", group[0])
					.put("description", "每周一次").put("organizer", "星河科技")).getString("id");
			server.store.insert("groupMembers", new JSONObject().put("memberId", me).put("groupId", id).put("relation", group[1]));
		}
		openMe("13900000402", "pass402");
		assertEquals("1", text(main, R.id.uf_tv_groupNum));
		UserGroupActy groups = tap(R.id.uf_ll_mygroup);
		rows(groups, R.id.group_lv_content, 1);
		assertTrue(screen(groups), screen(groups).contains("[周末徒步团]"));
		assertTrue(screen(groups), !screen(groups).contains("读书会"));

		((ListView) groups.findViewById(R.id.group_lv_content)).performItemClick(null, 1, 1);
		assertTrue(next(groups) instanceof PreviewGroupActy);
	}

	/** B10: the activities I signed up for, coming ones first tab and past ones on the other; a row opens it. */
	@Test
	public void myActivities() throws Exception {
		String me = seed("13900000403", "pass403").getString("id");
		// One activity far in the future and one long past, so each tab holds exactly one.
		activity(me, "春季联谊会", "2099-04-01 14:00:00", "2099-04-01 18:00:00");
		activity(me, "元旦晚会", "2015-01-01 19:00:00", "2015-01-01 22:00:00");
		openMe("13900000403", "pass403");
		UserEventActy events = tap(R.id.uf_ll_myactivities);
		rows(events, R.id.event_lv_content, 1);
		assertTrue(screen(events), screen(events).contains("[春季联谊会]") && !screen(events).contains("元旦晚会"));

		// The second tab lists past activities and replaces the rows, which is why the future one
		// must be gone.
		events.findViewById(R.id.tb_tv2).performClick();
		waitForAnswer();
		waitFor(() -> screen(events).contains("[元旦晚会]") && !screen(events).contains("春季联谊会"));
		((ListView) events.findViewById(R.id.event_lv_content)).performItemClick(null, 1, 1);
		assertTrue(next(events) instanceof ActivieDetailActy);
	}

	/** B11: the gifts I received, with who gave them. */
	@Test
	public void myGifts() throws Exception {
		String me = seed("13900000404", "pass404").getString("id");
		String giver = seed("13900000405", "pass405").getString("id");
		// The record names the giver by id and nickname and the gift through giftVo; the row shows
		// nickname, time and gift name.
		server.store.insert("giftRecords", new JSONObject().put("createTime", "2015-06-01 09:00:00")
				.put("gift_member_id", giver).put("gift_member_petName", "用户0405").put("my_member_id", me)
				.put("productName", "玫瑰").put("giftVo", new JSONObject().put("giftName", "玫瑰").put("giftUrl", "")));
		openMe("13900000404", "pass404");
		assertEquals("1", text(main, R.id.uf_tv_giftNum));
		UserGiftActy gifts = tap(R.id.uf_ll_mygift);
		rows(gifts, R.id.gift_lv_content, 1);
		assertTrue(screen(gifts), screen(gifts).contains("[用户0405] [2015-06-01 09:00:00] [玫瑰]"));
	}

	/** B12: account binding shows its bound accounts and leads to changing the phone; daily tasks lead to the points. */
	@Test
	public void screensThatSendNoRequest() throws Exception {
		seed("13900000406", "pass406");
		openMe("13900000406", "pass406");
		UserAcountBindActy bind = tap(R.id.uf_ll_accountbind);
		// The bind screen shows its phone row without any request.
		assertTrue(screen(bind), screen(bind).contains("[手机号] [13800000000]"));
		bind.findViewById(R.id.ab_tv_phonebind).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.abdl_tv_change).performClick();
		UserPhoneNumberEnsureActy ensure = next(bind);
		assertTrue(screen(ensure), screen(ensure).contains("[获取验证码]"));

		// Nothing in the app opens the daily tasks (FragmentUserInfo never binds its row).
		DailyTasksActy tasks = Robolectric.buildActivity(DailyTasksActy.class).setup().get();
		// The title-bar button leads from daily tasks to the points screen.
		tasks.findViewById(R.id.tb_ibtn_addition).performClick();
		UserPointActy points = next(tasks);
		// Ten point rows are there although no server data was seeded for them.
		assertEquals(10, ((ListView) points.findViewById(R.id.up_lv_pointdetial)).getAdapter().getCount());
		assertTrue(screen(points), screen(points).contains("[每日任务-任务1]"));
	}

	/**
	 * Stores a timeline post with zero comments and praises and no pictures, carrying the author's
	 * id and nickname as the list shows them.
	 */
	private JSONObject post(JSONObject author, String content) throws Exception {
		return server.store.insert("timeline", new JSONObject().put("member_id", author.getString("id"))
				.put("petName", author.getString("petName")).put("content", content)
				.put("createTime", "2015-05-01 10:00:00").put("commentCount", 0).put("praiseNumber", 0).put("data", "")
				.put("picFileList", new org.json.JSONArray()));
	}

	/**
	 * Stores an activity and signs the member up to it with an activityMembers row.
	 */
	private void activity(String member, String name, String start, String end) throws Exception {
		String id = server.store.insert("activities", new JSONObject().put("activeName", name).put("activeType", "1")
				.put("activeTime", start).put("activeEndTime", end).put("place", "北京").put("organizer", "星河科技")).getString("id");
		server.store.insert("activityMembers", new JSONObject().put("memberId", member).put("activeId", id));
	}

	/** The list's rows once the screen's request is answered (at least the count given). */
	private static ItemAdapter rows(android.app.Activity screen, int list, int count) throws Exception {
		// The answer is awaited first so the adapter read next is the one this screen's request
		// filled; its count must then reach at least the given number.
		waitForAnswer();
		ItemAdapter rows = adapter((ListView) screen.findViewById(list));
		waitFor(() -> rows.getCount() >= count);
		return rows;
	}
}
