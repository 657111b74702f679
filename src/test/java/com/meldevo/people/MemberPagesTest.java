/*
 * Seeds one member with two timeline posts, one gathering she belongs to and two activities, one
 * ahead and one past, then signs in as a second member and walks from her profile into each of her
 * pages. The profile's counters are checked first, then the timeline list, the two activity tabs
 * and the gatherings list. Each page is opened by a click on the still-open profile and picked up
 * with next. Every list is read only after waitForRow sees the last expected row, since the pages
 * fill in after a server reply.
 */
package com.meldevo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;

import com.meldevo.R;
import com.meldevo.item.GatherItem;
import com.meldevo.server.Store;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.gathering.PreviewGroupActy;
import com.meldevo.tab.lotluck.LotLuckUserUpdateActy;
import com.meldevo.tab.lotluck.LotLuckWantedDetailActy;
import com.meldevo.tab.lotluck.LotluckUserEventActy;
import com.meldevo.tab.lotluck.LotluckUserGroupActy;

import org.json.JSONObject;
import org.junit.Test;

/** L9-L11: from a member's profile: her timeline, her gatherings, her activities (signed up / over). */
public class MemberPagesTest extends PeopleTestCase {

	@Test
	public void herTimelineGatheringsAndActivities() throws Exception {
		Store store = server.store;
		// Her saved position is 0.009 degrees of latitude north of the phone, about 1.0 km, so she
		// appears in the nearby list that profileFromNearby taps.
		String her = member("13900000081", "小芳", "2", LAT + 0.009, LNG).getString("id");
		store.insert("timeline", new JSONObject().put("member_id", her).put("content", "周末去爬山")
				.put("createTime", "2024-05-01 09:00:00").put("shortCreateTime", "05-01"));
		store.insert("timeline", new JSONObject().put("member_id", her).put("content", "新书到了")
				.put("createTime", "2024-05-02 09:00:00").put("shortCreateTime", "05-02"));
		String group = store.insert("groups", new JSONObject().put("activeName", "周末读书会").put("organizer", "东方电子"))
				.getString("id");
		// Relation "2" counts as belonging to the gathering; MyListsTest shows relation "1" being
		// left out.
		store.insert("groupMembers", new JSONObject().put("memberId", her).put("groupId", group).put("relation", "2"));
		// One activity lies in the future and the other in the past, so each activity tab below
		// should list exactly one of them.
		String hike = store.insert("activities", new JSONObject().put("activeName", "春季徒步").put("place", "佘山")
				.put("activeTime", "2030-04-01 08:00:00").put("activeEndTime", "2030-04-01 17:00:00")).getString("id");
		String party = store.insert("activities", new JSONObject().put("activeName", "新年晚会").put("place", "礼堂")
				.put("activeTime", "2020-01-01 19:00:00").put("activeEndTime", "2020-01-01 22:00:00")).getString("id");
		store.insert("activityMembers", new JSONObject().put("memberId", her).put("activeId", hike));
		store.insert("activityMembers", new JSONObject().put("memberId", her).put("activeId", party));
		member("13900000080", "阿东", "1", null, null);
		MainActy main = signIn("13900000080", "pw13900000080");

		LotLuckWantedDetailActy profile = profileFromNearby(main, "小芳");
		// The newest post's content comes first, then counters matching the two posts, the one
		// gathering and the two activities.
		assertEquals("[新书到了, 2, 1, 2]", "[" + text(profile, R.id.luck_detail_tv_dongtai_content) + ", "
				+ text(profile, R.id.luck_detail_tv_datecount) + ", " + text(profile, R.id.luck_detail_tv_groupcount) + ", "
				+ text(profile, R.id.luck_detail_tv_activitycount) + "]");

		profile.findViewById(R.id.luck_detail_ll_dongtai).performClick();
		LotLuckUserUpdateActy timeline = next(profile);
		assertEquals("她的动态", text(timeline, R.id.tb_tv_title));
		AbsListView entries = (AbsListView) timeline.findViewById(R.id.update_lv_content);
		// Waiting for the older post means both rows have loaded, and newest first puts the later
		// post at row 0.
		waitForRow(entries, "周末去爬山");
		assertTrue(rows(entries).toString(), rows(entries).get(0).contains("新书到了") && rows(entries).get(1).contains("周末去爬山"));

		profile.findViewById(R.id.luck_detail_ll_activity).performClick();
		LotluckUserEventActy activities = next(profile);
		AbsListView list = (AbsListView) activities.findViewById(R.id.event_lv_content);
		waitForRow(list, "春季徒步");
		assertEquals(1, rows(list).size());
		// The second title-bar tab switches the same list to past activities, replacing the future
		// one rather than adding to it, so the count stays 1.
		activities.findViewById(R.id.tb_tv2).performClick();
		waitForRow(list, "新年晚会");
		assertEquals(1, rows(list).size());

		profile.findViewById(R.id.luck_detail_ll_group).performClick();
		LotluckUserGroupActy groups = next(profile);
		assertEquals("她的联谊", text(groups, R.id.tb_tv_title));
		tapRow((AbsListView) groups.findViewById(R.id.group_lv_content), "周末读书会");
		PreviewGroupActy gathering = next(groups);
		// The gathering screen receives the tapped row as a serialized GatherItem, whose id must
		// be the one the store gave the inserted group.
		assertEquals(group, ((GatherItem) gathering.getIntent().getSerializableExtra("gatherItem")).getId());
	}
}
