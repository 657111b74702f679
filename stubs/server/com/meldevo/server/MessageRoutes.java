// Part of the replacement server: the message endpoints (follow lists and counts, chat relations, chat
// groups and chat rooms). Chat groups live on the chat service too: the routes make, change and dissolve
// them there through ChatServerApi, and tell the members by a notice from the "mg_xiaoyuan" account.
package com.meldevo.server;

import com.easemob.chat.ChatServerApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MessageRoutes {

	static void register(final AppServer server) {
		final Store store = server.store;

		// My follows (mark "0") or my fans (mark "1"), a page at a time (all of them without rowsPerPage).
		server.memberRoute("getMemberFocusList", (request, me) -> {
			boolean fans = "1".equals(request.str("mark"));
			String myId = me.getString("id");
			synchronized (store) {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (JSONObject edge : store.table("focus").values()) {
					String other = fans ? edge.optString("memberId") : edge.optString("focusId");
					String mine = fans ? edge.optString("focusId") : edge.optString("memberId");
					JSONObject member = store.member(other);
					if (myId.equals(mine) && member != null) {
						rows.add(0, friend(store, edge.getString("id"), member, myId));
					}
				}
				return AppServer.ok().put("memberFocus", new JSONArray(request.page(rows, rows.size())));
			}
		});

		// How many I follow and how many follow me.
		server.memberRoute("getMemberFocusCount", (request, me) -> {
			return AppServer.ok().put("myFocus", store.rows("focus", "memberId", me.getString("id")).size())
					.put("myFuns", store.rows("focus", "focusId", me.getString("id")).size());
		});

		// Whether one of the two has blacklisted the other.
		server.memberRoute("sendIsChatBlack", (request, me) -> {
			return AppServer.ok().put("isBlack", PeopleRoutes.blocked(store, me.getString("id"), request.str("black_memberId")) ? "1" : "0");
		});

		// Before a chat: the other member's chat id, whether I follow them, whether they manage a company.
		server.memberRoute("queryRelationForMessage", (request, me) -> {
			JSONObject other = store.member(request.str("toMemberId"));
			if (other == null) {
				return AppServer.fail("该用户不存在");
			}
			synchronized (store) {
				return AppServer.ok().put("toHuanxinId", other.optString("huanxinId"))
						.put("isFocus", PeopleRoutes.following(store, me.getString("id"), other.getString("id")) ? 1 : 0)
						.put("loveCompanyAdmin", other.optString("loveCompanyAdmin", "0"));
			}
		});

		// The chat ids of several members, in the order asked.
		server.memberRoute("queryRelationsForMessage", (request, me) -> {
			JSONArray ids = new JSONArray();
			for (String id : request.str("toMemberIds").split(",")) {
				JSONObject other = store.member(id.trim());
				if (other == null) {
					return AppServer.fail("该用户不存在");
				}
				ids.put(other.optString("huanxinId"));
			}
			return AppServer.ok().put("toHuanxinIds", ids);
		});

		// A new chat group of the members listed (the creator among them), on the chat service too.
		server.memberRoute("createGroupInfo", (request, me) -> {
			String name = request.str("groupName");
			if (name.isEmpty()) {
				return AppServer.fail("群名称不能为空");
			}
			synchronized (store) {
				List<JSONObject> members = members(store, request.str("members"));
				if (members == null) {
					return AppServer.fail("该用户不存在");
				}
				if (members.size() > request.num("maxCount", 100)) {
					return AppServer.fail("群成员超出上限");
				}
				String chatId = ChatServerApi.createGroup(me.optString("huanxinId"), name, chatIds(members));
				JSONObject group = store.insert("chatGroups", new JSONObject().put("groupName", name)
						.put("maxCount", String.valueOf(request.num("maxCount", 100))).put("createTime", Store.now())
						.put("huanxinGroupId", chatId).put("picPath", "").put("userId", me.getString("id")));
				for (JSONObject member : members) {
					join(store, group, member);
				}
				return AppServer.ok();
			}
		});

		// Adds members to a group; "2" when I add myself, "3" when the group would be too big.
		server.memberRoute("addMembersToGroup", (request, me) -> {
			synchronized (store) {
				JSONObject group = store.table("chatGroups").get(request.str("groupId"));
				if (group == null) {
					return AppServer.fail("该群已解散");
				}
				if (membership(store, group.getString("id"), me.getString("id")) == null) {
					return AppServer.fail("您不在该群中");
				}
				List<JSONObject> members = members(store, request.str("members"));
				if (members == null) {
					return AppServer.fail("该用户不存在");
				}
				List<JSONObject> added = new ArrayList<JSONObject>();
				for (JSONObject member : members) {
					if (member == me) {
						return new JSONObject().put("result", "2").put("message", "添加人与被添加人一样");
					}
					if (membership(store, group.getString("id"), member.getString("id")) == null) {
						added.add(member);
					}
				}
				int over = store.rows("chatGroupMembers", "groupId", group.getString("id")).size() + added.size()
						- group.optInt("maxCount", 100);
				if (over > 0) {
					return new JSONObject().put("result", "3").put("message", "添加的人超出限制").put("outnumber", String.valueOf(over));
				}
				ChatServerApi.addMembers(group.getString("huanxinGroupId"), chatIds(added));
				JSONArray rows = new JSONArray();
				for (JSONObject member : added) {
					rows.put(join(store, group, member));
				}
				return AppServer.ok().put("groupInfo", group).put("listArr", rows);
			}
		});

		// The owner removes a member, who is told by a notice.
		server.memberRoute("deleteMembersFromGroup", (request, me) -> {
			synchronized (store) {
				JSONObject group = store.table("chatGroups").get(request.str("groupId"));
				JSONObject row = store.table("chatGroupMembers").get(request.str("groupMemberId"));
				if (group == null || row == null || !group.getString("id").equals(row.optString("groupId"))) {
					return AppServer.fail("该成员不在群中");
				}
				if (!me.getString("id").equals(group.optString("userId"))) {
					return AppServer.fail("只有群主可以移除成员");
				}
				if (me.getString("id").equals(row.optString("memberId"))) {
					return AppServer.fail("自己不能踢出群!");
				}
				store.table("chatGroupMembers").remove(row.getString("id"));
				ChatServerApi.removeMember(group.getString("huanxinGroupId"), row.optString("huanxinId"));
				groupNotice(row.optString("huanxinId"), "xy_member_delete_group", group);
				return AppServer.ok();
			}
		});

		// A member leaves a group (the owner dissolves it instead).
		server.memberRoute("exitGroup", (request, me) -> {
			synchronized (store) {
				JSONObject group = store.table("chatGroups").get(request.str("groupId"));
				JSONObject row = store.table("chatGroupMembers").get(request.str("groupMemberId"));
				if (group == null || row == null || !me.getString("id").equals(row.optString("memberId"))
						|| !group.getString("id").equals(row.optString("groupId"))) {
					return AppServer.fail("您不在该群中");
				}
				if (me.getString("id").equals(group.optString("userId"))) {
					return AppServer.fail("群主不能退出群，可以解散该群");
				}
				store.table("chatGroupMembers").remove(row.getString("id"));
				ChatServerApi.removeMember(group.getString("huanxinGroupId"), row.optString("huanxinId"));
				return AppServer.ok();
			}
		});

		// The owner dissolves a group; the other members are told by a notice.
		server.memberRoute("deleteGroup", (request, me) -> {
			synchronized (store) {
				JSONObject group = store.table("chatGroups").get(request.str("groupId"));
				if (group == null) {
					return AppServer.fail("该群已解散");
				}
				if (!me.getString("id").equals(group.optString("userId"))) {
					return AppServer.fail("只有群主可以解散该群");
				}
				for (JSONObject row : store.rows("chatGroupMembers", "groupId", group.getString("id"))) {
					store.table("chatGroupMembers").remove(row.getString("id"));
					if (!me.getString("id").equals(row.optString("memberId"))) {
						groupNotice(row.optString("huanxinId"), "xy_member_dismiss_group", group);
					}
				}
				store.table("chatGroups").remove(group.getString("id"));
				ChatServerApi.destroyGroup(group.getString("huanxinGroupId"));
				return AppServer.ok();
			}
		});

		// Renames a group (the only field the app changes; the blanks it sends with it are not kept).
		server.memberRoute("updateGroupInfo", (request, me) -> {
			JSONObject info = new JSONObject(request.str("groupInfo"));
			synchronized (store) {
				JSONObject group = store.table("chatGroups").get(info.optString("id"));
				if (group == null || membership(store, group.getString("id"), me.getString("id")) == null) {
					return AppServer.fail("您不在该群中");
				}
				if (info.optString("groupName").isEmpty()) {
					return AppServer.fail("群名称不能为空");
				}
				group.put("groupName", info.getString("groupName"));
				return AppServer.ok();
			}
		});

		// Sets my nickname in a group.
		server.memberRoute("updateGroupMemberInfo", (request, me) -> {
			JSONObject info = new JSONObject(request.str("groupMemberInfo"));
			synchronized (store) {
				JSONObject row = store.table("chatGroupMembers").get(info.optString("id"));
				if (row == null || !me.getString("id").equals(row.optString("memberId"))) {
					return AppServer.fail("您不在该群中");
				}
				if (info.optString("groupPetName").isEmpty()) {
					return AppServer.fail("群昵称不能为空");
				}
				row.put("groupPetName", info.getString("groupPetName"));
				return AppServer.ok();
			}
		});

		// A group, its members and my own membership.
		server.memberRoute("findGroupDetail", (request, me) -> {
			synchronized (store) {
				JSONObject group = store.table("chatGroups").get(request.str("groupId"));
				if (group == null) {
					return AppServer.fail("该群已解散");
				}
				JSONObject mine = membership(store, group.getString("id"), me.getString("id"));
				if (mine == null) {
					return AppServer.fail("您不在该群中");
				}
				JSONArray list = new JSONArray();
				for (JSONObject row : store.rows("chatGroupMembers", "groupId", group.getString("id"))) {
					JSONObject member = store.member(row.getString("memberId"));
					list.put(new JSONObject().put("memberId", row.getString("memberId")).put("groupMemberId", row.getString("id"))
							.put("groupPetName", row.optString("groupPetName")).put("huanxinId", row.optString("huanxinId"))
							.put("headFilePath", member == null ? "" : Store.head(member))
							.put("sex", member == null ? "" : member.optString("sex")));
				}
				return AppServer.ok().put("groupInfo", group).put("listArr", list).put("memberGroupInfo", mine);
			}
		});

		// The groups I am in, newest first.
		server.memberRoute("findMyGroupList", (request, me) -> {
			synchronized (store) {
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (JSONObject group : store.table("chatGroups").values()) {
					if (membership(store, group.getString("id"), me.getString("id")) != null) {
						list.add(0, group);
					}
				}
				return AppServer.ok().put("listArr", new JSONArray(list));
			}
		});

		// A member reports a group, once.
		server.memberRoute("insertGroupReport", (request, me) -> {
			synchronized (store) {
				if (store.table("chatGroups").get(request.str("groupId")) == null) {
					return AppServer.fail("该群已解散");
				}
				if (store.find("reports", "memberId", me.getString("id"), "groupId", request.str("groupId")) != null) {
					return AppServer.fail("您已经举报过该群");
				}
				store.insert("reports", new JSONObject().put("memberId", me.getString("id"))
						.put("groupId", request.str("groupId")).put("reportType", request.str("reportType")).put("createTime", Store.now()));
				return AppServer.ok();
			}
		});

		// A chat room on the chat service, owned by the given chat user; answers its id.
		server.memberRoute("createChatRoom", (request, me) -> {
			if (request.str("name").isEmpty()) {
				return AppServer.fail("聊天室名称不能为空");
			}
			String huanxinIds = request.str("huanxinIds");
			String id = ChatServerApi.createChatRoom(request.str("owner"), request.str("name"), request.str("desc"),
					huanxinIds.isEmpty() ? new String[0] : huanxinIds.split(","));
			return AppServer.ok().put("groupid", id);
		});
	}

	/** One row of a follow list (FriendInfo's fields): the other member, seen by me. */
	private static JSONObject friend(Store store, String edgeId, JSONObject member, String myId) throws Exception {
		String other = member.getString("id");
		return new JSONObject().put("id", edgeId).put("memberId", other).put("huanxinId", member.optString("huanxinId"))
				.put("petName", member.optString("petName")).put("sex", member.optString("sex"))
				.put("headFilePath", Store.head(member)).put("loveCompanyName", member.optString("loveCompanyName"))
				.put("autograph", member.optString("autograph")).put("ordernumber", member.optString("ordernumber"))
				.put("status", member.optString("status", "0"))
				.put("mutually", PeopleRoutes.following(store, myId, other) && PeopleRoutes.following(store, other, myId)
						? "1" : "0")
				.put("isFocus", PeopleRoutes.following(store, myId, other) ? 1 : 0);
	}

	/** The members of a comma list of ids, each once; null when one does not exist. */
	private static List<JSONObject> members(Store store, String ids) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (String id : ids.split(",")) {
			JSONObject member = store.member(id.trim());
			if (member == null) {
				return null;
			}
			if (!list.contains(member)) {
				list.add(member);
			}
		}
		return list;
	}

	private static String[] chatIds(List<JSONObject> members) {
		String[] ids = new String[members.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = members.get(i).optString("huanxinId");
		}
		return ids;
	}

	/** A new membership row (MemberGroupInfo's fields plus the chat id); the nickname starts as the pet name. */
	private static JSONObject join(Store store, JSONObject group, JSONObject member) throws Exception {
		return store.insert("chatGroupMembers", new JSONObject().put("groupId", group.getString("id"))
				.put("memberId", member.getString("id")).put("huanxinId", member.optString("huanxinId"))
				.put("groupPetName", member.optString("petName", member.optString("ordernumber"))).put("createTime", Store.now()));
	}

	/** The member's row in the group (chatGroupMembers), or null. */
	private static JSONObject membership(Store store, String groupId, String memberId) {
		return store.find("chatGroupMembers", "groupId", groupId, "memberId", memberId);
	}

	/**
	 * Sends a notice from a system account of the chat service, which the messages tab lists: the text, a mark
	 * and the dataMap (its JSON text).
	 */
	static void notice(String account, String huanxinId, String text, String mark, JSONObject dataMap) throws Exception {
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("mark", mark);
		attributes.put("dataMap", dataMap.toString());
		ChatServerApi.sendText(account, huanxinId, text, attributes);
	}

	/** A notice about a group from the "mg_xiaoyuan" account (read by XiaoyuanActy). */
	private static void groupNotice(String huanxinId, String mark, JSONObject group) throws Exception {
		String name = group.optString("groupName");
		notice("mg_xiaoyuan", huanxinId, "xy_member_delete_group".equals(mark) ? "你已经被" + name + "的管理员踢出该群了"
				: "你所在的" + name + "已经被解散了", mark, new JSONObject().put("groupName", name));
	}
}
