/*
 * Tests two flows on the messages side. A gift is sent from a followed member's profile, and the
 * gift record and the sender's balance are checked. A member is reported from the chat with them,
 * and the report row is checked. Both tests reach their screens through the shared myFollows
 * helper: sign in, open "my follows" from the messages tab, pick the followed member's row. Each
 * then reads the in-memory server store to confirm what the app wrote.
 */
package com.meldevo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.LotLuckWantedDetailActy;
import com.meldevo.tab.message.activity.ChatActy;
import com.meldevo.tab.message.activity.GiftActy;
import com.meldevo.tab.message.activity.MeLikeActivity;
import com.meldevo.tab.message.activity.ReportActy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10 sending a gift from a follow's profile, J11 reporting the member one chats with. */
public class GiftAndReportTest extends MessageTestCase {

	/**
	 * Signs in, taps the "my follows" entry of the messages tab, and returns the follows screen
	 * that this tap opens.
	 */
	private MeLikeActivity myFollows(JSONObject me) throws Exception {
		MainActy main = signIn(me);
		messageTab(main).getView().findViewById(R.id.message_rl_mylike).performClick();
		return next(main);
	}

	@Test
	public void giveAGiftFromTheProfile() throws Exception {
		server.store.insert("gifts", new JSONObject().put("giftCode", "G1").put("giftName", "玫瑰").put("giftPoint", "10")
				.put("giftUrl", "").put("description", "一朵红玫瑰"));
		// A balance of 30 with a gift costing 10 means the send should leave 30 − 10 = 20. This is
		// the value asserted on me's row at the end.
		JSONObject me = member("13900000001", "小美", "2").put("userAccount", "30");
		JSONObject bo = member("13900000002", "小波", "1");
		follow(me, bo);
		MeLikeActivity follows = myFollows(me);
		row((ListView) follows.findViewById(R.id.list), "小波").findViewById(R.id.message_sc_detail_list_headphoto).performClick();
		LotLuckWantedDetailActy profile = next(follows);
		profile.findViewById(R.id.luck_detail_ll_send_gift).performClick();
		GiftActy gifts = next(profile);
		ListView list = (ListView) gifts.findViewById(R.id.list_gift);

		row(list, "玫瑰").findViewById(R.id.gift_image).performClick();
		// The confirm dialog opened by tapping the gift names the receiver. This shows that the
		// profile passed 小波 on to the gift screen.
		assertEquals("赠送给 小波", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.sendgift_tv_title));
		ShadowDialog.getLatestDialog().findViewById(R.id.sendgift_btn_ok).performClick();
		waitForToast("赠送成功!");
		// Only one gift record exists, so the first value is the one just made. Its my_member_id
		// holds the receiver's id.
		JSONObject record = server.store.table("giftRecords").values().iterator().next();
		assertEquals(bo.getString("id"), record.getString("my_member_id"));
		assertEquals(20.0, me.getDouble("userAccount"), 0);
	}

	@Test
	public void reportTheMemberInTheChat() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		follow(me, bo);
		MeLikeActivity follows = myFollows(me);
		row((ListView) follows.findViewById(R.id.list), "小波").findViewById(R.id.message_rl_ll_fxx_ib).performClick();
		ChatActy chat = next(follows);
		chat.findViewById(R.id.tb_btn_right).performClick();
		ReportActy report = next(chat);

		// Submitting before any reason is chosen must be refused with the "fail" toast. Only after
		// a reason is tapped does the second submit go through.
		report.findViewById(R.id.container_remove).performClick();
		assertEquals("fail", ShadowToast.getTextOfLatestToast());
		ListView reasons = (ListView) report.findViewById(R.id.listView);
		tapRow(reasons, "色情信息");
		report.findViewById(R.id.container_remove).performClick();
		waitForToast("成功");
		assertTrue(report.isFinishing());
		// The single report row names bo as its target, and the chosen reason is stored as type
		// "2".
		JSONObject row = server.store.table("reports").values().iterator().next();
		assertEquals(bo.getString("id"), row.getString("toId"));
		assertEquals("2", row.getString("type"));
	}
}
