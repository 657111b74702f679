/*
 * Seeds server.store with rows carrying the fields the gathering screens read, and opens those
 * screens directly with the extras a tapped row would carry. Each helper returns the inserted row,
 * so tests can pass its id into groups, activities and sign-ups, and later compare it with what a
 * screen shows. The page helpers return only after waiting for their lists to load, or to be shown
 * empty.
 */
package com.meldevo.gather;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.meldevo.AppTestCase;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.ActiveItem;
import com.meldevo.item.GatherItem;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.gathering.ActivieDetailActy;
import com.meldevo.tab.gathering.GatheringFragment;
import com.meldevo.tab.gathering.PreviewGroupActy;
import com.meldevo.utils.ProgressDialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** What the gathering tests share: the server's rows they start from, the gatherings tab and its pages. */
abstract class GatherCase extends AppTestCase {

	/**
	 * Every company gets industry "1", type "2", contact 王老师 and the space-separated tags 团建 and
	 * 公益, which CompanyTest reads back.
	 */
	JSONObject company(String name) throws Exception {
		return server.store.insert("companies", new JSONObject().put("companyName", name).put("industry", "1")
				.put("loveCompanyType", "2").put("linkman", "王老师").put("companyTag", "团建 公益"));
	}

	/**
	 * A null company leaves organizer and lovecompany_id empty; isRecommend "0" keeps the group
	 * out of recommendations.
	 */
	JSONObject group(String name, JSONObject company) throws Exception {
		return server.store.insert("groups", new JSONObject().put("activeName", name).put("description", name + "的简介")
				.put("organizer", company == null ? "" : company.getString("companyName")).put("picUrl", picture())
				.put("lovecompany_id", company == null ? "" : company.getString("id")).put("isRecommend", "0"));
	}

	void join(JSONObject member, JSONObject group) throws Exception {
		// Links member and group by their ids in groupMembers.
		server.store.insert("groupMembers", new JSONObject().put("memberId", member.getString("id"))
				.put("groupId", group.getString("id")).put("relation", "2"));
	}

	/** An activity that ends the given number of days from now (negative: it is over). */
	JSONObject activity(String name, int endsInDays, JSONObject company) throws Exception {
		// Both times use the same pattern, so they compare as strings in date order.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		// The 24L keeps the day in milliseconds as a long. The start is one day before the end: 3
		// gives a start in two days and an end in three, -3 a start four days ago and an end three
		// days ago.
		long day = 24L * 3600 * 1000;
		return server.store.insert("activities", new JSONObject().put("activeName", name).put("activeType", "1")
				.put("activeTime", format.format(new Date(System.currentTimeMillis() + (endsInDays - 1) * day)))
				.put("activeEndTime", format.format(new Date(System.currentTimeMillis() + endsInDays * day)))
				.put("place", "玄武湖公园").put("latitude", "32.07").put("longitude", "118.79").put("activeFee", "50元/人")
				.put("description", name + "的介绍").put("addType", "1").put("isRecommend", "0")
				.put("organizer", company == null ? "" : company.getString("companyName"))
				.put("lovecompany_id", company == null ? "" : company.getString("id")));
	}

	void signUp(JSONObject member, JSONObject activity) throws Exception {
		// Links member and activity by their ids in activityMembers.
		server.store.insert("activityMembers", new JSONObject().put("memberId", member.getString("id"))
				.put("activeId", activity.getString("id")));
	}

	/** A topic as the server keeps one that the member posted in the gathering. */
	JSONObject topic(JSONObject author, JSONObject group, String title, String content) throws Exception {
		// Every topic gets the same fixed creation time and no files.
		return server.store.insert("dynamics", new JSONObject().put("loveActiveId", group.getString("id"))
				.put("memberId", author.getString("id")).put("dynamicName", title).put("dynamicContent", content)
				.put("createTime", "2024-05-01 10:00:00").put("groupDynamicFiles", new JSONArray()));
	}

	/** The activity's page as a tapped row opens it, with its sign-ups loaded. */
	ActivieDetailActy activityPage(JSONObject activity, boolean signedUp) throws Exception {
		// The row is turned into an ActiveItem by BaseInfo.gson, the object a list row passes, and
		// signedUp goes in as the isReprot extra.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivieDetailActy.class)
				.putExtra("activeItem", BaseInfo.gson.fromJson(activity.toString(), ActiveItem.class)).putExtra("isReprot", signedUp);
		ActivieDetailActy page = Robolectric.buildActivity(ActivieDetailActy.class, intent).setup().get();
		ListView members = (ListView) page.findViewById(R.id.add_lv_active_member);
		// Waits until the list is hidden or has a row, so an activity with no sign-ups returns
		// too.
		waitFor(() -> members.getVisibility() == View.GONE || adapter(members).getCount() > 0);
		return page;
	}

	/** The gathering's page as a tapped row opens it (joined or not), with its members loaded. */
	PreviewGroupActy preview(JSONObject group, boolean joined) throws Exception {
		GatherItem item = BaseInfo.gson.fromJson(group.toString(), GatherItem.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewGroupActy.class)
				.putExtra("gatherItem", item).putExtra("isGroupReprot", joined);
		PreviewGroupActy preview = Robolectric.buildActivity(PreviewGroupActy.class, intent).setup().get();
		// Waits until the progress dialog is gone and members are listed, or until the empty-space
		// view shows for a gathering without members.
		waitFor(() -> !ProgressDialogUtil.isShowing() && adapter((ListView) preview.findViewById(R.id.af_lv_memberlist)).getCount() > 0
				|| preview.findViewById(R.id.af_include_space).getVisibility() == View.VISIBLE);
		return preview;
	}

	/** Taps the gatherings tab of the main screen and waits for its first list. */
	static GatheringFragment gatherings(MainActy main) throws Exception {
		return tab(main, R.id.tab_rb_2, "1");
	}
}
