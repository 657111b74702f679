/*
 * Covers one-to-one chat opened from my follows: sending, refusing empty or blocked messages, and
 * the other member reading and answering from his messages tab. chatWithFollow signs in, opens
 * 我的关注 and taps the chat button on the named row; send types into the box and presses send.
 */
package com.meldevo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.message.activity.ChatActy;
import com.meldevo.tab.message.activity.MeLikeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J2 chatting one to one: from a follow's row, and back from the other member's messages tab. */
public class ChatTest extends MessageTestCase {

	/** Opens the chat with a member I follow from "我的关注". */
	private ChatActy chatWithFollow(JSONObject me, String name) throws Exception {
		MainActy main = signIn(me);
		messageTab(main).getView().findViewById(R.id.message_rl_mylike).performClick();
		MeLikeActivity follows = next(main);
		row((ListView) follows.findViewById(R.id.list), name).findViewById(R.id.message_rl_ll_fxx_ib).performClick();
		return next(follows);
	}

	private static void send(ChatActy chat, String text) {
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
		chat.findViewById(R.id.btn_send).performClick();
	}

	@Test
	public void sendTextAndTheOtherReadsIt() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		follow(me, bo);
		ChatActy chat = chatWithFollow(me, "小波");
		assertTrue(screen(chat).contains("小波"));
		ListView list = (ListView) chat.findViewById(R.id.list);

		// An empty text is refused with a toast and adds no row.
		send(chat, "");
		assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getAdapter().getCount());

		send(chat, "你好");
		waitForRow(list, "你好");
		// A sent message clears the input box.
		assertEquals("", text(chat, R.id.et_sendmessage));
		// A message from 小波 arrives in the open chat, prefixed with his name.
		chat(bo, me, "你好呀");
		waitForRow(list, "小波 你好呀");

		// Signing in as 小波 switches members; his history row for 你好 reopens the chat with 小美's
		// message under her name.
		MainActy his = signIn(bo);
		tapRow((ListView) messageTab(his).getView().findViewById(R.id.message_lvisv_chathoistory), "你好");
		ChatActy reply = next(his);
		waitForRow((ListView) reply.findViewById(R.id.list), "小美 你好");
		assertTrue(screen(reply).contains("小美"));
	}

	@Test
	public void noSendingWhenBlocked() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		follow(me, bo);
		// A blacklist row from 小波 to 小美 blocks the pair, and the toast already shows when the chat
		// opens.
		server.store.insert("blacklist", new JSONObject().put("memberId", bo.getString("id")).put("toId", me.getString("id")));
		ChatActy chat = chatWithFollow(me, "小波");
		waitForToast("你们之间有拉黑关系，不能发送消息");

		// Toasts are reset so that the next assertion sees the toast raised by the send, not the
		// one shown on opening.
		ShadowToast.reset();
		send(chat, "你好");
		assertEquals("你们之间有拉黑关系，不能发送消息", ShadowToast.getTextOfLatestToast());
		assertEquals(0, EMChatManager.getInstance().getConversation(bo.getString("huanxinId")).getAllMsgCount());
	}
}
