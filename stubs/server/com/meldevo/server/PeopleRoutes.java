// Part of the replacement server: the people endpoints (nearby members, search, profiles, follows, gifts, blocks).
package com.meldevo.server;

import com.meldevo.item.FileItem;
import com.meldevo.item.PersonalItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The people ("lot luck") endpoints. Members are store.members, with the latitude/longitude saved at
 * login. Tables kept here, rows named as the app reads them:
 * <ul>
 * <li>focus: memberId follows focusId (createTime);</li>
 * <li>blacklist: memberId blocked toId (createTime); reports: memberId reported toId for type;</li>
 * <li>visits: memberId poked toId ("戳一下"); dislikes: memberId does not want disLikeMemberId recommended;</li>
 * <li>gifts: the catalogue (GiftItem: giftCode, giftName, giftPoint, giftUrl, description);</li>
 * <li>giftRecords: a gift given (RecievedGiftItem: gift_member_* the giver, my_member_* the receiver, giftVo).</li>
 * </ul>
 * Follows, pokes and gifts are told to the member concerned by a notice on the chat service. A member's
 * balance is the member's userAccount; a gift costs its giftPoint. A cadre (团委干部) is a member
 * whose type is "1", with youthName, fullName, originalPosition, reportPosition and reportAddress.
 * Read from the other areas: pictures, groupMembers (relation "2" or unset: in the gathering), activityMembers and
 * companyMembers (memberId), timeline (member_id), companies.
 */
final class PeopleRoutes {

	static void register(final AppServer server) {
		final Store store = server.store;
		// Members near the position sent (or the one saved at login), nearest first, optionally of one sex.
		server.memberRoute("searchNearbyMember", (request, me) -> {
			synchronized (store) {
				double[] origin = position(request.params);
				if (origin == null) {
					origin = position(me);
				}
				if (origin == null) {
					return AppServer.fail("未能获取您的位置，请稍后再试");
				}
				String sex = request.str("sex");
				String keys = request.str("keys").trim();
				final List<JSONObject> found = new ArrayList<JSONObject>();
				final List<Long> metres = new ArrayList<Long>();
				for (JSONObject member : store.members.values()) {
					double[] at = position(member);
					if (at == null || ("1".equals(sex) || "2".equals(sex)) && !sex.equals(member.optString("sex"))
							|| keys.length() > 0 && !member.optString("petName").contains(keys)) {
						continue;
					}
					found.add(member);
					metres.add(Math.round(distance(origin, at)));
				}
				List<Integer> order = new ArrayList<Integer>();
				for (int i = 0; i < found.size(); i++) {
					order.add(i);
				}
				Collections.sort(order, new Comparator<Integer>() {
					@Override
					public int compare(Integer a, Integer b) {
						return Long.compare(metres.get(a), metres.get(b));
					}
				});
				JSONArray page = new JSONArray();
				for (int at : request.page(order, 10)) {
					page.put(nearbyItem(found.get(at)).put("distance", String.valueOf(metres.get(at))));
				}
				return AppServer.ok().put("nearbyMemberList", page).put("desiredMemberList", new JSONArray());
			}
		});
		// "找对象": members of the other sex that meet the member's partner wishes, newest first. The app
		// reads this page from nearbyMemberList, as for the nearby members.
		server.memberRoute("searchDesiredMember", (request, me) -> {
			synchronized (store) {
				JSONArray page = new JSONArray();
				for (JSONObject member : request.page(candidates(store, me, me.optString("sex"), ProfileRoutes.wishes(me)), 10)) {
					page.put(nearbyItem(member));
				}
				return AppServer.ok().put("nearbyMemberList", page).put("desiredMemberList", new JSONArray());
			}
		});
		// Members of the other sex that meet the conditions sent (LotLuckWantInfo), nearest first when a
		// position is sent.
		server.memberRoute("searchMemberByRequest", (request, me) -> {
			synchronized (store) {
				final double[] origin = position(request.params);
				List<JSONObject> found = candidates(store, me, request.str("sex"), request.params);
				if (origin != null) {
					Collections.sort(found, new Comparator<JSONObject>() {
						@Override
						public int compare(JSONObject a, JSONObject b) {
							double[] pa = position(a), pb = position(b);
							return Double.compare(pa == null ? Double.MAX_VALUE : distance(origin, pa),
									pb == null ? Double.MAX_VALUE : distance(origin, pb));
						}
					});
				}
				JSONArray list = new JSONArray();
				for (JSONObject member : request.page(found, 10)) {
					list.put(lotLuckItem(member, origin));
				}
				return AppServer.ok().put("searchList", list).put("recommendList", new JSONArray());
			}
		});
		// Today's recommendations: members of the other sex of the province (and city) sent.
		server.memberRoute("dailyRecommondList", (request, me) -> {
			synchronized (store) {
				JSONObject where = new JSONObject().put("province_code", request.str("province_code"))
						.put("city_code", request.str("city_code"));
				JSONArray list = new JSONArray();
				for (JSONObject member : request.page(candidates(store, me, me.optString("sex"), where), 10)) {
					list.put(lotLuckItem(member, position(me)));
				}
				return AppServer.ok().put("recommendList", list).put("searchList", new JSONArray());
			}
		});
		// The member is no longer recommended to the requester.
		server.memberRoute("disLikeMember", (request, me) -> {
			String other = request.str("disLikeMemberId");
			synchronized (store) {
				if (store.member(other) == null) {
					return AppServer.fail("该用户不存在");
				}
				if (store.find("dislikes", "memberId", me.getString("id"), "disLikeMemberId", other) == null) {
					store.insert("dislikes", new JSONObject().put("memberId", me.getString("id")).put("disLikeMemberId", other));
				}
			}
			return AppServer.ok();
		});
		// Companies (type "2") or members (type "1") whose name holds the keyword, a page at a time; isIdent
		// is the requester's company state (0 none, 1 waiting for the check, 2 checked).
		server.memberRoute("searchCompanyOrMember", (request, me) -> {
			String keys = request.str("keys").trim();
			if (keys.length() == 0) {
				return AppServer.fail("请输入搜索内容");
			}
			JSONArray companies = new JSONArray();
			JSONArray members = new JSONArray();
			synchronized (store) {
				List<JSONObject> found = new ArrayList<JSONObject>();
				if ("2".equals(request.str("type"))) {
					for (JSONObject company : store.table("companies").values()) {
						if (company.optString("companyName").contains(keys)) {
							found.add(company);
						}
					}
					for (JSONObject company : request.page(found, 10)) {
						companies.put(new JSONObject().put("loveCompanyId", company.getString("id"))
								.put("companyName", company.optString("companyName"))
								.put("linkMan", company.optString("linkman")).put("logoUrl", company.optString("logoUrl")));
					}
				} else {
					for (JSONObject member : store.members.values()) {
						if (member.optString("petName").contains(keys) || member.optString("userName").contains(keys)) {
							found.add(member);
						}
					}
					for (JSONObject member : request.page(found, 10)) {
						JSONObject shown = profile(member);
						members.put(new JSONObject().put("id", shown.getString("id")).put("petName", shown.getString("petName"))
								.put("sex", shown.getString("sex")).put("userName", shown.getString("userName"))
								.put("headFilePath", shown.getJSONObject("picFile").getString("headFilePath"))
								.put("companyName", company(shown)).put("department", shown.getString("department")));
					}
				}
				String identity = me.optString("lovecompany_id").length() == 0 ? "0"
						: "2".equals(me.optString("status").trim()) ? "2" : "1";
				return AppServer.ok().put("isIdent", identity).put("companyList", companies).put("memberList", members);
			}
		});
		// Someone's profile as the requester (myId) sees it; type "0" is an ordinary member, "1" a cadre.
		server.memberRoute("findOthersMemberInfo", (request, me) -> {
			synchronized (store) {
				JSONObject member = store.member(request.str("memberId"));
				if (member == null) {
					return AppServer.fail("该用户不存在");
				}
				String id = member.getString("id");
				String myId = me.getString("id");
				JSONObject shown = profile(member);
				List<JSONObject> timeline = store.rows("timeline", "member_id", id);
				JSONObject answer = AppServer.ok().put("type", member.optString("type", "0")).put("member", shown)
						.put("materequest", ProfileRoutes.wishes(member)).put("commonUseList", ProfileRoutes.commonUses(member))
						.put("myPicList", ProfileRoutes.pictures(store, id)).put("isFocus", following(store, myId, id) ? 1 : 0)
						.put("isBlackListRelation", blocked(store, myId, id) ? "1" : "0")
						.put("loveCompanyAdmin", shown.getString("loveCompanyAdmin"))
						.put("timelineCount", timeline.size())
						.put("activeGroupCount", GatherRoutes.joinedCount(store, id))
						.put("outlineCount", store.rows("activityMembers", "memberId", id).size())
						.put("giftCount", store.rows("giftRecords", "my_member_id", id).size());
				if (!timeline.isEmpty()) {
					answer.put("timeline", timeline.get(timeline.size() - 1));
				}
				return answer;
			}
		});
		// A cadre's card (ReportUserinfo), as the requester sees it.
		server.memberRoute("getCadreDetail", (request, me) -> {
			synchronized (store) {
				JSONObject cadre = store.member(request.str("focusMemberId"));
				if (cadre == null || !"1".equals(cadre.optString("type"))) {
					return AppServer.fail("该团干部不存在");
				}
				String id = cadre.getString("id");
				JSONObject shown = profile(cadre);
				return AppServer.ok().put("fullName", cadre.optString("fullName", shown.getString("userName")))
						.put("sex", shown.getString("sex")).put("youthName", cadre.optString("youthName"))
						.put("originalPosition", cadre.optString("originalPosition"))
						.put("reportPosition", cadre.optString("reportPosition"))
						.put("reportAddress", cadre.optString("reportAddress"))
						.put("logoFile", shown.getJSONObject("picFile").getString("headFilePath"))
						.put("isFocus", following(store, me.getString("id"), id) ? "1" : "0")
						.put("activityCount", String.valueOf(store.rows("activityMembers", "memberId", id).size()))
						.put("loveActiveCount", String.valueOf(GatherRoutes.joinedCount(store, id)))
						.put("companyCount", String.valueOf(store.rows("companyMembers", "memberId", id).size()));
			}
		});
		// Follow (mark "1") or unfollow (mark "0") a member.
		server.memberRoute("clientMemberFocus", (request, me) -> {
			String myId = me.getString("id");
			String other = request.str("focusID").trim();
			synchronized (store) {
				if (store.member(other) == null) {
					return AppServer.fail("该用户不存在");
				}
				if ("1".equals(request.str("mark"))) {
					if (myId.equals(other)) {
						return AppServer.fail("不能关注自己");
					}
					if (blocked(store, myId, other)) {
						return AppServer.fail("你们之间存在拉黑关系，无法关注");
					}
					if (!following(store, myId, other)) {
						store.insert("focus", new JSONObject().put("memberId", myId).put("focusId", other).put("createTime", Store.now()));
						notice("mg_member_focused", store.member(other), "关注了你", "focus", me, null);
					}
				} else if ("0".equals(request.str("mark"))) {
					store.remove("focus", "memberId", myId, "focusId", other);
				} else {
					return AppServer.fail("关注参数错误");
				}
			}
			return AppServer.ok();
		});
		// "戳一下": the poke is kept for the member poked.
		server.memberRoute("clickOther", (request, me) -> {
			String other = request.str("toId");
			synchronized (store) {
				if (store.member(other) == null) {
					return AppServer.fail("该用户不存在");
				}
				if (blocked(store, me.getString("id"), other)) {
					return AppServer.fail("你们之间存在拉黑关系，无法戳一下");
				}
				store.insert("visits", new JSONObject().put("memberId", me.getString("id")).put("toId", other).put("createTime", Store.now()));
				notice("mg_member_clickother", store.member(other), "戳了你一下", "clickother", me, null);
			}
			return AppServer.ok();
		});
		// Block a member (flag "0"), or block and report them (flag "1", type = the reason). Blocking ends
		// the requester's follow of them.
		server.memberRoute("blackAndReport", (request, me) -> {
			String myId = me.getString("id");
			String other = request.str("toId");
			String flag = request.str("flag");
			synchronized (store) {
				if (store.member(other) == null) {
					return AppServer.fail("该用户不存在");
				}
				if (myId.equals(other)) {
					return AppServer.fail("不能拉黑自己");
				}
				if (!"0".equals(flag) && !"1".equals(flag)) {
					return AppServer.fail("操作类型错误");
				}
				if (store.find("blacklist", "memberId", myId, "toId", other) == null) {
					store.insert("blacklist", new JSONObject().put("memberId", myId).put("toId", other).put("createTime", Store.now()));
				}
				store.remove("focus", "memberId", myId, "focusId", other);
				if ("1".equals(flag)) {
					store.insert("reports", new JSONObject().put("memberId", myId).put("toId", other)
							.put("type", request.str("type")).put("createTime", Store.now()));
				}
			}
			return AppServer.ok();
		});
		// The gift catalogue.
		server.memberRoute("getSystemGiftList", (request, me) -> {
			synchronized (store) {
				return AppServer.ok().put("giftList", new JSONArray(store.table("gifts").values()));
			}
		});
		// Give a catalogue gift (product_id = giftCode) to a member: its price comes off the giver's balance.
		server.memberRoute("giveGift", (request, me) -> {
			String myId = me.getString("id");
			String to = request.str("giftTo");
			synchronized (store) {
				JSONObject receiver = store.member(to);
				if (receiver == null) {
					return AppServer.fail("该用户不存在");
				}
				if (myId.equals(to)) {
					return AppServer.fail("不能给自己送礼物");
				}
				if (blocked(store, myId, to)) {
					return AppServer.fail("你们之间存在拉黑关系，无法送礼");
				}
				JSONObject gift = store.find("gifts", "giftCode", request.str("product_id"), null, null);
				if (gift == null) {
					return AppServer.fail("该礼物不存在");
				}
				double price = gift.optDouble("giftPoint", 0);
				double balance = me.optDouble("userAccount", 0);
				if (price > balance) {
					return AppServer.fail("您的余额不足");
				}
				balance -= price;
				me.put("userAccount", balance);
				JSONObject giver = profile(me);
				String head = request.str("headFilePath");
				store.insert("giftRecords", new JSONObject().put("createTime", Store.now())
						.put("gift_member_id", myId).put("gift_member_orderNumber", giver.getString("ordernumber"))
						.put("gift_member_petName", giver.getString("petName"))
						.put("headFilePath", head.length() == 0 || "1".equals(head) ? giver.getJSONObject("picFile").getString("headFilePath") : head)
						.put("my_member_id", to).put("my_member_petName", profile(receiver).getString("petName"))
						.put("hasRead", "0").put("number", "1").put("product_id", gift.optString("giftCode"))
						.put("productName", gift.optString("giftName")).put("giftUrl", gift.optString("giftUrl"))
						.put("giftVo", new JSONObject(gift.toString())));
				notice("mg_receive_gift", receiver, "送你一份" + gift.optString("giftName"), "gift", me,
						new JSONObject().put("giftName", gift.optString("giftName")).put("giftUrl", gift.optString("giftUrl")));
				return AppServer.ok().put("userAccount", String.valueOf(balance)).put("gift", gift);
			}
		});
		// The gifts a member received, newest first: flag "1" with an itemId gives those older than it.
		server.memberRoute("getMemberGifts", (request, me) -> {
			String cursor = request.str("itemId");
			boolean older = "1".equals(request.str("flag")) && cursor.length() > 0 && !"0".equals(cursor);
			int rows = request.num("rowsPerPage", 10);
			JSONArray list = new JSONArray();
			synchronized (store) {
				if (store.member(request.str("memberId")) == null) {
					return AppServer.fail("该用户不存在");
				}
				List<JSONObject> received = store.rows("giftRecords", "my_member_id", request.str("memberId"));
				for (int i = received.size() - 1; i >= 0 && list.length() < rows; i--) {
					JSONObject row = received.get(i);
					if (!older || Long.parseLong(row.getString("id")) < Long.parseLong(cursor)) {
						list.put(row);
					}
				}
			}
			return AppServer.ok().put("listArr", list);
		});
	}

	/**
	 * The member as the app reads it (PersonalItem): each text field present ("" when unset) and picFile
	 * with its three paths. A copy; the row is not changed.
	 */
	static JSONObject profile(JSONObject member) throws Exception {
		JSONObject shown = new JSONObject();
		for (Field field : PersonalItem.class.getDeclaredFields()) {
			if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
				shown.put(field.getName(), member.optString(field.getName(), ""));
			}
		}
		JSONObject file = member.optJSONObject("picFile");
		JSONObject picFile = new JSONObject();
		for (Field field : FileItem.class.getDeclaredFields()) {
			if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
				picFile.put(field.getName(), file == null ? "" : file.optString(field.getName(), ""));
			}
		}
		shown.put("picFile", picFile);
		if (shown.getString("age").length() == 0 && shown.getString("birthday").length() >= 10) {
			try {
				LocalDate birthday = LocalDate.parse(shown.getString("birthday").substring(0, 10));
				shown.put("age", String.valueOf(java.time.Period.between(birthday, LocalDate.now()).getYears()));
			} catch (java.time.format.DateTimeParseException e) {
				// an unreadable birthday leaves the age unset
			}
		}
		return shown;
	}

	/**
	 * Tells the member by a notice from a system account of the chat service, which the messages tab lists
	 * (mg_receive_gift, mg_member_focused, mg_member_clickother): the text after the doer's nickname, a mark,
	 * and the doer in dataMap (DataMap: fromMemberId, fromPetName, fromSex, fromHeadFilePath, and the extra).
	 */
	private static void notice(String account, JSONObject to, String text, String mark, JSONObject from, JSONObject extra)
			throws Exception {
		JSONObject doer = profile(from);
		JSONObject dataMap = extra == null ? new JSONObject() : extra;
		dataMap.put("fromMemberId", doer.getString("id")).put("fromPetName", doer.getString("petName"))
				.put("fromSex", doer.getString("sex")).put("fromHeadFilePath", doer.getJSONObject("picFile").getString("headFilePath"));
		MessageRoutes.notice(account, to.optString("huanxinId"), doer.getString("petName") + text, mark, dataMap);
	}

	/** The company shown beside a member: the checked (love) company, else the one typed in. */
	private static String company(JSONObject shown) throws Exception {
		return shown.getString("loveCompanyName").length() > 0 ? shown.getString("loveCompanyName") : shown.getString("companyName");
	}

	/** A row of the nearby / "find a match" lists (NearbyMemberItem; its width and height are the picture's). */
	private static JSONObject nearbyItem(JSONObject member) throws Exception {
		JSONObject shown = profile(member);
		JSONObject picFile = shown.getJSONObject("picFile");
		return new JSONObject().put("id", shown.getString("id")).put("petName", shown.getString("petName"))
				.put("sex", shown.getString("sex")).put("age", shown.getString("age"))
				.put("headFilePath", picFile.getString("headFilePath"))
				.put("scaleFilePath", picFile.getString("picFilePath").length() > 0 ? picFile.getString("picFilePath") : picFile.getString("headFilePath"))
				.put("companyName", company(shown));
	}

	/** A row of the condition search / daily recommendations (LotLuckItem). */
	private static JSONObject lotLuckItem(JSONObject member, double[] origin) throws Exception {
		JSONObject shown = profile(member);
		double[] at = position(member);
		return new JSONObject().put("focusId", shown.getString("id")).put("petName", shown.getString("petName"))
				.put("headFilePath", shown.getJSONObject("picFile").getString("headFilePath")).put("companyName", company(shown))
				.put("distance", origin == null || at == null ? "" : String.valueOf(Math.round(distance(origin, at))));
	}

	/**
	 * Members of the sex other than the one given ("1"/"2"; any other value: both), not the requester, not
	 * disliked by the requester, newest first, that meet the conditions: age and height as "min,max" or one
	 * value, the other codes equal.
	 */
	private static List<JSONObject> candidates(Store store, JSONObject me, String sex, JSONObject conditions) throws Exception {
		String wanted = "1".equals(sex.trim()) ? "2" : "2".equals(sex.trim()) ? "1" : "";
		String myId = me.getString("id");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject member : store.members.values()) {
			String id = member.getString("id");
			JSONObject shown = profile(member);
			if (id.equals(myId) || wanted.length() > 0 && !wanted.equals(shown.getString("sex"))
					|| store.find("dislikes", "memberId", myId, "disLikeMemberId", id) != null
					|| !within(shown.getString("age"), conditions.optString("age"))
					|| !within(shown.getString("height"), conditions.optString("height"))) {
				continue;
			}
			boolean meets = true;
			for (String code : new String[] { "edu", "income", "marriageHistory", "house_id", "car_id", "loveCompanyType",
					"industry", "province_code", "city_code" }) {
				String value = conditions.optString(code).trim();
				if (value.length() > 0 && !"0".equals(value) && !value.equals(shown.getString(code).trim())) {
					meets = false;
				}
			}
			if (meets) {
				found.add(member);
			}
		}
		Collections.reverse(found);
		return found;
	}

	/** Whether the value is in the range "min,max" (or equals the single value); no range: always. */
	private static boolean within(String value, String range) {
		if (range.trim().length() == 0) {
			return true;
		}
		try {
			String[] ends = range.split(",");
			int v = Integer.parseInt(value.replace("cm", "").trim());
			int low = Integer.parseInt(ends[0].trim());
			int high = ends.length > 1 ? Integer.parseInt(ends[1].trim()) : low;
			return v >= Math.min(low, high) && v <= Math.max(low, high);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** latitude/longitude of a member row or a request, or null when unknown. */
	private static double[] position(JSONObject where) {
		try {
			String lat = where.optString("latitude").trim();
			String lng = where.optString("longitude").trim();
			if (lat.length() == 0 || lng.length() == 0) {
				return null;
			}
			return new double[] { Double.parseDouble(lat), Double.parseDouble(lng) };
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Great-circle distance in metres. */
	private static double distance(double[] a, double[] b) {
		double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]);
		double dLat = lat2 - lat1, dLng = Math.toRadians(b[1] - a[1]);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	/** Whether the member follows the other (a "focus" row: memberId follows focusId). */
	static boolean following(Store store, String memberId, String focusId) {
		return store.find("focus", "memberId", memberId, "focusId", focusId) != null;
	}

	/** Whether either member blocked the other. */
	static boolean blocked(Store store, String one, String other) {
		return store.find("blacklist", "memberId", one, "toId", other) != null
				|| store.find("blacklist", "memberId", other, "toId", one) != null;
	}
}
