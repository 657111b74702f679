/*
 * Opens every activity the app manifest lists, as a signed-in member, and asserts that each one is
 * still resumed and not finishing once its first requests are answered. The test first fills the
 * fake server's store with linked rows: two members, a company, an interest group, an activity, a
 * group topic, a timeline entry, a chat group and a chat room. It then builds the intents that
 * each screen's callers would send, keyed by the activity's simple name. Every screen goes through
 * Robolectric's full setup, settle drains the app's request pool and main looper, and failures are
 * gathered so one run reports every broken screen.
 */
package com.meldevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.easemob.chat.ChatServerApi;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.ActiveItem;
import com.meldevo.item.GatherItem;
import com.meldevo.item.MyPictureItem;
import com.meldevo.item.PhotoAibum;
import com.meldevo.item.QueryGroupDynamicItem;
import com.meldevo.server.Store;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.UserTansprt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each activity the manifest registers opens as a signed-in member, with the extras its callers give it,
 * and is still resumed once the answers to its first requests have arrived.
 */
public class ScreensTest extends AppTestCase {

	@Test
	public void everyRegisteredScreenResumes() throws Exception {
		// Every row built below lives in this store, so each screen's first requests find real
		// answers; the addMember rows carry the id and huanxinId read further on.
		Store store = server.store;
		JSONObject me = store.addMember("13800000001", "pw1").put("petName", "小明").put("sex", "1")
				.put("province_code", "0").put("city_code", "0");
		JSONObject her = store.addMember("13800000002", "pw2").put("petName", "小红").put("sex", "2");
		// One picture path serves as the group's image and as the photo extras of the picture and
		// photo screens.
		String pic = picture();
		// The rows are tied together by their store ids: the group names the company, the
		// membership and the topic name the group, and later extras pass these same ids.
		JSONObject company = store.insert("companies", new JSONObject().put("companyName", "南京软件园").put("industry", "1"));
		JSONObject group = store.insert("groups", new JSONObject().put("activeName", "爬山小组").put("picUrl", pic)
				.put("lovecompany_id", company.getString("id")).put("isRecommend", "0"));
		// Makes me a member of the group, so group screens load as for a member.
		store.insert("groupMembers", new JSONObject().put("memberId", me.getString("id")).put("groupId", group.getString("id"))
				.put("relation", "2"));
		JSONObject activity = store.insert("activities", new JSONObject().put("activeName", "湖边徒步").put("activeType", "1")
				.put("activeTime", "2030-05-01 09:00:00").put("activeEndTime", "2030-05-01 17:00:00").put("place", "玄武湖")
				.put("latitude", "32.07").put("longitude", "118.79").put("isRecommend", "0"));
		JSONObject topic = store.insert("dynamics", new JSONObject().put("loveActiveId", group.getString("id"))
				.put("memberId", her.getString("id")).put("dynamicName", "周末去哪").put("dynamicContent", "紫金山")
				.put("createTime", "2024-05-01 10:00:00").put("groupDynamicFiles", new JSONArray()));
		JSONObject entry = store.insert("timeline", new JSONObject().put("member_id", her.getString("id"))
				.put("petName", "小红").put("content", "今天晴").put("createTime", "2024-05-01 10:00:00")
				.put("commentCount", 0).put("praiseNumber", 0).put("data", "").put("picFileList", new JSONArray()));
		// Order matters: index 0 (me) owns the chat group, and index 1 (her) is the peer that
		// ChatActy and MuchPeopleSendInfoActivity are opened with.
		String[] chatIds = { me.getString("huanxinId"), her.getString("huanxinId") };
		JSONObject chatGroup = store.insert("chatGroups", new JSONObject().put("groupName", "爬山群").put("maxCount", "3")
				.put("huanxinGroupId", ChatServerApi.createGroup(chatIds[0], "爬山群", chatIds)).put("picPath", "")
				.put("createTime", "2024-01-01 10:00:00").put("userId", me.getString("id")));
		for (JSONObject member : Arrays.asList(me, her)) {
			store.insert("chatGroupMembers", new JSONObject().put("groupId", chatGroup.getString("id"))
					.put("memberId", member.getString("id")).put("huanxinId", member.getString("huanxinId"))
					.put("groupPetName", member.getString("petName")));
		}
		// The chat room id from the chat server becomes ChatRoomActy's groupId.
		String chatRoom = ChatServerApi.createChatRoom("admin", "爬山小组", "", chatIds);
		// signIn gives the main screen, which is used below as the screen that opens a member's
		// profile.
		MainActy main = signIn("13800000001", "pw1");

		// The extras each screen's callers put (screens opened without any are left out).
		MyPictureItem picture = BaseInfo.gson.fromJson(new JSONObject().put("picFilePath", pic).put("sourceFilePath", pic)
				.toString(), MyPictureItem.class);
		ArrayList<MyPictureItem> pictures = new ArrayList<MyPictureItem>(Arrays.asList(picture));
		Map<String, String> people = new HashMap<String, String>();
		people.put(her.getString("huanxinId"), "小红");
		Bundle peopleBundle = new Bundle();
		// The cast picks Bundle's Serializable overload; HashMap is Serializable, so the map
		// travels whole.
		peopleBundle.putSerializable("people", (Serializable) people);
		// Keyed by an activity's simple name, which is how the loop below looks up each manifest
		// class; a screen with no key opens with an empty intent.
		Map<String, Intent> extras = new HashMap<String, Intent>();
		extras.put("ActivieDetailActy", new Intent().putExtra("activeItem", item(activity, ActiveItem.class)));
		extras.put("GroupDetailActy", new Intent().putExtra("gatherItem", item(group, GatherItem.class)));
		extras.put("PreviewGroupActy", new Intent().putExtra("gatherItem", item(group, GatherItem.class))
				.putExtra("isGroupReprot", true));
		extras.put("GroupNewsDetailActy", new Intent().putExtra("queryGroupDynamicItem", item(topic, QueryGroupDynamicItem.class)));
		extras.put("UnitMemberActy", new Intent().putExtra("lovecompanyId", company.getString("id")).putExtra("searchType", 1));
		extras.put("CompanyDetailActy", new Intent().putExtra("lovecompanyId", company.getString("id")));
		extras.put("MyLoveActy", new Intent().putExtra("lovecompanyId", company.getString("id")));
		extras.put("ScanCompanyActiveActy", new Intent().putExtra("lovecompanyId", company.getString("id")));
		extras.put("CheckMoreActiveDetailActy", new Intent().putExtra("activeId", activity.getString("id")));
		extras.put("EvaluateActiveActy", new Intent().putExtra("activeId", activity.getString("id")));
		extras.put("SendDynamicActy", new Intent().putExtra("activeGroupId", group.getString("id")));
		extras.put("LookFriendActy", new Intent().putExtra("id", her.getString("id")));
		// The profile screen's extras come from the app's own flow: UserTansprt fetches her data,
		// and after settle the activity it made main start is taken from main's started queue.
		new UserTansprt(main, her.getString("id")).start(); // a member's page opens with what the server answers
		settle();
		Intent profile = shadowOf(main).getNextStartedActivity();
		extras.put("LotLuckWantedDetailActy", profile);
		// Reuses the member object the server answer put into the profile intent, so
		// LotLuckBasicInfoActy gets the same type and content.
		extras.put("LotLuckBasicInfoActy", new Intent().putExtra("member", profile.getSerializableExtra("userinfoItem")));
		ArrayList<String> paths = new ArrayList<String>(Arrays.asList(pic));
		extras.put("LotLuckPhotoActivity", new Intent().putStringArrayListExtra("photo", paths));
		extras.put("LotLuckPreviewUserPicActy", new Intent().putStringArrayListExtra("items", paths));
		extras.put("EditUserTagsActy", new Intent().putStringArrayListExtra("tags", new ArrayList<String>(Arrays.asList("爬山"))));
		extras.put("BaiduMapActivity", new Intent().putExtra("latitude", 32.07).putExtra("longitude", 118.79)
				.putExtra("isShowTitle", false));
		extras.put("ChangeEditActy", new Intent().putExtra("group", "爬山群"));
		extras.put("AlertDialog", new Intent().putExtra("msg", "不能删除自己"));
		extras.put("SignCardActy", new Intent().putExtra("signType", 1));
		for (String name : new String[] { "LotLuckUserGiftActy", "LotLuckUserUpdateActy", "LotluckUserEventActy",
				"LotluckUserGroupActy" }) {
			extras.put(name, new Intent().putExtra("id", her.getString("id")).putExtra("sex", "2"));
		}
		extras.put("ReportUserInfoActy", new Intent().putExtra("userId", her.getString("id")));
		extras.put("ReportActy", new Intent().putExtra("toId", her.getString("id")));
		extras.put("GiftActy", new Intent().putExtra("memberId", her.getString("id")).putExtra("petName", "小红"));
		extras.put("ChatActy", new Intent().putExtra("fromMemberId", her.getString("id")).putExtra("fromHXId", chatIds[1])
				.putExtra("nickName", "小红").putExtra("fromSex", "2"));
		extras.put("ChatGroupActy", new Intent().putExtra("groupId", chatGroup.getString("huanxinGroupId"))
				.putExtra("id", chatGroup.getString("id")).putExtra("groupName", "爬山群"));
		extras.put("GroupDetailsActivity", new Intent().putExtra("id", chatGroup.getString("id"))
				.putExtra("huanxinGroupId", chatGroup.getString("huanxinGroupId")));
		extras.put("GroupPickContactsActy", new Intent().putExtra("groupId", chatGroup.getString("huanxinGroupId")));
		extras.put("ReportGroupActy", new Intent().putExtra("groupId", chatGroup.getString("id")));
		extras.put("ChatRoomActy", new Intent().putExtra("groupId", chatRoom).putExtra("groupName", "爬山小组")
				.putExtra("chatType", 3));
		extras.put("GiftListActy", new Intent().putExtra("HXID", "mg_receive_gift"));
		extras.put("XiaoyuanActy", new Intent().putExtra("HXID", "mg_xiaoyuan"));
		extras.put("MuchPeopleSendInfoActivity", new Intent().putExtra("people", peopleBundle)
				.putStringArrayListExtra("plId", new ArrayList<String>(Arrays.asList(chatIds[1])))
				.putStringArrayListExtra("plMemberId", new ArrayList<String>(Arrays.asList(her.getString("id")))));
		extras.put("RegisterUnitActy", new Intent().putExtra("companyName", "南京软件园"));
		extras.put("UserRegisterCompanyActy", new Intent().putExtra("companyName", "南京软件园"));
		extras.put("PhotoActivity", new Intent().putExtra("aibum", new PhotoAibum()).putExtra("count", 1));
		extras.put("PreviewUserPicActy", new Intent().putExtra("items", pictures).putExtra("petName", "小明"));
		extras.put("PreviewPicActy", new Intent().putExtra("items", pictures));
		extras.put("CirclesCommentActy", new Intent().putExtra("timeLineId", entry.getString("id")));
		// Has the shape that FakeMediaStore's insert returns for its first image row
		// (EXTERNAL_CONTENT_URI with id 1).
		extras.put("CropImageUIActy", new Intent().putExtra("uri", Uri.parse("content://media/external/images/media/1")));

		// Keeps the manifest order, so failures are reported in the order the activities are
		// declared.
		Map<String, String> failed = new LinkedHashMap<String, String>();
		for (String name : manifestActivities()) {
			Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
			// setClass below fills in the component, so the map's intents need only their extras.
			Intent intent = extras.containsKey(type.getSimpleName()) ? extras.get(type.getSimpleName()) : new Intent();
			try {
				Activity screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))
						.setup().get();
				// The screen's first requests run on the app's pool; their answers reach it only
				// after settle, and many screens finish or crash only then.
				settle();
				if (!screen.isResumed() || screen.isFinishing()) {
					failed.put(name, screen.isFinishing() ? "finishing" : "not resumed");
				}
			} catch (Throwable e) {
				// Records the exception and its four innermost frames; Arrays.copyOf pads with
				// null when the trace is shorter. Catching Throwable lets one broken screen not
				// hide the rest.
				failed.put(name, e.toString() + " at " + Arrays.toString(Arrays.copyOf(e.getStackTrace(), 4)));
			}
		}
		// The map's toString, such as {com.a.X=finishing, com.b.Y=not resumed}, gets a line break
		// before each further com. entry, so a failing assertion lists one screen per line.
		assertEquals("", failed.isEmpty() ? "" : failed.toString().replace(", com.", "\ncom."));
	}

	/**
	 * Converts a store row into the app's item type with the app's own gson, so the extra holds
	 * the fields a server answer would.
	 */
	private static <T> T item(JSONObject row, Class<T> type) {
		return BaseInfo.gson.fromJson(row.toString(), type);
	}

	/** Runs the main looper until the app's request threads are idle and their answers delivered. */
	private static void settle() throws Exception {
		// THREAD_WORKER is HttpApi's request pool; it is read through reflection.
		Field worker = HttpApi.class.getDeclaredField("THREAD_WORKER");
		worker.setAccessible(true);
		final ThreadPoolExecutor pool = (ThreadPoolExecutor) worker.get(null);
		// Idle means no running task and an empty queue; waitFor is the shared polling helper.
		waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
		// Idling the main looper only after the pool drains runs the answer callbacks the finished
		// requests posted; idling first would miss them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the manifest source file and returns each activity's android:name in document order.
	 */
	private static List<String> manifestActivities() throws Exception {
		String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
		List<String> out = new ArrayList<String>();
		// Matches only tags in which android:name directly follows "<activity "; each captured
		// name is loaded with Class.forName, so it must be a full class name.
		Matcher activity = Pattern.compile("<activity android:name=\"([\\w.]+)\"").matcher(manifest);
		while (activity.find()) {
			out.add(activity.group(1));
		}
		return out;
	}
}
