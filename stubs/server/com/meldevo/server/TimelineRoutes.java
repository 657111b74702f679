// Part of the replacement server: the timeline endpoints (circles: entries, pictures, likes, comments).
package com.meldevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
		server.route("queryTimlineList", new AppServer.Route() {
			@Override
			public JSONObject handle(AppServer.Request request) throws Exception {
				if (store.memberByToken(request.str("userToken")) == null) {
					return AppServer.fail("请重新登录");
				}
				synchronized (store) {
					JSONArray list = page(store, null, request.str("itemId"), request.num("rowsPerPage", 15));
					return AppServer.ok().put("listArr", list).put("timelineLogoVersion", "1")
							.put("timelineLogeList", new JSONArray(store.table("timelineLogos").values()));
				}
			}
		});
		// One member's entries ("我的动态" and a member's page), newest first, same paging.
		server.route("memberTimeLine", new AppServer.Route() {
			@Override
			public JSONObject handle(AppServer.Request request) throws Exception {
				if (store.memberByToken(request.str("userToken")) == null) {
					return AppServer.fail("请重新登录");
				}
				synchronized (store) {
					return AppServer.ok().put("listArr",
							page(store, request.str("memberId"), request.str("itemId"), request.num("rowsPerPage", 10)));
				}
			}
		});
		// One entry, with what the reader's screen shows about its author.
		server.route("findTimlineInfo", new AppServer.Route() {
			@Override
			public JSONObject handle(AppServer.Request request) throws Exception {
				JSONObject me = store.memberByToken(request.str("userToken"));
				if (me == null) {
					return AppServer.fail("请重新登录");
				}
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
							.put("isBlackListRelation", blacklisted(store, meId, authorId) ? "1" : "0")
							.put("isFocus", follows(store, meId, authorId))
							.put("companyName", author == null ? "" : author.optString("companyName"));
				}
			}
		});
		// The comments of an entry, newest first.
		server.route("timeLineComment", new AppServer.Route() {
			@Override
			public JSONObject handle(AppServer.Request request) throws Exception {
				if (store.memberByToken(request.str("userToken")) == null) {
					return AppServer.fail("请重新登录");
				}
				synchronized (store) {
					JSONArray list = new JSONArray();
					List<JSONObject> rows = new ArrayList<JSONObject>(store.table("timelineComments").values());
					Collections.reverse(rows);
					for (JSONObject comment : rows) {
						if (comment.getString("timeLineId").equals(request.str("timeLineId"))) {
							list.put(comment(store, comment));
						}
					}
					return AppServer.ok().put("count", String.valueOf(list.length())).put("list", list);
				}
			}
		});
		// Comment on an entry.
		server.route("saveTimeLineComment", new AppServer.Route() {
			@Override
			public JSONObject handle(AppServer.Request request) throws Exception {
				JSONObject me = store.memberByToken(request.str("userToken"));
				if (me == null) {
					return AppServer.fail("请重新登录");
				}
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
							.put("headFilePath", head(me)).put("subject", request.str("content"))
							.put("createTime", now("yyyy-MM-dd HH:mm:ss")));
					row.put("commentCount", row.optInt("commentCount") + 1);
					return AppServer.ok().put("message", "评论成功");
				}
			}
		});
		// Like an entry, once per member; answers the new count.
		server.route("praise", new AppServer.Route() {
			@Override
			public JSONObject handle(AppServer.Request request) throws Exception {
				JSONObject me = store.memberByToken(request.str("userToken"));
				if (me == null) {
					return AppServer.fail("请重新登录");
				}
				synchronized (store) {
					JSONObject row = store.table("timeline").get(request.str("timelineId"));
					if (row == null) {
						return AppServer.fail("该动态已被删除");
					}
					for (JSONObject praise : store.table("timelinePraises").values()) {
						if (praise.getString("timeLineId").equals(row.getString("id"))
								&& praise.getString("memberId").equals(me.getString("id"))) {
							return AppServer.fail("您已经赞过了");
						}
					}
					store.insert("timelinePraises", new JSONObject().put("timeLineId", row.getString("id"))
							.put("memberId", me.getString("id")));
					row.put("praiseNumber", row.optInt("praiseNumber") + 1);
					return AppServer.ok().put("praiseNumber", row.getInt("praiseNumber"));
				}
			}
		});
		// Delete one's own entry with its comments and likes; "count" is how many entries the member has left.
		server.route("deleteTimelineById", new AppServer.Route() {
			@Override
			public JSONObject handle(AppServer.Request request) throws Exception {
				JSONObject me = store.memberByToken(request.str("userToken"));
				if (me == null) {
					return AppServer.fail("请重新登录");
				}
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
					removeWhere(store.table("timelineComments"), "timeLineId", id);
					removeWhere(store.table("timelinePraises"), "timeLineId", id);
					int count = 0;
					for (JSONObject entry : store.table("timeline").values()) {
						if (entry.getString("member_id").equals(me.getString("id"))) {
							count++;
						}
					}
					return AppServer.ok().put("count", String.valueOf(count));
				}
			}
		});
		// Post an entry (multipart: memberId, petName, content, pic0..picN); text or at least one picture.
		server.route("saveTimeLinePic", new AppServer.Route() {
			@Override
			public JSONObject handle(AppServer.Request request) throws Exception {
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
				synchronized (store) {
					store.insert("timeline", new JSONObject().put("member_id", me.getString("id"))
							.put("petName", me.optString("petName")).put("headFilePath", head(me))
							.put("sex", me.optString("sex")).put("content", request.str("content"))
							.put("createTime", now("yyyy-MM-dd HH:mm:ss")).put("shortCreateTime", now("MM-dd HH:mm"))
							.put("commentCount", 0).put("praiseNumber", 0).put("data", "").put("picFileList", pics));
				}
				return AppServer.ok().put("message", "发表成功");
			}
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
			out.put("petName", author.optString("petName")).put("headFilePath", head(author))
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
			out.put("petName", writer.optString("petName")).put("headFilePath", head(writer));
		}
		return out;
	}

	/** The member's head picture path (PersonalItem.picFile.headFilePath), or "". */
	private static String head(JSONObject member) {
		JSONObject picFile = member.optJSONObject("picFile");
		return picFile == null ? "" : picFile.optString("headFilePath");
	}

	/** Whether a follows b (a "focus" row: memberId follows focusId). */
	private static boolean follows(Store store, String a, String b) {
		for (JSONObject row : store.table("focus").values()) {
			if (a.equals(row.optString("memberId")) && b.equals(row.optString("focusId"))) {
				return true;
			}
		}
		return false;
	}

	/** Whether either member has put the other on the blacklist (a "blacklist" row: memberId -> toId). */
	private static boolean blacklisted(Store store, String a, String b) {
		for (JSONObject row : store.table("blacklist").values()) {
			String from = row.optString("memberId");
			String to = row.optString("toId");
			if (a.equals(from) && b.equals(to) || b.equals(from) && a.equals(to)) {
				return true;
			}
		}
		return false;
	}

	private static void removeWhere(Map<String, JSONObject> table, String field, String value) {
		for (Iterator<JSONObject> it = table.values().iterator(); it.hasNext();) {
			if (value.equals(it.next().optString(field))) {
				it.remove();
			}
		}
	}

	private static String now(String format) {
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
	}
}
