/*
 * Tests the messages tab on the main screen. The tab shows counts derived from follow rows and
 * conversation rows built from chat messages, and the main screen shows an unread badge. A
 * conversation can be deleted by long press. Data is seeded into the store and the chat server
 * before signing in, or while the tab is showing.
 */
package com.meldevo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.message.MessageFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J1 the messages tab, J3 deleting a conversation. */
public class MessageTabTest extends MessageTestCase {

	@Test
	public void tabShowsCountsAndConversations() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		JSONObject chen = member("13900000003", "小陈", "1");
		follow(me, bo);
		follow(bo, me);
		follow(chen, me);
		chat(bo, me, "晚上一起吃饭吗");

		MainActy main = signIn(me);
		MessageFragment tab = messageTab(main);
		View view = tab.getView();
		// Two follow rows point at me (from bo and 小陈) and one goes from me (to bo). The tab
		// should therefore show 2 and 1.
		waitFor(() -> text(view, R.id.message_rl_likeme_tv_num).equals("2"));
		assertEquals("1", text(view, R.id.message_rl_mylike_tv_num));
		ListView list = (ListView) view.findViewById(R.id.message_lvisv_chathoistory);
		// The second row belongs to bo's conversation. Its leading "HH:MM " time is stripped
		// before comparing name, unread count and last text.
		assertEquals("小波 1 晚上一起吃饭吗", rows(list).get(1).replaceFirst("^\\d\\d:\\d\\d ", ""));
		assertEquals("1", text(main, R.id.unread_msg_number));

		chat(bo, me, "七点老地方见");
		waitForRow(list, "小波 2 七点老地方见");
		assertEquals("2", text(main, R.id.unread_msg_number));
	}

	@Test
	public void longPressDeletesConversation() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		chat(bo, me, "在吗");
		MainActy main = signIn(me);
		ListView list = (ListView) messageTab(main).getView().findViewById(R.id.message_lvisv_chathoistory);
		View row = row(list, "在吗");

		// The long-click listener is called directly with the row's position. This opens the
		// dialog whose delete entry is then tapped.
		list.getOnItemLongClickListener().onItemLongClick(list, row, list.getPositionForView(row), 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.delete_message).performClick();

		waitFor(() -> !rows(list).toString().contains("在吗"));
		assertFalse(EMChatManager.getInstance().getAllConversations().containsKey(bo.getString("huanxinId")));
		// With its only conversation gone, no unread badge remains on the main screen.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.unread_msg_number).getVisibility());
	}
}
