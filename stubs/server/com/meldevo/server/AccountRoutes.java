// Part of the replacement server: the start-up and account endpoints.
package com.meldevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class AccountRoutes {

	static void register(final AppServer server) throws java.io.IOException {
		final Store store = server.store;
		final String welcome;
		try {
			welcome = store.saveFile(Store.png(36, 64, 0x6A5ACD), "png");
		} catch (Exception e) {
			throw new java.io.IOException(e);
		}
		// The start screen: where the files are, and the welcome image to show.
		server.route("updateBasicData", request -> {
			return AppServer.ok().put("basicNewDataServer", "").put("httpNewServer", "")
					.put("fileServer", server.fileAddress()).put("welcomeBg", welcome);
		});
		// Log in with name and password: a new token and the member.
		server.route("clientLogin", request -> {
			JSONObject member = store.memberByLogin(request.str("loginName"));
			if (member == null || !store.checkPassword(member.getString("id"), request.str("passWord"))) {
				return AppServer.fail("用户名或密码错误");
			}
			return session(store, member);
		});
		// What the app loads after logging in: the member, the partner wishes, the common-use lists, the gifts.
		server.memberRoute("clientLoginBackInfo", (request, member) -> {
			synchronized (store) {
				if (request.params.has("latitude")) {
					member.put("latitude", request.str("latitude")).put("longitude", request.str("longitude"));
				}
				return AppServer.ok().put("member", member)
						.put("materequest", ProfileRoutes.wishes(member))
						.put("messagesList", commonUse(member, "1")).put("booksList", commonUse(member, "2"))
						.put("filmsList", commonUse(member, "3")).put("movementsList", commonUse(member, "4"))
						.put("giftList", new JSONArray(store.table("gifts").values())).put("commonuseVersion", "1")
						.put("giftVersion", "1");
			}
		});
		// Third-party login (weixin / qq / sina): the member bound to that open id, made on the first login
		// from the provider's profile.
		server.route("clientLoginByThird", request -> {
			String third = request.str("third");
			String openID = request.str("openID");
			if (third.length() == 0 || openID.length() == 0) {
				return AppServer.fail("第三方授权失败");
			}
			JSONObject member;
			synchronized (store) {
				JSONObject bound = store.find("thirdAccounts", "third", third, "openID", openID);
				member = bound == null ? null : store.member(bound.getString("memberId"));
				if (member == null) {
					JSONObject profile = request.str("memberInfo").length() == 0 ? new JSONObject() : new JSONObject(request.str("memberInfo"));
					member = store.addMember(third + "_" + openID, java.util.UUID.randomUUID().toString());
					member.put("tel", "");
					String petName = profile.optString("nickname", profile.optString("screen_name", ""));
					if (petName.length() > 0) {
						member.put("petName", petName);
					}
					// 微信 sex 1 男 2 女；QQ gender 男/女；微博 gender m/f
					String sex = profile.optString("sex", profile.optString("gender", ""));
					if (sex.equals("1") || sex.equals("男") || sex.equals("m")) {
						member.put("sex", "1");
					} else if (sex.equals("2") || sex.equals("女") || sex.equals("f")) {
						member.put("sex", "2");
					}
					store.insert("thirdAccounts", new JSONObject().put("third", third).put("openID", openID)
							.put("memberId", member.getString("id")));
				}
			}
			return session(store, member);
		});
		// Whether a login name is taken: "0" and the member id when it is.
		server.route("existLoginName", request -> {
			JSONObject member = store.memberByLogin(request.str("loginName"));
			if (member == null) {
				return AppServer.fail("该帐号不存在");
			}
			return AppServer.ok().put("memberId", member.getString("id"));
		});
		// An SMS code to the phone; the app compares what is typed with the code in the answer. For
		// registering (flag "1") a phone that has an account gives "2".
		server.route("sendCode", request -> {
			String phone = request.str("phone");
			if (phone.length() == 0) {
				return AppServer.fail("请输入手机号");
			}
			if ("1".equals(request.str("flag")) && store.memberByLogin(phone) != null) {
				return new JSONObject().put("result", "2").put("message", "您输入的帐户已被他人注册");
			}
			return AppServer.ok().put("code", Integer.parseInt(store.sendCode(phone)));
		});
		// A new account for the phone, with the SMS code it was sent; the account is logged in at once.
		server.route("clientRegister", request -> {
			String phone = request.str("phone");
			String password = request.str("passWord");
			synchronized (store) {
				if (store.memberByLogin(phone) != null) {
					return AppServer.fail("您输入的帐户已被他人注册");
				}
				if (!store.checkCode(phone, request.str("phoneCode"))) {
					return AppServer.fail("验证码不正确");
				}
				if (!passwordAllowed(password)) {
					return AppServer.fail("请输入6-20位的密码");
				}
				JSONObject member = store.addMember(phone, password);
				store.smsCodes.remove(phone);
				return AppServer.ok().put("memberId", member.getString("id"))
						.put("provinceCode", member.optString("province_code", "0"))
						.put("cityCode", member.optString("city_code", "0"))
						.put("userToken", store.issueToken(member.getString("id")));
			}
		});
		// Forgotten password: a new one, sent to the phone by SMS.
		server.route("getPasswordByPhoneNumber", request -> {
			String phone = request.str("phoneNumber");
			synchronized (store) {
				JSONObject member = store.memberByLogin(phone);
				if (member == null) {
					return AppServer.fail("该手机号还没有注册");
				}
				store.setPassword(member.getString("id"), store.sendCode(phone));
			}
			return AppServer.ok();
		});
		// Register step 1: nickname, sex, city and birthday.
		server.memberRoute("saveBasicInfo", (request, member) -> {
			if (request.str("petName").length() == 0) {
				return AppServer.fail("请填写昵称");
			}
			synchronized (store) {
				member.put("petName", request.str("petName")).put("sex", request.str("sex"))
						.put("birthday", request.str("birthday"));
				if (request.str("provinceCode").length() > 0) {
					member.put("province_code", request.str("provinceCode"));
				}
				if (request.str("cityCode").length() > 0) {
					member.put("city_code", request.str("cityCode"));
				}
			}
			return AppServer.ok().put("message", "会员基本资料更新成功");
		});
		// The member's avatar (multipart: memberId and the picture as "file").
		server.route("uploadHeadPic", request -> {
			JSONObject member = store.member(request.str("memberId"));
			byte[] picture = request.files.get("file");
			if (member == null || picture == null || picture.length == 0) {
				return AppServer.fail("头像上传失败");
			}
			String path = store.saveFile(picture, "jpg");
			synchronized (store) {
				member.put("picFile", new JSONObject().put("headFilePath", path).put("picFilePath", path)
						.put("sourceFilePath", path));
			}
			return AppServer.ok().put("myPhoto", new JSONObject().put("headFilePath", path).put("midFilePath", path)
					.put("bigFilePath", path).put("sourceFilePath", path));
		});
		// Register step 2: employers whose name holds the words, a page at a time.
		server.memberRoute("searchCompany", (request, me) -> {
			String words = request.str("companyName").trim();
			List<JSONObject> found = new ArrayList<JSONObject>();
			synchronized (store) {
				for (JSONObject company : store.table("companies").values()) {
					if (words.length() > 0 && company.optString("companyName").contains(words)) {
						found.add(company);
					}
				}
			}
			return AppServer.ok().put("listArr", new JSONArray(request.page(found, 10)));
		});
		// Register step 2: join a known employer (id given) or register a new one with its licence photos
		// (multipart picFile0..n); the member is then bound to it, pending the employer's check.
		server.memberRoute("registerCompany", (request, member) -> {
			synchronized (store) {
				JSONObject company;
				boolean founder = request.str("id").length() == 0;
				if (!founder) {
					company = store.table("companies").get(request.str("id"));
					if (company == null) {
						return AppServer.fail("该单位不存在");
					}
				} else {
					String name = request.str("companyName").trim();
					if (name.length() == 0) {
						return AppServer.fail("单位名称未填写");
					}
					if (store.find("companies", "companyName", name, null, null) != null) {
						return AppServer.fail("该单位已经登记，请直接搜索选择");
					}
					if (request.files.isEmpty()) {
						return AppServer.fail("请上传您单位的相关证件照");
					}
					JSONArray pics = new JSONArray();
					for (int i = 0; request.files.containsKey("picFile" + i); i++) {
						pics.put(new JSONObject().put("picFilePath", store.saveFile(request.files.get("picFile" + i), "jpg")));
					}
					company = store.insert("companies", new JSONObject().put("companyName", name)
							.put("industry", request.str("industry")).put("loveCompanyType", request.str("loveCompanyType"))
							.put("membersize", request.str("membersize")).put("province_code", request.str("province_code"))
							.put("city_code", request.str("city_code")).put("linkman", request.str("userName"))
							.put("companyPicList", pics));
				}
				String companyId = company.getString("id");
				if (store.find("companyMembers", "memberId", member.getString("id"), null, null) != null) {
					return AppServer.fail("您已登记了单位");
				}
				store.insert("companyMembers", new JSONObject().put("memberId", member.getString("id"))
						.put("lovecompany_id", companyId).put("isAdmin", founder ? "1" : "0").put("checked", founder ? "1" : "0"));
				member.put("userName", request.str("userName")).put("department", request.str("department"))
						.put("email", request.str("email")).put("companyName", company.optString("companyName"))
						.put("loveCompanyName", company.optString("companyName")).put("lovecompany_id", companyId)
						.put("loveCompanyType", company.optString("loveCompanyType")).put("status", "0");
			}
			return AppServer.ok();
		});
		// Register step 3: the groups (gatherings) to offer: those the member's employer runs or the member
		// is in, and a page of others of the member's city or recommended.
		server.memberRoute("queryRecommendActiveGroup", (request, member) -> {
			boolean firstPage = request.num("pageNum", 1) <= 1;
			List<JSONObject> recommended = new ArrayList<JSONObject>();
			JSONArray joined = new JSONArray();
			synchronized (store) {
				for (JSONObject group : store.table("groups").values()) {
					String company = member.optString("lovecompany_id");
					if (GatherRoutes.relation(store, group.getString("id"), member.getString("id")) != null
							|| company.length() > 0 && company.equals(group.optString("lovecompany_id"))) {
						if (firstPage) {
							joined.put(group);
						}
					} else if ("1".equals(group.optString("isRecommend"))
							|| request.str("city_code").equals(group.optString("city_code"))) {
						recommended.add(group);
					}
				}
			}
			return AppServer.ok().put("activeGroupList", new JSONArray(request.page(recommended, 3))).put("joinGroupList", joined);
		});
		// Register step 3, the end: the member joins the groups picked.
		server.memberRoute("completeRegister", (request, member) -> {
			synchronized (store) {
				String[] ids = request.str("activeGroupIds").length() == 0 ? new String[0] : request.str("activeGroupIds").split(",");
				for (String id : ids) {
					if (!store.table("groups").containsKey(id)) {
						return AppServer.fail("该线上联谊不存在");
					}
				}
				for (String id : ids) {
					if (GatherRoutes.relation(store, id, member.getString("id")) == null) {
						store.insert("groupMembers", new JSONObject().put("memberId", member.getString("id"))
								.put("groupId", id).put("relation", "2"));
					}
				}
			}
			return AppServer.ok();
		});
	}

	/** The answer of a successful login: token, member and the register flags. */
	static JSONObject session(Store store, JSONObject member) throws Exception {
		synchronized (store) {
			return AppServer.ok().put("userToken", store.issueToken(member.getString("id"))).put("member", member)
					.put("isRegist", member.optString("isRegist", "0")).put("immeIdentity", member.optString("immeIdentity", "0"));
		}
	}

	/** Whether a new password is allowed: 6 to 20 characters. */
	static boolean passwordAllowed(String password) {
		return password.length() >= 6 && password.length() <= 20;
	}

	/** The member's common-use entries (CommonUseInfoItem) of one type. */
	private static JSONArray commonUse(JSONObject member, String type) throws Exception {
		JSONArray all = ProfileRoutes.commonUses(member);
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			if (type.equals(all.getJSONObject(i).optString("type"))) {
				out.put(all.getJSONObject(i));
			}
		}
		return out;
	}
}
