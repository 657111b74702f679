/*
 * Tests the notice conversations in the messages tab. These are gifts received, members who
 * followed you, and 小园 system notices. Notices are sent from system accounts through the shared
 * notice helper, with a mark and a dataMap. Each test signs in, taps the notice conversation, and
 * checks the list screen that it opens. The list screen either leads on to a chat or clears all
 * notices after a confirm dialog.
 */
package com.meldevo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.message.activity.ChatActy;
import com.meldevo.tab.message.activity.GiftListActy;
import com.meldevo.tab.message.activity.XiaoyuanActy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J4 gift / followed-you notices, J5 system (小园) notices. */
public class NoticesTest extends MessageTestCase {

	/**
	 * Builds the dataMap sender fields for a notice: the sender's id, pet name and sex, with an
	 * empty head picture path.
	 */
	private static JSONObject from(JSONObject member) throws Exception {
		return new JSONObject().put("fromMemberId", member.getString("id")).put("fromPetName", member.getString("petName"))
				.put("fromSex", member.getString("sex")).put("fromHeadFilePath", "");
	}

	@Test
	public void giftNoticeLeadsToChatWithGiver() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		// The gift notice carries the giver's fields plus the gift's name. The list row is built
		// from them as "小波刚刚送了你一份玫瑰", and tapping it opens a chat with the giver.
		notice("mg_receive_gift", me, "小波送你一份礼物", "gift", from(bo).put("giftName", "玫瑰").put("giftUrl", ""));
		MainActy main = signIn(me);
		tapRow((ListView) messageTab(main).getView().findViewById(R.id.message_lvisv_chathoistory), "礼物");
		GiftListActy gifts = next(main);
		assertEquals("礼物", text(gifts, R.id.list_title));

		tapRow((ListView) gifts.findViewById(R.id.list_listview), "小波刚刚送了你一份玫瑰");
		ChatActy chat = next(gifts);
		assertTrue(screen(chat).contains("小波"));
	}

	@Test
	public void followNoticesAreDeletedTogether() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		notice("mg_member_focused", me, "小波关注了你", "focus", from(member("13900000002", "小波", "1")));
		notice("mg_member_focused", me, "小陈关注了你", "focus", from(member("13900000003", "小陈", "1")));
		MainActy main = signIn(me);
		// Both follow notices live in one conversation. Tapping the row showing the latest text
		// opens a list that holds both 小陈 and 小波.
		tapRow((ListView) messageTab(main).getView().findViewById(R.id.message_lvisv_chathoistory), "小陈关注了你");
		GiftListActy notices = next(main);
		ListView list = (ListView) notices.findViewById(R.id.list_listview);
		waitForRow(list, "小陈对你有好感,关注你了。");
		assertTrue(rows(list).toString().contains("小波对你有好感,关注你了。"));

		// Delete-all only clears after the confirm button in the dialog, and the test waits for
		// the adapter to empty.
		notices.findViewById(R.id.list_deleteall).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.usdl_tv_confirm).performClick();
		waitFor(() -> list.getAdapter().getCount() == 0);
	}

	@Test
	public void systemNoticesShowAndClear() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		notice("mg_xiaoyuan", me, "你所在的爬山群已经被解散了", "xy_member_dismiss_group", new JSONObject().put("groupName", "爬山群"));
		notice("mg_xiaoyuan", me, "系统维护通知", "xy_member_system_notice", new JSONObject().put("content", "系统维护通知"));
		MainActy main = signIn(me);
		tapRow((ListView) messageTab(main).getView().findViewById(R.id.message_lvisv_chathoistory), "小园消息");
		XiaoyuanActy notices = next(main);
		ListView list = (ListView) notices.findViewById(R.id.list_xiaoyuan_message);
		waitForRow(list, "系统维护通知");
		assertTrue(rows(list).toString().contains("你所在的爬山群已经被解散了"));

		notices.findViewById(R.id.xiaoyuan_delete_all).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.usdl_tv_confirm).performClick();
		waitFor(() -> list.getAdapter().getCount() == 0);
	}
}
