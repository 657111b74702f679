/*
 * Tests "找对象" on the people tab. Members are seeded so that only one meets the searcher's partner
 * wishes. The others are excluded by age, by sharing the searcher's sex value, or by a dislike
 * row. The test then opens the remaining member's profile card and checks her fields and her
 * single timeline entry.
 */
package com.meldevo.people;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.LookFriendActy;
import com.meldevo.tab.lotluck.LotLuckFragment;
import com.meldevo.tab.lotluck.LotLuckMorePersonActy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** L3-L4: "找对象" shows the members who meet the member's partner wishes; a card opens their profile card. */
public class FindMatchTest extends PeopleTestCase {

	@Test
	public void matchesOfThePartnerWishesAndTheirCard() throws Exception {
		JSONObject her = member("13900000031", "小美", "2", null, null).put("age", "25").put("loveCompanyName", "东方电子")
				.put("myTag", "旅行;读书").put("autograph", "热爱生活");
		member("13900000032", "大姐", "2", null, null).put("age", "40");
		member("13900000033", "老王", "1", null, null).put("age", "28");
		member("13900000034", "小雪", "2", null, null).put("age", "27");
		// The searcher's wished age range is "20,30". 大姐 at 40 falls outside it. 老王 at 28 is
		// inside it but has the searcher's sex value "1". 小雪 at 27 is excluded by the dislike row
		// below, which leaves only 小美 at 25.
		String me = member("13900000030", "阿东", "1", null, null).put("materequest", new JSONObject().put("age", "20,30"))
				.getString("id");
		String pic = picture();
		server.store.insert("timeline", new JSONObject().put("member_id", her.getString("id")).put("content", "去爬山")
				.put("picFileList", new JSONArray().put(new JSONObject().put("picFilePath", pic).put("sourceFilePath", pic))));
		// The dislike row links the searcher to 小雪's stored id, looked up by her login.
		server.store.insert("dislikes", new JSONObject().put("memberId", me)
				.put("disLikeMemberId", server.store.memberByLogin("13900000034").getString("id")));
		MainActy main = signIn("13900000030", "pw13900000030");

		LotLuckFragment tab = peopleTab(main);
		tab.getView().findViewById(R.id.tb_ll_addition).performClick();
		tab.getView().findViewById(R.id.lotluck_ll_sex).performClick();
		LotLuckMorePersonActy matches = next(main);
		waitForScreen(matches, "小美");
		String shown = screen(matches);
		assertTrue(shown, shown.contains("[小美] [25岁] [东方电子]"));
		assertFalse(shown, shown.contains("大姐") || shown.contains("老王") || shown.contains("小雪"));

		tap(matches.findViewById(R.id.list), "小美");
		LookFriendActy card = next(matches);
		waitForScreen(card, "热爱生活");
		shown = screen(card);
		assertTrue(shown, shown.contains("[小美]") && shown.contains("[东方电子]") && shown.contains("[旅行] [读书]"));
		ViewGroup timeline = (ViewGroup) card.findViewById(R.id.luck_detail_ll_dongtai);
		// One timeline row with one picture was stored for 小美, so the card's timeline container
		// should end up with exactly one child.
		waitFor(() -> timeline.getChildCount() == 1);
	}
}
