// Part of the replacement server: the "me" endpoints (my profile, photos, settings, password, blacklist, feedback, version).
package com.meldevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Tables: "pictures" (a member's photos: memberId, picFilePath, sourceFilePath; UserPicItem's fields),
 * "blacklist" (memberId blacklisted toId, createTime), "feedback" (memberId, content, phoneSys, createTime),
 * "exceptions" (the crash reports), "versions" (under "android", the client version the server offers:
 * newVersionID, url = a stored file, forcenew 1 = must update, description). The member keeps myTag, materequest, commonUseList,
 * isNotDisturb and companyIsShow itself.
 */
final class ProfileRoutes {

	/** The profile fields that count towards the member's completion percentage. */
	private static final List<String> PROFILE_FIELDS = Arrays.asList("petName", "userName", "sex", "birthday", "height",
			"edu", "income", "marriageHistory", "province_code", "city_code", "nativeplace", "loveType", "jobType",
			"bodyType", "house_id", "car_id", "bloodType", "constellation", "cooking", "smoking", "drinking",
			"cardNumber", "myTag", "lovecompany_id", "picFile");

	static void register(final AppServer server) throws java.io.IOException {
		final Store store = server.store;
		try {
			store.table("versions").put("android", new JSONObject().put("newVersionID", "1.0.2").put("forcenew", 0)
					.put("url", store.saveFile("meldevo 1.0.2".getBytes("UTF-8"), "apk"))
					.put("description", "1.修复了已知问题\n2.提升了稳定性"));
		} catch (Exception e) {
			throw new java.io.IOException(e);
		}

		// My profile: the member, partner wishes, common-use entries, photos, the counts of my posts,
		// groups, activities and gifts, and how complete the profile is.
		server.memberRoute("findMyMemberInfo", (request, me) -> {
			String id = me.getString("id");
			synchronized (store) {
				JSONObject answer = withMember(me);
				JSONObject member = answer.getJSONObject("member");
				if (!member.has("myTag")) {
					member.put("myTag", "");
				}
				if (!member.has("status")) {
					member.put("status", "");
				}
				return answer.put("myPicList", pictures(store, id)).put("materialPercentum", percentum(me))
						.put("timelineCount", store.rows("timeline", "member_id", id).size())
						.put("activeGroupCount", GatherRoutes.joinedCount(store, id))
						.put("outlineCount", store.rows("activityMembers", "memberId", id).size())
						.put("giftCount", store.rows("giftRecords", "my_member_id", id).size()).put("taskCount", 0);
			}
		});
		// Edit my profile (also the ID card and the employer application): the member fields sent replace
		// the held ones; partner wishes and common-use entries are replaced when sent with a value (the ID card
		// and employer screens send them empty: an entry with only Item's list flag "enabled", an empty list).
		server.memberRoute("clientPerfectInfo", (request, me) -> {
			JSONObject sent = parse(request.str("member"));
			if (sent == null) {
				return AppServer.fail("资料格式不正确");
			}
			if (sent.has("petName") && sent.optString("petName").trim().length() == 0) {
				return AppServer.fail("昵称不能为空");
			}
			if (sent.has("cardNumber") && !sent.optString("cardNumber").matches("\\d{15}|\\d{17}[0-9Xx]")) {
				return AppServer.fail("身份证号码不正确");
			}
			synchronized (store) {
				String id = me.getString("id");
				for (Iterator<String> keys = sent.keys(); keys.hasNext();) {
					String key = keys.next();
					if (!key.equals("id")) {
						me.put(key, sent.get(key));
					}
				}
				// An employer application (status "0" with the employer): pending the employer's check.
				if ("0".equals(sent.optString("status")) && sent.optString("lovecompany_id").length() > 0) {
					store.remove("companyMembers", "memberId", id, null, null);
					store.insert("companyMembers", new JSONObject().put("memberId", id)
							.put("lovecompany_id", sent.getString("lovecompany_id")).put("isAdmin", "0").put("checked", "0"));
				}
				JSONObject materequest = parse(request.str("materequest"));
				if (materequest != null && materequest.length() > (materequest.has("enabled") ? 1 : 0)) {
					me.put("materequest", materequest);
				}
				String commonUse = request.str("commonUseList").trim();
				if (commonUse.startsWith("[") && new JSONArray(commonUse).length() > 0) {
					me.put("commonUseList", new JSONArray(commonUse));
				}
				return withMember(me);
			}
		});
		// My photos (multipart): the files picFile0..n are added, the photo delIds is deleted.
		server.route("uploadMyPicFile", request -> {
			String id = request.str("memberId");
			if (store.member(id) == null) {
				return AppServer.fail("上传图片失败");
			}
			TreeMap<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
			for (String name : request.files.keySet()) {
				if (name.startsWith("picFile") && request.files.get(name).length > 0) {
					files.put(Integer.valueOf(name.substring(7)), request.files.get(name));
				}
			}
			List<String> delIds = Arrays.asList(request.str("delIds").split(","));
			if (files.isEmpty() && request.str("delIds").length() == 0) {
				return AppServer.fail("请选择图片");
			}
			synchronized (store) {
				for (String delId : delIds) {
					JSONObject picture = store.table("pictures").get(delId.trim());
					if (delId.length() > 0 && (picture == null || !id.equals(picture.optString("memberId")))) {
						return AppServer.fail("该照片不存在");
					}
				}
				for (String delId : delIds) {
					store.table("pictures").remove(delId.trim());
				}
				for (byte[] file : files.values()) {
					String path = store.saveFile(file, "jpg");
					store.insert("pictures", new JSONObject().put("memberId", id).put("picFilePath", path)
							.put("sourceFilePath", path));
				}
			}
			return AppServer.ok().put("message", files.isEmpty() ? "删除成功" : "上传成功");
		});
		// My tags, ";"-joined, as sent.
		server.memberRoute("saveMyTag", (request, me) -> {
			synchronized (store) {
				me.put("myTag", request.str("myTag"));
			}
			return AppServer.ok().put("message", "保存成功");
		});
		// Do not disturb: "1" on, "0" off.
		server.memberRoute("isNotDisturb", (request, me) -> setFlag(store, request, me, "isNotDisturb"));
		// Whether others see my employer: "1" shown, "0" hidden.
		server.memberRoute("companyIsShow", (request, me) -> setFlag(store, request, me, "companyIsShow"));
		// A new password, with the SMS code last sent to my phone.
		server.memberRoute("updatePassword", (request, me) -> {
			String password = request.str("newPassword");
			synchronized (store) {
				String phone = me.optString("tel").length() > 0 ? me.getString("tel") : me.optString("loginName");
				if (!store.checkCode(phone, request.str("code"))) {
					return AppServer.fail("验证码不正确");
				}
				if (!AccountRoutes.passwordAllowed(password)) {
					return AppServer.fail("请输入6-20位的密码");
				}
				store.setPassword(me.getString("id"), password);
				store.smsCodes.remove(phone);
			}
			return AppServer.ok().put("message", "修改密码成功");
		});
		// My blacklist, a page at a time, newest first, with each member's nickname and avatar.
		server.memberRoute("queryBlackLists", (request, me) -> {
			JSONArray page = new JSONArray();
			synchronized (store) {
				List<JSONObject> mine = store.rows("blacklist", "memberId", me.getString("id"));
				Collections.reverse(mine);
				for (JSONObject row : request.page(mine, 10)) {
					JSONObject other = store.member(row.optString("toId"));
					page.put(new JSONObject().put("id", row.getString("id")).put("toId", row.optString("toId"))
							.put("petName", other == null ? "" : other.optString("petName"))
							.put("headFilePath", other == null ? "" : Store.head(other))
							.put("createTime", row.optString("createTime")));
				}
			}
			return AppServer.ok().put("listArr", page);
		});
		// Take members off my blacklist (removeIds: the list rows, comma-joined).
		server.memberRoute("removeBlackLists", (request, me) -> {
			synchronized (store) {
				List<String> ids = Arrays.asList(request.str("removeIds").split(","));
				for (String id : ids) {
					JSONObject row = store.table("blacklist").get(id.trim());
					if (row == null || !me.getString("id").equals(row.optString("memberId"))) {
						return AppServer.fail("解除失败");
					}
				}
				for (String id : ids) {
					store.table("blacklist").remove(id.trim());
				}
			}
			return AppServer.ok().put("message", "解除成功");
		});
		// Feedback on the app.
		server.memberRoute("clientMemberAdvice", (request, me) -> {
			if (request.str("content").trim().length() == 0) {
				return AppServer.fail("意见反馈不能为空哦");
			}
			store.insert("feedback", new JSONObject().put("memberId", me.getString("id"))
					.put("content", request.str("content")).put("phoneSys", request.str("phoneSys")).put("createTime", Store.now()));
			return AppServer.ok().put("message", "感谢您的反馈");
		});
		// Is there a newer client than versionID: "has" "0" and where to download it.
		server.route("queryNewVersion", request -> {
			JSONObject offered;
			synchronized (store) {
				offered = new JSONObject(store.table("versions").get("android").toString());
			}
			if (compare(offered.getString("newVersionID"), request.str("versionID")) <= 0) {
				return AppServer.ok().put("has", "1");
			}
			return AppServer.ok().put("has", "0").put("forcenew", offered.getInt("forcenew"))
					.put("url", server.fileAddress() + offered.getString("url"))
					.put("newVersionID", offered.getString("newVersionID")).put("description", offered.getString("description"));
		});
		// A crash report the app kept from its last run.
		server.route("clientException", request -> {
			store.insert("exceptions", new JSONObject().put("clientUUID", request.str("clientUUID"))
					.put("userId", request.str("userId")).put("phoneType", request.str("phoneType"))
					.put("exception", request.str("exception")).put("createTime", Store.now()));
			return AppServer.ok();
		});
	}

	/** Sets one of my "0"/"1" settings. */
	private static JSONObject setFlag(Store store, AppServer.Request request, JSONObject me, String name) throws Exception {
		String value = request.str(name);
		if (!value.equals("0") && !value.equals("1")) {
			return AppServer.fail("设置失败");
		}
		synchronized (store) {
			me.put(name, value);
		}
		return AppServer.ok().put("message", "设置成功");
	}

	/** ok with the member (a copy without its partner wishes and common-use entries) and those two beside it. */
	private static JSONObject withMember(JSONObject me) throws Exception {
		JSONObject member = new JSONObject(me.toString());
		member.remove("materequest");
		member.remove("commonUseList");
		return AppServer.ok().put("member", member).put("materequest", wishes(me)).put("commonUseList", commonUses(me));
	}

	/** The member's partner wishes (materequest), or an empty object. */
	static JSONObject wishes(JSONObject member) {
		JSONObject wishes = member.optJSONObject("materequest");
		return wishes == null ? new JSONObject() : wishes;
	}

	/** The member's common-use entries (commonUseList), or an empty list. */
	static JSONArray commonUses(JSONObject member) {
		JSONArray entries = member.optJSONArray("commonUseList");
		return entries == null ? new JSONArray() : entries;
	}

	/** The member's photos (UserPicItem), oldest first. */
	static JSONArray pictures(Store store, String memberId) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject row : store.rows("pictures", "memberId", memberId)) {
			out.put(new JSONObject().put("id", row.getString("id")).put("picFilePath", row.optString("picFilePath"))
					.put("sourceFilePath", row.optString("sourceFilePath")));
		}
		return out;
	}

	/** The share of PROFILE_FIELDS filled in, as the app reads it ("0.52"). */
	private static String percentum(JSONObject member) {
		int filled = 0;
		for (String field : PROFILE_FIELDS) {
			Object value = member.opt(field);
			String text = value == null ? "" : value.toString().trim();
			if (text.length() > 0 && !text.equals("0")) {
				filled++;
			}
		}
		return String.format(Locale.US, "%.2f", (float) filled / PROFILE_FIELDS.size());
	}

	/** A JSON object sent as text, or null ("null", empty or not an object). */
	private static JSONObject parse(String text) {
		try {
			return text.trim().startsWith("{") ? new JSONObject(text) : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** Dotted version numbers compared part by part ("1.0.10" after "1.0.9"); a missing part is 0. */
	private static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	private static int number(String part) {
		try {
			return Integer.parseInt(part.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
