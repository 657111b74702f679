/*
 * Covers profiles that open differently from the nearby list: a company admin's card, a cadre's
 * profile on its own screen, and a member who has blacklisted the viewer. The extra fields are put
 * on the member objects after creation and show up on those screens. Follows are checked both on
 * screen and as rows in the server's focus table.
 */
package com.meldevo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.LotLuckWantedDetailActy;
import com.meldevo.tab.lotluck.ReportUserInfoActy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** L6 (a company admin's card, a member who blocked me) and L13 (a youth-league cadre's profile). */
public class OtherProfilesTest extends PeopleTestCase {

	@Test
	public void adminCardAndCadreProfile() throws Exception {
		// Setting loveCompanyAdmin to "1" gets the admin card, which shows the admin heading, the
		// main-admin badge, the real name and the department.
		String admin = member("13900000061", "李主任", "1", LAT + 0.009, LNG).put("loveCompanyAdmin", "1")
				.put("userName", "李明").put("department", "人事部").getString("id");
		// Type "1" makes the nearby row open ReportUserInfoActy instead of the usual profile
		// screen, which is why profileFromNearby is generic in its return type.
		String cadre = member("13900000062", "张书记", "1", LAT + 0.018, LNG).put("type", "1").put("fullName", "张建国")
				.put("youthName", "市团委").put("originalPosition", "科长").put("reportPosition", "副书记")
				.put("reportAddress", "浦东新区").getString("id");
		server.store.insert("groupMembers", new JSONObject().put("memberId", cadre).put("groupId", "1").put("relation", "2"));
		String me = member("13900000060", "阿东", "1", null, null).getString("id");
		MainActy main = signIn("13900000060", "pw13900000060");

		LotLuckWantedDetailActy card = profileFromNearby(main, "李主任");
		String shown = screen(card);
		assertTrue(shown, shown.contains("[管理员个人资料]") && shown.contains("[主管理员]") && shown.contains("[李明]")
				&& shown.contains("[人事部]"));
		// On the admin card the follow button is unit_mi_tv_cancel; its text turns to the followed
		// label and one focus row links me to the admin.
		tapForToast(card.findViewById(R.id.unit_mi_tv_cancel), "关注成功");
		assertEquals("已关注", text(card, R.id.unit_mi_tv_cancel));
		assertEquals(1, count("focus", "memberId", me, "focusId", admin));

		ReportUserInfoActy profile = profileFromNearby(main, "张书记");
		// Waiting for the full name means the profile's data has arrived before its fields are
		// read.
		waitForScreen(profile, "张建国");
		assertEquals("[市团委, 科长, 副书记, 浦东新区, 1, 关注]", "[" + text(profile, R.id.info_tv_from) + ", "
				+ text(profile, R.id.info_tv_job) + ", " + text(profile, R.id.info_tv_bdzw) + ", "
				+ text(profile, R.id.info_tv_bdqx) + ", " + text(profile, R.id.info_tv_ly) + ", "
				+ text(profile, R.id.arui_tv_focus) + "]");
		tapForToast(profile.findViewById(R.id.arui_tv_focus), "关注成功");
		assertEquals("取消关注", text(profile, R.id.arui_tv_focus));
		// A second tap unfollows, and the focus row is gone again, leaving zero.
		tapForToast(profile.findViewById(R.id.arui_tv_focus), "取关成功");
		assertEquals(0, count("focus", "memberId", me, "focusId", cadre));
	}

	/** She blocked me: the server refuses my follow, and the profile keeps me from poking her. */
	@Test
	public void memberWhoBlockedMeCannotBeFollowedOrPoked() throws Exception {
		String her = member("13900000071", "小芳", "2", LAT + 0.009, LNG).getString("id");
		String me = member("13900000070", "阿东", "1", null, null).getString("id");
		// The blacklist row points from her to me, so it is her block, not one of mine, that stops
		// the follow.
		server.store.insert("blacklist", new JSONObject().put("memberId", her).put("toId", me));
		MainActy main = signIn("13900000070", "pw13900000070");

		LotLuckWantedDetailActy profile = profileFromNearby(main, "小芳");
		tapForToast(profile.findViewById(R.id.luck_detail_ll_like), "你们之间存在拉黑关系，无法关注");
		assertEquals("关注", text(profile, R.id.luck_detail_tv_like));
		assertEquals(0, count("focus", "memberId", me, "focusId", her));

		profile.findViewById(R.id.luck_detail_ll_cyx).performClick();
		// The poke refusal is read straight after the click, with no wait.
		assertEquals("对方已被拉黑，如需戳一下，请至设置-黑名单中解除！", ShadowToast.getTextOfLatestToast());
	}
}
