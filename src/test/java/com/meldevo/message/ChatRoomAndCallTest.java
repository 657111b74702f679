/*
 * Checks chat in a gathering's chat room between two members, and the incoming-call broadcast
 * before and after sign-in. The room helper signs a member in, builds the gathering preview from
 * an Intent, waits until both members are listed and presses the button that opens the room. Each
 * room call signs in its member, so the order of calls decides who is signed in when a message is
 * sent.
 */
package com.meldevo.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.GatherItem;
import com.meldevo.tab.gathering.PreviewGroupActy;
import com.meldevo.tab.message.activity.ChatRoomActy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

/** J23 chatting in a gathering's chat room, J25 the incoming-call broadcast. */
public class ChatRoomAndCallTest extends MessageTestCase {

	/** A gathering member opens its chat room from the gathering's page ("打开群聊"). */
	private ChatRoomActy room(JSONObject me, JSONObject gathering) throws Exception {
		signIn(me);
		// The preview gets the gathering as a GatherItem that gson parses from the stored JSON.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewGroupActy.class)
				.putExtra("gatherItem", BaseInfo.gson.fromJson(gathering.toString(), GatherItem.class)).putExtra("isGroupReprot", true);
		PreviewGroupActy preview = Robolectric.buildActivity(PreviewGroupActy.class, intent).setup().get();
		ListView members = (ListView) preview.findViewById(R.id.af_lv_memberlist);
		// Waits until both seeded members are listed before pressing the button, which for a
		// member opens the chat room.
		waitFor(() -> rows(members).toString().contains("小美") && rows(members).toString().contains("小李"));
		preview.findViewById(R.id.af_btn_joingroup).performClick();
		return next(preview);
	}

	@Test
	public void chatInTheGatheringsRoom() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject li = member("13900000002", "小李", "2");
		JSONObject gathering = server.store.insert("groups", new JSONObject().put("activeName", "读书联谊会").put("description", ""));
		for (JSONObject member : new JSONObject[] { me, li }) {
			server.store.insert("groupMembers", new JSONObject().put("memberId", member.getString("id"))
					.put("groupId", gathering.getString("id")).put("relation", "2"));
		}
		// 小李 opens the room first and leaves the returned screen unused; 小美 then opens it and
		// sends.
		room(li, gathering);

		ChatRoomActy room = room(me, gathering);
		((EditText) room.findViewById(R.id.et_sendmessage)).setText("大家好");
		room.findViewById(R.id.btn_send).performClick();
		waitForRow((ListView) room.findViewById(R.id.list), "大家好");
		assertTrue(screen(room).contains("读书联谊会"));

		// 小李 opens the room again and sees 小美's message prefixed with her name. A later message
		// from 小美, sent through chat(...), arrives in the open list.
		ChatRoomActy hers = room(li, gathering);
		waitForRow((ListView) hers.findViewById(R.id.list), "小美 大家好");
		chat(me, gathering.getString("chatRoomId"), "七点开始", new HashMap<String, String>());
		waitForRow((ListView) hers.findViewById(R.id.list), "小美 七点开始");
	}

	@Test
	public void callBroadcastReachesTheReceiverWhenLoggedIn() throws Exception {
		Intent call = new Intent(EMChatManager.getInstance().getIncomingCallBroadcastAction())
				.putExtra("from", "meldevo_m1001x").putExtra("type", "voice");
		RuntimeEnvironment.getApplication().sendBroadcast(call);
		waitFor(() -> true);
		// Before sign-in, CallReceiver logs no incoming call for the broadcast.
		assertFalse(ShadowLog.getLogsForTag("CallReceiver").stream().anyMatch(log -> log.msg.contains("incoming call")));

		signIn(member("13900000001", "小美", "2"));
		RuntimeEnvironment.getApplication().sendBroadcast(call);
		// After sign-in, the same broadcast reaches CallReceiver, which logs it.
		waitFor(() -> ShadowLog.getLogsForTag("CallReceiver").stream().anyMatch(log -> log.msg.equals("app received a incoming call")));
	}
}
