package com.meldevo.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.easemob.chat.ChatServerApi;
import com.meldevo.AppTestCase;
import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.message.MessageFragment;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the message tests share: members and follows on the server, chats and groups, the tab, list rows. */
abstract class MessageTestCase extends AppTestCase {

	/**
	 * A member with nickname and sex, password "pw" + phone. Its chat id is the order number between a
	 * 9-character prefix and a 1-character suffix, the form ChatUtils reads the order number back from.
	 */
	JSONObject member(String phone, String petName, String sex) throws Exception {
		JSONObject member = server.store.addMember(phone, "pw" + phone);
		return member.put("petName", petName).put("sex", sex).put("picFile", new JSONObject().put("headFilePath", ""))
				.put("huanxinId", "meldevo_m" + member.getString("ordernumber") + "x");
	}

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
		attributes.put("fromMemberId", from.getString("id"));
		attributes.put("nickName", from.getString("petName"));
		attributes.put("fromSex", from.getString("sex"));
		ChatServerApi.sendText(from.getString("huanxinId"), to.getString("huanxinId"), text, attributes);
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
	static MessageFragment messageTab(final MainActy main) throws Exception {
		((RadioButton) main.findViewById(R.id.tab_rb_4)).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("3") != null);
		return (MessageFragment) main.getSupportFragmentManager().findFragmentByTag("3");
	}

	/** The texts of each row the list shows now. */
	static List<String> rows(AbsListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			StringBuilder row = new StringBuilder();
			texts(list.getChildAt(i), row);
			if (row.length() > 0) {
				out.add(row.toString().trim());
			}
		}
		return out;
	}

	static void waitForRow(final AbsListView list, final String text) throws Exception {
		waitFor(() -> rows(list).toString().contains(text));
	}

	/** The row that shows the text, once it does. */
	static View row(AbsListView list, String text) throws Exception {
		waitForRow(list, text);
		for (int i = 0; i < list.getChildCount(); i++) {
			StringBuilder row = new StringBuilder();
			texts(list.getChildAt(i), row);
			if (row.toString().contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(text);
	}

	/** Taps the row that shows the text, as a finger would. */
	static void tapRow(AbsListView list, String text) throws Exception {
		View row = row(list, text);
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** Hands the result of a finished screen back to the screen that started it for a result. */
	static void returnResult(Activity callee, Activity caller) {
		if (!callee.isFinishing()) {
			throw new AssertionError(callee + " did not finish");
		}
		shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
	}

	static void waitForToast(final String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static void waitForScreen(final Activity activity, final String text) throws Exception {
		waitFor(() -> screen(activity).contains(text));
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(' ').append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
