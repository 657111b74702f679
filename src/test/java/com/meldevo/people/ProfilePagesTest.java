/*
 * Seeds a member with profile fields, two album photos and one received gift, plus one catalogue
 * gift, then signs in as a member holding 30 points and opens her profile. From there it checks
 * the basic-info screen, the album and its preview, sends her the catalogue gift, and reads her
 * received-gifts list, which by then holds two records. The profile screen stays open throughout;
 * each sub-screen is opened by clicking a profile row and fetched with next(profile).
 */
package com.meldevo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.meldevo.R;
import com.meldevo.server.Store;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.LotLuckBasicInfoActy;
import com.meldevo.tab.lotluck.LotLuckPhotoActivity;
import com.meldevo.tab.lotluck.LotLuckPreviewUserPicActy;
import com.meldevo.tab.lotluck.LotLuckUserGiftActy;
import com.meldevo.tab.lotluck.LotLuckWantedDetailActy;
import com.meldevo.tab.message.activity.GiftActy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** L6-L8, L12: from a member's profile: basic info and wishes, the album, a gift sent, the gifts received. */
public class ProfilePagesTest extends PeopleTestCase {

	@Test
	public void basicInfoAlbumAndGifts() throws Exception {
		Store store = server.store;
		// The height, education and house codes and the wanted age pair "25,32" are turned into
		// the labels checked on the info screen, the pair shown as a dash-separated range.
		String her = member("13900000051", "小芳", "2", LAT + 0.009, LNG).put("height", "165").put("edu", "3").put("house_id", "6")
				.put("materequest", new JSONObject().put("age", "25,32"))
				.put("commonUseList", new JSONArray().put(new JSONObject().put("id", "1").put("commonName", "跑步").put("type", "1")))
				.getString("id");
		// Two differently coloured 40x40 PNGs are saved as server files and each linked to her by
		// a pictures row, giving the album its count of 2.
		for (int colour : new int[] { 0xFF8800, 0x0088FF }) {
			String path = store.saveFile(Store.png(40, 40, colour), "png");
			store.insert("pictures", new JSONObject().put("memberId", her).put("picFilePath", path).put("sourceFilePath", path));
		}
		store.insert("gifts", new JSONObject().put("giftCode", "G01").put("giftName", "玫瑰").put("giftPoint", "10")
				.put("giftUrl", "").put("description", "一朵玫瑰"));
		store.insert("giftRecords", new JSONObject().put("my_member_id", her).put("gift_member_petName", "阿强")
				.put("createTime", "2024-05-01 10:00:00").put("giftVo", new JSONObject().put("giftName", "巧克力")));
		// The 30 points are read back later from this same object, so the gift's cost is checked
		// on the record the server keeps.
		JSONObject me = member("13900000050", "阿东", "1", null, null).put("userAccount", 30)
				.put("picFile", new JSONObject().put("headFilePath", "").put("picFilePath", "").put("sourceFilePath", ""));
		MainActy main = signIn("13900000050", "pw13900000050");
		LotLuckWantedDetailActy profile = profileFromNearby(main, "小芳");
		// One gift record exists before anything is sent.
		assertEquals("1", text(profile, R.id.luck_detail_tv_giftcount));

		profile.findViewById(R.id.luck_detail_ll_information_tags).performClick();
		LotLuckBasicInfoActy info = next(profile);
		assertEquals("[小芳, 女, 165 cm, 本科, 住朋友家, 25 - 32岁, 跑步]", "[" + text(info, R.id.etuf_tv_nickname) + ", "
				+ text(info, R.id.etuf_tv_gender) + ", " + text(info, R.id.etuf_tv_height) + ", " + text(info, R.id.etuf_tv_edu)
				+ ", " + text(info, R.id.etuf_tv_house) + ", " + text(info, R.id.etuf_tv_wanted_age) + ", "
				+ text(info, R.id.etuf_tv_sport) + "]");

		profile.findViewById(R.id.luck_detail_ll_gallery).performClick();
		LotLuckPhotoActivity album = next(profile);
		assertEquals("相册(2)", text(album, R.id.tb_tv_title));
		final GridView grid = (GridView) album.findViewById(R.id.photo_gridview);
		waitFor(() -> grid.getChildCount() == 2);
		// Clicking the second cell, index 1, opens the preview on picture 2 of 2.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		LotLuckPreviewUserPicActy preview = next(album);
		assertEquals("2/2", text(preview, R.id.tb_tv_title));

		profile.findViewById(R.id.luck_detail_ll_send_gift).performClick();
		GiftActy gifts = next(profile);
		row((ListView) gifts.findViewById(R.id.list_gift), "玫瑰").findViewById(R.id.gift_image).performClick();
		// Tapping a gift's image opens a confirmation dialog, and its OK button sends the gift.
		Dialog confirm = ShadowDialog.getLatestDialog();
		tapForToast(confirm.findViewById(R.id.sendgift_btn_ok), "赠送成功!");
		// Sending the 10-point gift takes the balance from 30 down to 20.
		assertEquals(20, me.getDouble("userAccount"), 0);

		profile.findViewById(R.id.luck_detail_ll_gift).performClick();
		LotLuckUserGiftActy received = next(profile);
		assertEquals("她收到的礼物", text(received, R.id.tb_tv_title));
		AbsListView list = (AbsListView) received.findViewById(R.id.luck_lv_gift);
		waitForRow(list, "巧克力");
		assertEquals(2, rows(list).size());
		// The new record, sent by me, comes first; its middle part is the sending time, so only
		// its start and end are checked, while the seeded record follows with giver, time and gift
		// name.
		assertTrue(rows(list).toString(), rows(list).get(0).startsWith("阿东") && rows(list).get(0).endsWith("玫瑰"));
		assertEquals("阿强 2024-05-01 10:00:00 巧克力", rows(list).get(1));
	}
}
