package com.meldevo.message;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.easemob.chat.EMGroupManager;
import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.message.MessageFragment;
import com.meldevo.tab.message.groupchat.ChangeEditActy;
import com.meldevo.tab.message.groupchat.ChatGroupActy;
import com.meldevo.tab.message.groupchat.GroupChatListActy;
import com.meldevo.tab.message.groupchat.GroupDetailsActivity;
import com.meldevo.tab.message.groupchat.GroupPickContactsActy;
import com.meldevo.tab.message.groupchat.ReportGroupActy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/** J12-J22: group chats, from creating one to dissolving and reporting it. */
public class GroupTest extends MessageTestCase {

	/** The group chat list, opened from the messages tab's "群聊" entry. */
	private GroupChatListActy groupList(JSONObject me) throws Exception {
		MainActy main = signIn(me);
		messageTab(main).getView().findViewById(R.id.rl_msg_group).performClick();
		return next(main);
	}

	/** The group's chat, opened from the group list. */
	private ChatGroupActy groupChat(JSONObject me, String name) throws Exception {
		GroupChatListActy groups = groupList(me);
		tapRow((ListView) groups.findViewById(R.id.groupchat_list), name);
		return next(groups);
	}

	/** The group's details ("群资料"), once its members show. */
	private GroupDetailsActivity details(JSONObject me, String name) throws Exception {
		ChatGroupActy chat = groupChat(me, name);
		chat.findViewById(R.id.tb_btn_right).performClick();
		GroupDetailsActivity details = next(chat);
		// Waiting for the caller's own pet name in the grid makes sure the members have loaded.
		// Without it, callers that read or tap grid cells could see an empty grid.
		waitForRow(grid(details), me.getString("petName"));
		return details;
	}

	private static GridView grid(GroupDetailsActivity details) {
		return (GridView) details.findViewById(R.id.gridview);
	}

	private JSONObject membership(JSONObject group, JSONObject member) throws Exception {
		// The lookup matches on both group id and member id. It returns null when the member has
		// no row, which is what the assertNull checks after leaving or removal rely on.
		List<JSONObject> rows = storedRows("chatGroupMembers", "groupId", group.getString("id"), "memberId", member.getString("id"));
		return rows.isEmpty() ? null : rows.get(0);
	}

	@Test
	public void createAGroupWithTwoFollows() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		follow(me, member("13900000002", "小波", "1"));
		follow(me, member("13900000003", "小陈", "1"));
		MainActy main = signIn(me);
		// The messages tab opens a popup whose content holds the "create group" entry. The popup
		// is reached through MessageFragment's static popupWindow field.
		messageTab(main).getView().findViewById(R.id.container_remove).performClick();
		MessageFragment.popupWindow.getContentView().findViewById(R.id.psls_hight_group).performClick();
		GroupPickContactsActy pick = next(main);
		ListView contacts = (ListView) pick.findViewById(R.id.user_list);
		waitForRow(contacts, "小陈");

		// Saving with nobody picked must show the "nobody chosen" toast and stay on the picker.
		pick.findViewById(R.id.btn_save).performClick();
		assertEquals("您还没选择人！", ShadowToast.getTextOfLatestToast());
		tapRow(contacts, "小波");
		tapRow(contacts, "小陈");
		pick.findViewById(R.id.btn_save).performClick();
		waitForToast("创建成功!");
		GroupChatListActy groups = next(pick);
		ListView list = (ListView) groups.findViewById(R.id.groupchat_list);
		waitForRow(list, "小美、");
		// The default group name joins the members' names. The pick order of the two follows is
		// not fixed, so the pattern accepts either order after the owner's name.
		assertTrue(rows(list).get(0).matches("小美、小(波、小陈|陈、小波)"));
		// Three members means the owner plus the two picked follows, both on the chat server and
		// in the store.
		assertEquals(3, EMGroupManager.getInstance().getGroupsFromServer().get(0).getMembers().size());
		assertEquals(3, server.store.table("chatGroupMembers").size());
	}

	@Test
	public void chatInAGroupAndTheOthersSeeIt() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		String chatId = group("爬山群", me, bo).getString("huanxinGroupId");
		ChatGroupActy chat = groupChat(me, "爬山群");
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("周末去爬山");
		chat.findViewById(R.id.btn_send).performClick();
		waitForRow((ListView) chat.findViewById(R.id.list), "周末去爬山");
		// An empty attribute map is passed so that only the sender's fields are added. The row
		// then shows "小波" before the text.
		chat(bo, chatId, "几点出发", new HashMap<String, String>());
		waitForRow((ListView) chat.findViewById(R.id.list), "小波 几点出发");

		MainActy his = signIn(bo);
		MessageFragment tab = messageTab(his);
		// bo has one unread group message, 小美's "周末去爬山". Her next message "八点" should raise the
		// count to 2 on the tab and on the main badge.
		assertEquals("1", text(tab.getView(), R.id.msg_group_addnum));
		chat(me, chatId, "八点", new HashMap<String, String>());
		waitFor(() -> text(tab.getView(), R.id.msg_group_addnum).equals("2"));
		assertEquals("2", text(his, R.id.unread_msg_number));
		tab.getView().findViewById(R.id.rl_msg_group).performClick();
		GroupChatListActy groups = next(his);
		ListView list = (ListView) groups.findViewById(R.id.groupchat_list);
		waitForRow(list, "爬山群");
		// The group's row in the list ends with its unread count, which is 2 here.
		assertTrue(rows(list).get(0).endsWith(" 2"));
		tapRow(list, "爬山群");
		ChatGroupActy hisChat = next(groups);
		waitForRow((ListView) hisChat.findViewById(R.id.list), "小美 周末去爬山");
	}

	@Test
	public void addMembersToTheGroup() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		JSONObject chen = member("13900000003", "小陈", "1");
		JSONObject dan = member("13900000004", "小丹", "2");
		follow(me, bo);
		follow(me, chen);
		follow(me, dan);
		JSONObject group = group("爬山群", me, bo);
		GroupDetailsActivity details = details(me, "爬山群");
		assertEquals("爬山群", text(details, R.id.tv_group_name_value));
		assertEquals("小美", text(details, R.id.tv_nick_name_value));
		assertTrue(rows(grid(details)).toString().contains("小波"));

		GridView grid = grid(details);
		// The second-to-last grid cell opens the contact picker for adding members.
		grid.getChildAt(grid.getChildCount() - 2).performClick();
		GroupPickContactsActy pick = next(details);
		ListView contacts = (ListView) pick.findViewById(R.id.user_list);
		tapRow(contacts, "小陈");
		tapRow(contacts, "小丹");
		pick.findViewById(R.id.btn_save).performClick();
		// The group's maxCount is "3" and it already has 2 members. Picking 小陈 and 小丹 would make
		// 4, one over the limit, hence "超出了1".
		waitForToast("添加的人超出限制,超出了1");
		// Tapping the same rows again deselects them. The next save with nobody picked therefore
		// shows the "nobody chosen" toast.
		tapRow(contacts, "小陈");
		tapRow(contacts, "小丹");
		pick.findViewById(R.id.btn_save).performClick();
		assertEquals("您还没选择人！", ShadowToast.getTextOfLatestToast());
		tapRow(contacts, "小陈");
		pick.findViewById(R.id.btn_save).performClick();
		waitForToast("添加成功!");
		// Hands the picker's result back to the details screen, which then reloads the grid with
		// 小陈.
		returnResult(pick, details);
		waitForRow(grid(details), "小陈");
		assertTrue(membership(group, chen) != null);
	}

	@Test
	public void ownerRemovesAMember() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		JSONObject group = group("爬山群", me, bo);
		GroupDetailsActivity details = details(me, "爬山群");
		GridView grid = grid(details);
		// The last grid cell switches the grid into remove mode, so the following tap on 小波
		// removes him.
		grid.getChildAt(grid.getChildCount() - 1).performClick();
		row(grid, "小波").performClick();
		waitFor(() -> !rows(grid(details)).toString().contains("小波"));
		assertNull(membership(group, bo));
		assertFalse(EMGroupManager.getInstance().getGroupsFromServer().get(0).getMembers().contains(bo.getString("huanxinId")));
	}

	@Test
	public void renameTheGroupAndSetMyNickname() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject group = group("爬山群", me, member("13900000002", "小波", "1"));
		GroupDetailsActivity details = details(me, "爬山群");

		// J18: the group's name; the owner keeps the remove button
		details.findViewById(R.id.rl_group_name).performClick();
		ChangeEditActy edit = next(details);
		((EditText) edit.findViewById(R.id.edittext)).setText("周末爬山群");
		edit.findViewById(R.id.btn_save).performClick();
		returnResult(edit, details);
		GridView grid = grid(details);
		((BaseAdapter) grid.getAdapter()).notifyDataSetChanged(); // as the screen does when it comes back
		waitForToast("修改成功!");
		assertEquals("周末爬山群", text(details, R.id.tv_group_name_value));
		assertEquals("周末爬山群", group.getString("groupName"));
		assertEquals("周末爬山群", EMGroupManager.getInstance().getGroupsFromServer().get(0).getGroupName());
		// Runs the pending layout work so the grid's last cell, the owner's remove button, is laid
		// out and can be checked with isShown.
		shadowOf(getMainLooper()).idle();
		assertTrue(grid.getChildAt(grid.getChildCount() - 1).isShown());

		// J19: my nickname in it
		ShadowToast.reset();
		details.findViewById(R.id.group_nick_name).performClick();
		edit = next(details);
		((EditText) edit.findViewById(R.id.edittext)).setText("美美");
		edit.findViewById(R.id.btn_save).performClick();
		returnResult(edit, details);
		waitForToast("修改成功!");
		assertEquals("美美", text(details, R.id.tv_nick_name_value));
		assertEquals("美美", membership(group, me).getString("groupPetName"));
	}

	@Test
	public void detailsOfADissolvedGroup() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		// 小波 is listed first, so he owns the group and 小美 is a plain member.
		group("爬山群", member("13900000002", "小波", "1"), me);
		ChatGroupActy chat = groupChat(me, "爬山群");
		// The group row is removed after the chat screen is open. The details request then finds
		// no group and shows the "dissolved" toast.
		server.store.table("chatGroups").clear();
		chat.findViewById(R.id.tb_btn_right).performClick();
		next(chat);
		waitForToast("该群已解散");
	}

	@Test
	public void memberLeavesTheGroup() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		// bo owns the group, so me is a plain member and can use the exit button.
		JSONObject group = group("爬山群", bo, me);
		GroupDetailsActivity details = details(me, "爬山群");
		details.findViewById(R.id.btn_exit_grp).performClick();
		GroupChatListActy groups = next(details);
		assertNull(membership(group, me));
		assertTrue(details.isFinishing());
		waitFor(() -> groups.findViewById(R.id.group_nothing_tv).isShown());
	}

	@Test
	public void ownerDissolvesTheGroup() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		group("爬山群", me, bo);
		GroupDetailsActivity details = details(me, "爬山群");
		// As owner, me does not see the plain exit button and uses the dissolve button instead.
		assertFalse(details.findViewById(R.id.btn_exit_grp).isShown());
		details.findViewById(R.id.btn_exitdel_grp).performClick();
		next(details);
		assertTrue(server.store.table("chatGroups").isEmpty());

		// The other member is told in the system notices.
		MainActy his = signIn(bo);
		// After the dissolve, bo's message list shows the dissolve notice as a conversation row.
		waitForRow((ListView) messageTab(his).getView().findViewById(R.id.message_lvisv_chathoistory), "你所在的爬山群已经被解散了");
	}

	@Test
	public void memberReportsTheGroupOnce() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject group = group("爬山群", member("13900000002", "小波", "1"), me);
		GroupDetailsActivity details = details(me, "爬山群");
		details.findViewById(R.id.rl_report_group).performClick();
		ReportGroupActy report = next(details);

		// Reporting before any reason is chosen is refused with a "choose a reason" toast.
		report.findViewById(R.id.container_report).performClick();
		assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
		tapRow((ListView) report.findViewById(R.id.listView), "赌博");
		report.findViewById(R.id.container_report).performClick();
		waitForToast("举报成功!");
		JSONObject row = server.store.table("reports").values().iterator().next();
		assertEquals(group.getString("id"), row.getString("groupId"));
		// The chosen reason "赌博" is stored as reportType "2" against the group's id.
		assertEquals("2", row.getString("reportType"));

		// A second report of the same group by the same member is refused.
		report.findViewById(R.id.container_report).performClick();
		waitForToast("您已经举报过该群");
	}
}
