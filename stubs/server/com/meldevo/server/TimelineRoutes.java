// Part of the replacement server: the timeline endpoints (circles: entries, pictures, likes, comments).
package com.meldevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Tables: "timeline" (one row per entry, MemberTimeItem's fields: id, member_id, petName, headFilePath,
 * sex, content, createTime, shortCreateTime, commentCount, praiseNumber, data, picFileList[TimelinePicItem]),
 * "timelineComments" (CommentItem's fields plus memberId, the writer), "timelinePraises" (timeLineId,
 * memberId: who liked what) and "timelineLogos" (the banner: TimelineLogoVoItem's id, picUrl, linkUrl).
 * Entry ids grow with time, so the newest entry has the highest id; lists go newest first and page
 * with the id of the last entry shown (itemId "0" = from the newest).
 */
final class TimelineRoutes {

	static void register(final AppServer server) {
		final Store store = server.store;

		// The timeline of every member, newest first, and the banner above it.
		server.memberRoute("queryTimlineList", (request, me) -> {
			synchronized (store) {
				JSONArray list = page(store, null, request.str("itemId"), request.num("rowsPerPage", 15));
				return AppServer.ok().put("listArr", list).put("timelineLogoVersion", "1")
						.put("timelineLogeList", new JSONArray(store.table("timelineLogos").values()));
			}
		});
		// One member's entries ("我的动态" and a member's page), newest first, same paging.
		server.memberRoute("memberTimeLine", (request, me) -> {
			synchronized (store) {
				return AppServer.ok().put("listArr",
						page(store, request.str("memberId"), request.str("itemId"), request.num("rowsPerPage", 10)));
			}
		});
		// One entry, with what the reader's screen shows about its author.
		server.memberRoute("findTimlineInfo", (request, me) -> {
			synchronized (store) {
				JSONObject row = store.table("timeline").get(request.str("timeLineId"));
				if (row == null) {
					return AppServer.fail("该动态已被删除");
				}
				JSONObject author = store.member(row.getString("member_id"));
				String meId = me.getString("id");
				String authorId = row.getString("member_id");
				return AppServer.ok().put("timeLineInfo", entry(store, row))
						.put("status", author == null ? "" : author.optString("status"))
						.put("isBlackListRelation", PeopleRoutes.blocked(store, meId, authorId) ? "1" : "0")
						.put("isFocus", PeopleRoutes.following(store, meId, authorId))
						.put("companyName", author == null ? "" : author.optString("companyName"));
			}
		});
		// The comments of an entry, newest first.
		server.memberRoute("timeLineComment", (request, me) -> {
			synchronized (store) {
				JSONArray list = new JSONArray();
				List<JSONObject> rows = store.rows("timelineComments", "timeLineId", request.str("timeLineId"));
				Collections.reverse(rows);
				for (JSONObject comment : rows) {
					list.put(comment(store, comment));
				}
				return AppServer.ok().put("count", String.valueOf(list.length())).put("list", list);
			}
		});
		// Comment on an entry.
		server.memberRoute("saveTimeLineComment", (request, me) -> {
			if (request.str("content").trim().isEmpty()) {
				return AppServer.fail("评论不能为空");
			}
			synchronized (store) {
				JSONObject row = store.table("timeline").get(request.str("timeLineId"));
				if (row == null) {
					return AppServer.fail("该动态已被删除");
				}
				store.insert("timelineComments", new JSONObject().put("timeLineId", row.getString("id"))
						.put("memberId", me.getString("id")).put("petName", me.optString("petName"))
						.put("headFilePath", Store.head(me)).put("subject", request.str("content"))
						.put("createTime", Store.now()));
				row.put("commentCount", row.optInt("commentCount") + 1);
				return AppServer.ok().put("message", "评论成功");
			}
		});
		// Like an entry, once per member; answers the new count.
		server.memberRoute("praise", (request, me) -> {
			synchronized (store) {
				JSONObject row = store.table("timeline").get(request.str("timelineId"));
				if (row == null) {
					return AppServer.fail("该动态已被删除");
				}
				if (store.find("timelinePraises", "timeLineId", row.getString("id"), "memberId", me.getString("id")) != null) {
					return AppServer.fail("您已经赞过了");
				}
				store.insert("timelinePraises", new JSONObject().put("timeLineId", row.getString("id"))
						.put("memberId", me.getString("id")));
				row.put("praiseNumber", row.optInt("praiseNumber") + 1);
				return AppServer.ok().put("praiseNumber", row.getInt("praiseNumber"));
			}
		});
		// Delete one's own entry with its comments and likes; "count" is how many entries the member has left.
		server.memberRoute("deleteTimelineById", (request, me) -> {
			synchronized (store) {
				String id = request.str("timelineId");
				JSONObject row = store.table("timeline").get(id);
				if (row == null) {
					return AppServer.fail("该动态已被删除");
				}
				if (!row.getString("member_id").equals(me.getString("id"))) {
					return AppServer.fail("只能删除自己的动态");
				}
				store.table("timeline").remove(id);
				store.remove("timelineComments", "timeLineId", id, null, null);
				store.remove("timelinePraises", "timeLineId", id, null, null);
				int count = store.rows("timeline", "member_id", me.getString("id")).size();
				return AppServer.ok().put("count", String.valueOf(count));
			}
		});
		// Post an entry (multipart: memberId, petName, content, pic0..picN); text or at least one picture.
		server.route("saveTimeLinePic", request -> {
			JSONObject me = store.member(request.str("memberId"));
			if (me == null) {
				return AppServer.fail("请重新登录");
			}
			JSONArray pics = new JSONArray();
			for (int i = 0; request.files.containsKey("pic" + i); i++) {
				String path = store.saveFile(request.files.get("pic" + i), "jpg");
				pics.put(new JSONObject().put("picFilePath", path).put("sourceFilePath", path));
			}
			if (request.str("content").trim().isEmpty() && pics.length() == 0) {
				return AppServer.fail("动态内容不能为空");
			}
			String time = Store.now();
			synchronized (store) {
				store.insert("timeline", new JSONObject().put("member_id", me.getString("id"))
						.put("petName", me.optString("petName")).put("headFilePath", Store.head(me))
						.put("sex", me.optString("sex")).put("content", request.str("content"))
						.put("createTime", time).put("shortCreateTime", time.substring(5, 16))
						.put("commentCount", 0).put("praiseNumber", 0).put("data", "").put("picFileList", pics));
			}
			return AppServer.ok().put("message", "发表成功");
		});
	}

	/** Up to rows entries (of one member when memberId is given) older than the cursor, newest first. */
	private static JSONArray page(Store store, String memberId, String cursor, int rows) throws Exception {
		List<JSONObject> all = new ArrayList<JSONObject>(store.table("timeline").values());
		Collections.sort(all, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				return Long.compare(Long.parseLong(b.optString("id")), Long.parseLong(a.optString("id")));
			}
		});
		boolean fromNewest = cursor.isEmpty() || "0".equals(cursor);
		JSONArray out = new JSONArray();
		for (JSONObject row : all) {
			if (out.length() >= rows) {
				break;
			}
			if (memberId != null && !memberId.equals(row.getString("member_id"))) {
				continue;
			}
			if (fromNewest || Long.parseLong(row.getString("id")) < Long.parseLong(cursor)) {
				out.put(entry(store, row));
			}
		}
		return out;
	}

	/** The entry as the app reads it, with its author's current name, head and sex. */
	private static JSONObject entry(Store store, JSONObject row) throws Exception {
		JSONObject out = new JSONObject(row.toString());
		JSONObject author = store.member(row.getString("member_id"));
		if (author != null) {
			out.put("petName", author.optString("petName")).put("headFilePath", Store.head(author))
					.put("sex", author.optString("sex"));
		}
		return out;
	}

	/** The comment as the app reads it (CommentItem), with its writer's current name and head. */
	private static JSONObject comment(Store store, JSONObject row) throws Exception {
		JSONObject out = new JSONObject(row.toString());
		out.remove("memberId");
		JSONObject writer = store.member(row.getString("memberId"));
		if (writer != null) {
			out.put("petName", writer.optString("petName")).put("headFilePath", Store.head(writer));
		}
		return out;
	}
}
