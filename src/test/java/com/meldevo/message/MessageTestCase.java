package com.meldevo.message;

import com.easemob.chat.ChatServerApi;
import com.meldevo.AppTestCase;
import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.message.MessageFragment;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** What the message tests share: follows on the server, chats and groups, the tab. */
abstract class MessageTestCase extends AppTestCase {

	MainActy signIn(JSONObject member) throws Exception {
		return signIn(member.getString("tel"), "pw" + member.getString("tel"));
	}

	void follow(JSONObject from, JSONObject to) throws Exception {
		server.store.insert("focus", new JSONObject().put("memberId", from.getString("id")).put("focusId", to.getString("id")));
	}

	/** A chat message from one member to another, with the attributes the chat screen gives it. */
	static void chat(JSONObject from, JSONObject to, String text) throws Exception {
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("memberId", to.getString("id"));
		attributes.put("petName", to.getString("petName"));
		attributes.put("sex", to.getString("sex"));
		chat(from, to.getString("huanxinId"), text, attributes);
	}

	/** A chat message from a member to a member, group or chat room (its chat id), with the sender's attributes added to these. */
	static void chat(JSONObject from, String chatId, String text, Map<String, String> attributes) throws Exception {
		attributes.put("fromMemberId", from.getString("id"));
		attributes.put("nickName", from.getString("petName"));
		attributes.put("fromSex", from.getString("sex"));
		ChatServerApi.sendText(from.getString("huanxinId"), chatId, text, attributes);
	}

	/** A notice from a system account ("mg_receive_gift", "mg_xiaoyuan", ...) with its text, mark and dataMap. */
	static void notice(String account, JSONObject to, String text, String mark, JSONObject dataMap) throws Exception {
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("mark", mark);
		attributes.put("dataMap", dataMap.toString());
		ChatServerApi.sendText(account, to.getString("huanxinId"), text, attributes);
	}

	/** A chat group owned by the first member, as createGroupInfo.do leaves it; returns its row. */
	JSONObject group(String name, JSONObject... members) throws Exception {
		String[] chatIds = new String[members.length];
		for (int i = 0; i < members.length; i++) {
			chatIds[i] = members[i].getString("huanxinId");
		}
		JSONObject group = server.store.insert("chatGroups", new JSONObject().put("groupName", name).put("maxCount", "3")
				.put("huanxinGroupId", ChatServerApi.createGroup(chatIds[0], name, chatIds)).put("picPath", "")
				.put("createTime", "2024-01-01 10:00:00").put("userId", members[0].getString("id")));
		for (JSONObject member : members) {
			server.store.insert("chatGroupMembers", new JSONObject().put("groupId", group.getString("id"))
					.put("memberId", member.getString("id")).put("huanxinId", member.getString("huanxinId"))
					.put("groupPetName", member.getString("petName")));
		}
		return group;
	}

	/** Taps the messages tab ("消息") of the main screen and returns it. */
	static MessageFragment messageTab(MainActy main) throws Exception {
		return tab(main, R.id.tab_rb_4, "3");
	}
}
