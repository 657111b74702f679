// Part of the replacement server: the gathering endpoints (gatherings, their topics, activities, companies).
package com.meldevo.server;

import com.easemob.chat.ChatServerApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Rows, by table (field names are those of the app's item classes):
 * <ul>
 * <li>groups: a gathering (GatherItem / GroupDetailItem): id, activeName, description, picUrl, organizer,
 * lovecompany_id, isRecommend, chatRoomId (its chat room on the chat service; made when first asked for).
 * manCount / womanCount are counted from its members when answering.</li>
 * <li>groupMembers: memberId, groupId (rows the register step writes name it activeGroupId), relation
 * ("1" asked to join, "2" member; a row without it is a member).</li>
 * <li>dynamics: a gathering's topic: loveActiveId, memberId, dynamicName, dynamicContent, createTime,
 * groupDynamicFiles [{filePath, smallFilePath}].</li>
 * <li>dynamicComments: dynamicId, memberId, commentContent, createTime.</li>
 * <li>activities: an activity (ActiveItem / OutLineActiveItem): id, activeName, activeType, activeTime,
 * activeEndTime ("yyyy-MM-dd HH:mm:ss"), place, picUrl, organizer, isRecommend, activeFee, addType,
 * description, latitude, longitude, lovecompany_id, member_id.</li>
 * <li>activityMembers: memberId, activeId.</li>
 * <li>activityComments: memberId, outlineActiveId, commentLevel, commentContent, createTime.</li>
 * <li>companies: id, companyName, industry, loveCompanyType (or companyType), companyTag, linkman, logoUrl,
 * companyPicList [{picFilePath}].</li>
 * <li>companyMembers: memberId, lovecompany_id, isAdmin ("1" admin), checked ("1" once the company accepted
 * the member); only checked members are listed and counted.</li>
 * </ul>
 */
final class GatherRoutes {

	static void register(final AppServer server) {
		final Store store = server.store;

		// ---------------------------------------------------------------- gatherings
		// Gatherings the member has not joined; a keyword picks those whose name holds it.
		server.memberRoute("queryNoJoinLoveActiveList", (request, me) -> {
			synchronized (store) {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (JSONObject group : store.table("groups").values()) {
					if (!"2".equals(relation(store, group.getString("id"), me.getString("id")))
							&& group.optString("activeName").contains(request.str("keyword"))) {
						rows.add(group(store, group));
					}
				}
				return AppServer.ok().put("noJoinLoveActiveList", new JSONArray(request.page(rows, 15)))
						.put("commentId", "");
			}
		});
		// Gatherings the member belongs to.
		server.memberRoute("queryAlreadyJoinLoveActiveList", (request, me) -> {
			synchronized (store) {
				return AppServer.ok().put("alreadyJoinLoveActiveList",
						new JSONArray(request.page(joinedGroups(store, me.getString("id")), 15)));
			}
		});
		// The gatherings of a member (one's own or another's).
		server.memberRoute("queryMyActiveGroup", (request, me) -> {
			synchronized (store) {
				return AppServer.ok().put("activeGroupList",
						new JSONArray(request.page(joinedGroups(store, request.str("memberId")), 15)));
			}
		});
		// Gatherings whose name holds the text.
		server.memberRoute("queryActiveGroupByName", (request, me) -> {
			synchronized (store) {
				JSONArray found = new JSONArray();
				for (JSONObject group : store.table("groups").values()) {
					if (group.optString("activeName").contains(request.str("activeGroupName"))) {
						found.put(group(store, group));
					}
				}
				return AppServer.ok().put("activeGroupList", found);
			}
		});
		// One gathering: description, host company and head counts.
		server.memberRoute("queryActiveGroupInfor", (request, me) -> {
			synchronized (store) {
				JSONObject group = store.table("groups").get(request.str("activeGroupId"));
				if (group == null) {
					return AppServer.fail("该联谊会不存在");
				}
				return AppServer.ok().put("activeGroupInfor", group(store, group));
			}
		});
		// A gathering's members, the requester's relation to it and its chat room.
		server.memberRoute("queryActiveGroupMemberList", (request, me) -> {
			synchronized (store) {
				JSONObject group = store.table("groups").get(request.str("activeGroupId"));
				if (group == null) {
					return AppServer.fail("该联谊会不存在");
				}
				List<JSONObject> members = new ArrayList<JSONObject>();
				for (JSONObject member : groupMembers(store, group.getString("id"))) {
					members.add(groupMember(member));
				}
				if (!group.has("chatRoomId")) {
					// The gathering's chat room on the chat service, made the first time it is asked for.
					group.put("chatRoomId", ChatServerApi.createChatRoom("admin", group.optString("activeName"),
							group.optString("description"), new String[0]));
				}
				String relation = relation(store, group.getString("id"), me.getString("id"));
				return AppServer.ok().put("relation", relation == null ? "0" : relation)
						.put("joinList", new JSONArray(request.page(members, 15)))
						.put("chatRoomList", new JSONArray().put(new JSONObject().put("groupId", group.getString("chatRoomId"))));
			}
		});
		// Join a gathering.
		server.memberRoute("joinActiveGroupRequest", (request, me) -> {
			synchronized (store) {
				String groupId = request.str("activeGroupId");
				if (!store.table("groups").containsKey(groupId)) {
					return AppServer.fail("该联谊会不存在");
				}
				if (relation(store, groupId, me.getString("id")) != null) {
					return AppServer.fail("您已申请加入该联谊会");
				}
				store.insert("groupMembers", new JSONObject().put("memberId", me.getString("id")).put("groupId", groupId)
						.put("relation", "2"));
				return AppServer.ok();
			}
		});
		// Leave a gathering.
		server.memberRoute("exitLoveActive", (request, me) -> {
			synchronized (store) {
				Iterator<JSONObject> rows = store.table("groupMembers").values().iterator();
				while (rows.hasNext()) {
					JSONObject row = rows.next();
					if (request.str("loveActiveId").equals(groupOf(row))
							&& me.getString("id").equals(row.optString("memberId"))) {
						rows.remove();
						return AppServer.ok();
					}
				}
				return AppServer.fail("您还没有加入该联谊会");
			}
		});

		// ---------------------------------------------------------------- a gathering's topics
		// A gathering's topics, newest first.
		server.memberRoute("queryGroupDynamicList", (request, me) -> {
			synchronized (store) {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (JSONObject dynamic : store.rows("dynamics", "loveActiveId", request.str("loveActiveId"))) {
					rows.add(new JSONObject().put("id", dynamic.getString("id"))
							.put("dynamicName", dynamic.optString("dynamicName"))
							.put("createTime", dynamic.optString("createTime"))
							.put("memberId", dynamic.optString("memberId")));
				}
				Collections.reverse(rows);
				return AppServer.ok().put("groupDynamicList", new JSONArray(request.page(rows, 15)));
			}
		});
		// Post a topic in a gathering one belongs to (pictures come as the files pic0..picN).
		server.memberRoute("insertGroupDynamic", (request, me) -> {
			synchronized (store) {
				String groupId = request.str("loveActiveId");
				if (!"2".equals(relation(store, groupId, me.getString("id")))) {
					return AppServer.fail("加入联谊会后才能发布话题");
				}
				if (request.str("dynamicName").trim().isEmpty() || request.str("content").trim().isEmpty()) {
					return AppServer.fail("标题和内容不能为空");
				}
				JSONArray files = new JSONArray();
				for (int i = 0; request.files.containsKey("pic" + i); i++) {
					String path = store.saveFile(request.files.get("pic" + i), "jpg");
					files.put(new JSONObject().put("filePath", path).put("smallFilePath", path));
				}
				store.insert("dynamics", new JSONObject().put("loveActiveId", groupId).put("memberId", me.getString("id"))
						.put("dynamicName", request.str("dynamicName")).put("dynamicContent", request.str("content"))
						.put("createTime", Store.now()).put("groupDynamicFiles", files));
				return AppServer.ok();
			}
		});
		// One topic with its pictures, its poster and a page of its comments (newest first).
		server.memberRoute("findGroupDynamic", (request, me) -> {
			synchronized (store) {
				JSONObject dynamic = store.table("dynamics").get(request.str("dynamicId"));
				if (dynamic == null) {
					return AppServer.fail("该话题已删除");
				}
				List<JSONObject> comments = new ArrayList<JSONObject>();
				for (JSONObject comment : store.rows("dynamicComments", "dynamicId", dynamic.getString("id"))) {
					JSONObject by = store.member(comment.optString("memberId"));
					comments.add(new JSONObject().put("petName", by.optString("petName"))
							.put("headFilePath", Store.head(by)).put("orderNumber", by.optString("ordernumber"))
							.put("commentContent", comment.optString("commentContent")));
				}
				Collections.reverse(comments);
				JSONObject poster = store.member(dynamic.optString("memberId"));
				JSONObject shown = new JSONObject().put("id", dynamic.getString("id"))
						.put("dynamicName", dynamic.optString("dynamicName"))
						.put("dynamicContent", dynamic.optString("dynamicContent"))
						.put("createTime", dynamic.optString("createTime"))
						.put("loveActiveId", dynamic.optString("loveActiveId"))
						.put("memberId", dynamic.optString("memberId")).put("petName", poster.optString("petName"))
						.put("orderNumber", poster.optString("ordernumber")).put("headFilePath", Store.head(poster))
						.put("plcount", String.valueOf(comments.size()));
				return AppServer.ok().put("groupDynamic", shown)
						.put("groupDynamicFiles", dynamic.optJSONArray("groupDynamicFiles") == null ? new JSONArray()
								: dynamic.getJSONArray("groupDynamicFiles"))
						.put("groupDynamicCommenList", new JSONArray(request.page(comments, 15)));
			}
		});
		// Comment on a topic.
		server.memberRoute("insertGroupDynamicComment", (request, me) -> {
			synchronized (store) {
				if (!store.table("dynamics").containsKey(request.str("dynamicId"))) {
					return AppServer.fail("该话题已删除");
				}
				if (request.str("commentContent").trim().isEmpty()) {
					return AppServer.fail("评论内容不能为空哦");
				}
				store.insert("dynamicComments", new JSONObject().put("dynamicId", request.str("dynamicId"))
						.put("memberId", me.getString("id")).put("commentContent", request.str("commentContent"))
						.put("createTime", Store.now()));
				return AppServer.ok();
			}
		});
		// Delete one's own topic, with its comments.
		server.memberRoute("deleteGroupDynamicById", (request, me) -> {
			synchronized (store) {
				JSONObject dynamic = store.table("dynamics").get(request.str("dynamicId"));
				if (dynamic == null || !me.getString("id").equals(dynamic.optString("memberId"))) {
					return AppServer.fail("只能删除自己发布的话题");
				}
				store.table("dynamics").remove(dynamic.getString("id"));
				store.remove("dynamicComments", "dynamicId", dynamic.getString("id"), null, null);
				return AppServer.ok();
			}
		});

		// ---------------------------------------------------------------- activities
		// All activities: the recommended ones, then a page of the others.
		server.memberRoute("queryOutLineActiveList", (request, me) -> {
			synchronized (store) {
				JSONArray recommended = new JSONArray();
				List<JSONObject> others = new ArrayList<JSONObject>();
				for (JSONObject activity : store.table("activities").values()) {
					if ("1".equals(activity.optString("isRecommend"))) {
						recommended.put(activity(store, activity));
					} else {
						others.add(activity(store, activity));
					}
				}
				return AppServer.ok().put("recommendActiveList", recommended)
						.put("activeList", new JSONArray(request.page(others, 15)));
			}
		});
		// Activities the member has not signed up for.
		server.memberRoute("queryNoReportOutLineActiveList", (request, me) -> {
			synchronized (store) {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (JSONObject activity : store.table("activities").values()) {
					if (!signedUp(store, activity.getString("id"), me.getString("id"))) {
						rows.add(activity(store, activity));
					}
				}
				return AppServer.ok().put("noReportActiveList", new JSONArray(request.page(rows, 15)));
			}
		});
		// Activities the member has signed up for.
		server.memberRoute("queryAlreadyReportOutLineActiveList", (request, me) -> {
			synchronized (store) {
				return AppServer.ok().put("alreadyReportActiveList",
						new JSONArray(request.page(signedUpActivities(store, me.getString("id"), null), 15)));
			}
		});
		// A member's activities: type "0" those not yet over, "1" those over.
		server.memberRoute("queryMyOutLineActiveList", (request, me) -> {
			synchronized (store) {
				return AppServer.ok().put("myOutLineActiveList", new JSONArray(
						request.page(signedUpActivities(store, request.str("memberId"), "1".equals(request.str("type"))), 15)));
			}
		});
		// An activity's full details.
		server.memberRoute("findOutlineActiveInfo", (request, me) -> {
			synchronized (store) {
				JSONObject activity = store.table("activities").get(request.str("outlineActiveId"));
				if (activity == null) {
					return AppServer.fail("该活动不存在");
				}
				return AppServer.ok().put("outLineActiveVo", activity(store, activity))
						.put("outActiveInviteCompanyList", new JSONArray());
			}
		});
		// Sign up for an activity that is not over.
		server.memberRoute("joinOutlineActiveRequest", (request, me) -> {
			synchronized (store) {
				JSONObject activity = store.table("activities").get(request.str("outlineActiveId"));
				if (activity == null) {
					return AppServer.fail("该活动不存在");
				}
				if (signedUp(store, activity.getString("id"), me.getString("id"))) {
					return AppServer.fail("您已报名该活动");
				}
				if (over(activity)) {
					return AppServer.fail("活动已结束");
				}
				store.insert("activityMembers", new JSONObject().put("memberId", me.getString("id"))
						.put("activeId", activity.getString("id")));
				return AppServer.ok().put("message", "报名成功");
			}
		});
		// Who signed up for an activity, and whether the requester has rated it ("1").
		server.memberRoute("queryOutLineActiveJoinMemberList", (request, me) -> {
			synchronized (store) {
				List<JSONObject> members = new ArrayList<JSONObject>();
				for (JSONObject member : activityMembers(store, request.str("active_id"))) {
					members.add(groupMember(member));
				}
				boolean rated = rated(store, request.str("active_id"), me.getString("id"));
				return AppServer.ok().put("outLineActiveJoinMemberList", new JSONArray(request.page(members, 15)))
						.put("appraise", rated ? "1" : "0");
			}
		});
		// Rate an activity one signed up for, once it is over; once only.
		server.memberRoute("saveOutLineActiveComment", (request, me) -> {
			synchronized (store) {
				String activeId = request.str("outlineActiveId");
				JSONObject activity = store.table("activities").get(activeId);
				if (activity == null || !signedUp(store, activeId, me.getString("id"))) {
					return AppServer.fail("报名参加活动后才能评价");
				}
				if (!over(activity)) {
					return AppServer.fail("活动结束后才能评价");
				}
				if (rated(store, activeId, me.getString("id"))) {
					return AppServer.fail("您已评价过该活动");
				}
				store.insert("activityComments", new JSONObject().put("memberId", me.getString("id"))
						.put("outlineActiveId", activeId).put("commentLevel", request.str("commentLevel"))
						.put("commentContent", request.str("commentContent")).put("createTime", Store.now()));
				return AppServer.ok();
			}
		});

		// ---------------------------------------------------------------- sharing
		// The page address a gathering (activeGroupId) or an activity (id) is shared with.
		server.memberRoute("sharePath", (request, me) -> {
			synchronized (store) {
				boolean activity = request.params.has("id");
				String id = activity ? request.str("id") : request.str("activeGroupId");
				if (!store.table(activity ? "activities" : "groups").containsKey(id)) {
					return AppServer.fail("分享的内容不存在");
				}
				return AppServer.ok().put("shareUrl",
						request.str("sharePath") + (activity ? "/shareActive.do?id=" : "/shareGroup.do?id=") + id);
			}
		});

		// ---------------------------------------------------------------- companies
		// A company: head counts, its gatherings and activities, its details and album.
		server.memberRoute("clientFindCompanyInfo", (request, me) -> {
			synchronized (store) {
				JSONObject company = store.table("companies").get(request.str("lovecompanyId"));
				if (company == null) {
					return AppServer.fail("该单位不存在");
				}
				JSONObject inside = new JSONObject().put("companyName", company.optString("companyName"))
						.put("companyTag", company.optString("companyTag"))
						.put("companyType", company.optString("companyType", company.optString("loveCompanyType")))
						.put("industry", company.optString("industry")).put("linkman", company.optString("linkman"))
						.put("logoUrl", company.optString("logoUrl"));
				return headCounts(AppServer.ok(), companyMembers(store, company.getString("id"), false))
						.put("adminCount", String.valueOf(companyMembers(store, company.getString("id"), true).size()))
						.put("joinActiveCount", String.valueOf(store.rows("groups", "lovecompany_id", company.getString("id")).size()))
						.put("joinOutlineCount", String.valueOf(store.rows("activities", "lovecompany_id", company.getString("id")).size()))
						.put("companyInfo", inside).put("companyPicList", company.optJSONArray("companyPicList") == null
								? new JSONArray() : company.getJSONArray("companyPicList"));
			}
		});
		// A company's members (searchType 1) or admins (2).
		server.memberRoute("clientGetCheckedMembers", (request, me) -> {
			synchronized (store) {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (JSONObject member : companyMembers(store, request.str("lovecompanyId"), "2".equals(request.str("searchType")))) {
					rows.add(new JSONObject().put("id", member.getString("id")).put("petName", member.optString("petName"))
							.put("sex", member.optString("sex")).put("headFilePath", Store.head(member))
							.put("department", member.optString("department")));
				}
				return AppServer.ok().put("listArr", new JSONArray(request.page(rows, 15)));
			}
		});
		// The gatherings a company holds.
		server.memberRoute("queryCompanyJoinnedActive", (request, me) -> {
			synchronized (store) {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (JSONObject group : store.rows("groups", "lovecompany_id", request.str("lovecompanyId"))) {
					rows.add(group(store, group));
				}
				return AppServer.ok().put("joinGroupList", new JSONArray(request.page(rows, 15)));
			}
		});
		// A company's activities: type "1" those over, otherwise those not yet over.
		server.memberRoute("queryCompanyAgreedOutlineActiveList", (request, me) -> {
			synchronized (store) {
				boolean past = "1".equals(request.str("type"));
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (JSONObject activity : store.rows("activities", "lovecompany_id", request.str("lovecompanyId"))) {
					if (over(activity) == past) {
						rows.add(activity(store, activity));
					}
				}
				return AppServer.ok().put("agreedOutlineActiveList", new JSONArray(request.page(rows, 15)));
			}
		});
	}

	/** Whether the activity's end time has passed. */
	private static boolean over(JSONObject activity) throws Exception {
		return new SimpleDateFormat(Store.TIME, Locale.CHINA).parse(activity.getString("activeEndTime")).before(new Date());
	}

	/** The gathering a groupMembers row is about. */
	private static String groupOf(JSONObject row) {
		return row.optString("groupId", row.optString("activeGroupId"));
	}

	/** The member's relation to the gathering ("1" asked, "2" member), or null. */
	static String relation(Store store, String groupId, String memberId) {
		for (JSONObject row : store.table("groupMembers").values()) {
			if (groupId.equals(groupOf(row)) && memberId.equals(row.optString("memberId"))) {
				return row.optString("relation", "2");
			}
		}
		return null;
	}

	/** The members of a gathering (its groupMembers rows whose relation is "2", or unset); null for one not held. */
	private static List<JSONObject> groupMembers(Store store, String groupId) {
		List<JSONObject> members = new ArrayList<JSONObject>();
		for (JSONObject row : store.table("groupMembers").values()) {
			if (groupId.equals(groupOf(row)) && "2".equals(row.optString("relation", "2"))) {
				members.add(store.member(row.optString("memberId")));
			}
		}
		return members;
	}

	/** The number of gatherings the member is in (groupMembers rows whose relation is "2", or unset). */
	static int joinedCount(Store store, String memberId) {
		int n = 0;
		for (JSONObject row : store.rows("groupMembers", "memberId", memberId)) {
			if ("2".equals(row.optString("relation", "2"))) {
				n++;
			}
		}
		return n;
	}

	/** Puts manCount / womanCount into the object: the members by sex (one not held counts as a man). */
	private static JSONObject headCounts(JSONObject into, List<JSONObject> members) throws Exception {
		int women = 0;
		for (JSONObject member : members) {
			if (member != null && "2".equals(member.optString("sex"))) {
				women++;
			}
		}
		return into.put("manCount", String.valueOf(members.size() - women)).put("womanCount", String.valueOf(women));
	}

	/** A gathering as the app reads it, with its members counted by sex. */
	private static JSONObject group(Store store, JSONObject group) throws Exception {
		return headCounts(new JSONObject(group.toString()), groupMembers(store, group.getString("id")));
	}

	private static List<JSONObject> joinedGroups(Store store, String memberId) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject group : store.table("groups").values()) {
			if ("2".equals(relation(store, group.getString("id"), memberId))) {
				// The "my gatherings" lists open a row by its activeId.
				rows.add(group(store, group).put("activeId", group.getString("id")));
			}
		}
		return rows;
	}

	/** A member as a row of a member list (GroupMemberItem). */
	private static JSONObject groupMember(JSONObject member) throws Exception {
		return new JSONObject().put("memberId", member.getString("id")).put("petName", member.optString("petName"))
				.put("sex", member.optString("sex")).put("twoJobType", member.optString("twoJobType"))
				.put("jobType", member.optString("jobType")).put("headFilePath", Store.head(member))
				.put("ordernumber", member.optString("ordernumber")).put("companyName", member.optString("companyName"))
				.put("lovecompanyId", member.optString("lovecompany_id"))
				.put("lovecompanyType", member.optString("loveCompanyType"));
	}

	private static boolean signedUp(Store store, String activeId, String memberId) {
		return store.find("activityMembers", "activeId", activeId, "memberId", memberId) != null;
	}

	private static boolean rated(Store store, String activeId, String memberId) {
		return store.find("activityComments", "outlineActiveId", activeId, "memberId", memberId) != null;
	}

	/** Those signed up for an activity (its activityMembers rows); null for one not held. */
	private static List<JSONObject> activityMembers(Store store, String activeId) {
		List<JSONObject> members = new ArrayList<JSONObject>();
		for (JSONObject row : store.rows("activityMembers", "activeId", activeId)) {
			members.add(store.member(row.optString("memberId")));
		}
		return members;
	}

	/** An activity as the app reads it, with those signed up counted by sex. */
	private static JSONObject activity(Store store, JSONObject activity) throws Exception {
		return headCounts(new JSONObject(activity.toString()), activityMembers(store, activity.getString("id")));
	}

	/** The activities the member signed up for; past null for all, else only those over (true) or not (false). */
	private static List<JSONObject> signedUpActivities(Store store, String memberId, Boolean past) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject activity : store.table("activities").values()) {
			if (signedUp(store, activity.getString("id"), memberId) && (past == null || over(activity) == past)) {
				rows.add(activity(store, activity));
			}
		}
		return rows;
	}

	/** The company's checked members (companyMembers rows), or only its admins. */
	private static List<JSONObject> companyMembers(Store store, String companyId, boolean admins) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject row : store.table("companyMembers").values()) {
			if (companyId.equals(row.optString("lovecompany_id")) && "1".equals(row.optString("checked"))
					&& (!admins || "1".equals(row.optString("isAdmin")))) {
				rows.add(store.member(row.optString("memberId")));
			}
		}
		return rows;
	}
}
