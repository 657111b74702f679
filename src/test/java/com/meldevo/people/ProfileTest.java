/*
 * Walks one profile, reached from the nearby list, through follow, poke, chat and a combined
 * block-and-report. Each action is checked on screen, by toast or label, and in the server tables
 * focus, visits, blacklist and reports, counted for the pair of members. The block comes last
 * because it removes the follow and turns later pokes into a refusal.
 */
package com.meldevo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.LotLuckWantedDetailActy;
import com.meldevo.tab.message.activity.ChatActy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** L5-L6: a member's profile, opened from the nearby list: follow, poke, chat, block and report. */
public class ProfileTest extends PeopleTestCase {

	@Test
	public void followPokeThenBlockAndReport() throws Exception {
		JSONObject she = member("13900000041", "小芳", "2", LAT + 0.009, LNG).put("loveCompanyName", "东方电子")
				.put("myTag", "旅行;读书");
		String her = she.getString("id");
		// the chat id in the chat service's form ("meldevo_m" + member number + one character), as ChatUtils reads it
		she.put("huanxinId", "meldevo_m" + she.getString("ordernumber") + "x");
		String me = member("13900000040", "阿东", "1", null, null).getString("id");
		MainActy main = signIn("13900000040", "pw13900000040");

		LotLuckWantedDetailActy profile = profileFromNearby(main, "小芳");
		String shown = screen(profile);
		// The tag string is split at ';' into separate tags, shown as neighbouring bracketed
		// texts.
		assertTrue(shown, shown.contains("[小芳]") && shown.contains("[东方电子]") && shown.contains("[旅行] [读书]")
				&& shown.contains("[她的联谊]"));

		tapForToast(profile.findViewById(R.id.luck_detail_ll_like), "关注成功");
		assertEquals("已关注", text(profile, R.id.luck_detail_tv_like));
		assertEquals(1, count("focus", "memberId", me, "focusId", her));

		// A successful poke stores one visits row from me to her.
		tapForToast(profile.findViewById(R.id.luck_detail_ll_cyx), "戳一下成功");
		assertEquals(1, count("visits", "memberId", me, "toId", her));

		profile.findViewById(R.id.luck_detail_ll_message).performClick();
		ChatActy chat = next(profile);
		// The chat screen, started from the profile, shows her nickname once it has loaded.
		waitForScreen(chat, "小芳");

		profile.findViewById(R.id.title_bar).findViewById(R.id.tb_ll_addition).performClick();
		popupButton(R.id.jubao);
		Dialog reasons = ShadowDialog.getLatestDialog();
		ListView list = (ListView) reasons.findViewById(R.id.dcl_lv_select);
		// The reason at list position 2 is stored as report type "3", and the same action also
		// blacklists her.
		list.performItemClick(list.getChildAt(2), 2, 2);
		waitForToast("拉黑及举报成功");
		// Blocking undoes the earlier follow: the label goes back and the focus row is removed.
		assertEquals("关注", text(profile, R.id.luck_detail_tv_like));
		assertEquals(1, count("blacklist", "memberId", me, "toId", her));
		assertEquals(1, count("reports", "memberId", me, "type", "3"));
		assertEquals(0, count("focus", "memberId", me, "focusId", her));

		profile.findViewById(R.id.luck_detail_ll_cyx).performClick();
		assertEquals("对方已被拉黑，如需戳一下，请至设置-黑名单中解除！", ShadowToast.getTextOfLatestToast());
		// The refused poke adds no visits row, so the count stays at the one from before.
		assertEquals(1, count("visits", "memberId", me, "toId", her));
	}
}
