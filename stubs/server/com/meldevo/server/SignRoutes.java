// Part of the replacement server: the daily sign-in endpoints.
package com.meldevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;

/**
 * Sign-in days live in store.table("signRecords"), one row per member and day: memberId, date
 * ("yyyy-MM-dd"), times (1, or 2 after the second sign of a double day) and rewards (one entry per
 * sign: balance, giftId, giftName, signType, isSeries as the card sent them).
 * <p>
 * A member signs once a day. A second sign the same day (signType "2") is taken only on a double
 * day: the six days before were each signed once. Days signed twice are the month's serSignDays.
 */
final class SignRoutes {

	static void register(final AppServer server) {
		final Store store = server.store;
		// This month's signed days, the double days among them, today's date and the gift catalogue.
		server.memberRoute("getSignRecordsForMonth", (request, member) -> {
			LocalDate today = LocalDate.now();
			String month = today.toString().substring(0, 8);
			StringBuilder signDays = new StringBuilder();
			StringBuilder serSignDays = new StringBuilder();
			synchronized (store) {
				for (JSONObject row : store.rows("signRecords", "memberId", member.getString("id"))) {
					if (!row.optString("date").startsWith(month)) {
						continue;
					}
					String day = String.valueOf(LocalDate.parse(row.getString("date")).getDayOfMonth());
					signDays.append(signDays.length() > 0 ? "," : "").append(day);
					if (row.optInt("times") >= 2) {
						serSignDays.append(serSignDays.length() > 0 ? "," : "").append(day);
					}
				}
				// The catalogue's version follows its content, so the app caches it again when it changes.
				JSONArray gifts = new JSONArray(store.table("gifts").values());
				return AppServer.ok().put("curDate", today.toString()).put("signDays", signDays.toString())
						.put("serSignDays", serSignDays.toString())
						.put("giftVersion", Integer.toHexString(gifts.toString().hashCode())).put("giftList", gifts);
			}
		});
		// Signs today with the reward of the flipped card (coins in balance, or a gift).
		server.memberRoute("significancePoint", (request, member) -> {
			String memberId = member.getString("id");
			LocalDate today = LocalDate.now();
			JSONObject reward = new JSONObject().put("balance", request.str("balance"))
					.put("giftId", request.str("giftId")).put("giftName", request.str("giftName"))
					.put("signType", request.str("signType")).put("isSeries", request.str("isSeries"));
			synchronized (store) {
				JSONObject row = record(store, memberId, today);
				if (row == null) {
					store.insert("signRecords", new JSONObject().put("memberId", memberId)
							.put("date", today.toString()).put("times", 1)
							.put("rewards", new JSONArray().put(reward)));
				} else if ("2".equals(request.str("signType")) && row.optInt("times") == 1
						&& doubleDay(store, memberId, today)) {
					row.put("times", 2);
					row.getJSONArray("rewards").put(reward);
				} else {
					return AppServer.fail("今天已经签到过了，明天再来吧");
				}
				if (request.str("giftId").length() == 0) {
					// Coins won go to the member's balance, which gifts are paid from.
					member.put("userAccount", member.optDouble("userAccount", 0) + request.params.optDouble("balance", 0));
				}
			}
			String won = request.str("giftId").length() > 0 ? request.str("giftName")
					: request.str("balance") + "缘分金币";
			return AppServer.ok().put("message", "签到成功，获得" + won);
		});
	}

	/** The member's row for the day, or null. */
	private static JSONObject record(Store store, String memberId, LocalDate day) {
		return store.find("signRecords", "memberId", memberId, "date", day.toString());
	}

	/** Whether each of the six days before the day was signed once (the seventh day counts double). */
	private static boolean doubleDay(Store store, String memberId, LocalDate day) {
		for (int i = 1; i <= 6; i++) {
			JSONObject row = record(store, memberId, day.minusDays(i));
			if (row == null || row.optInt("times") != 1) {
				return false;
			}
		}
		return true;
	}
}
