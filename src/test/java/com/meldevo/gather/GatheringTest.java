/*
 * Drives the gatherings tab and the screens it leads to through Robolectric as a signed-in member,
 * checking both what each screen shows and what the test server's store holds afterwards. Each
 * test seeds gatherings, activities, members, topics or comments with GatherCase helpers, then
 * opens a screen either by clicks or by building its activity from an Intent. Loads are
 * asynchronous, so each test polls with waitFor or waitForRows before it asserts. Screens are
 * chained: next(...) returns the activity that the preceding click started, so it must follow that
 * click. The one result handed between screens is fed in by hand with receiveResult.
 */
package com.meldevo.gather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.GatherItem;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.gathering.ActivieDetailActy;
import com.meldevo.tab.gathering.GatheringFragment;
import com.meldevo.tab.gathering.GroupDetailActy;
import com.meldevo.tab.gathering.GroupNewsDetailActy;
import com.meldevo.tab.gathering.PreviewGroupActy;
import com.meldevo.tab.gathering.SearchActiveActy;
import com.meldevo.tab.gathering.SendDynamicActy;
import com.meldevo.tab.message.activity.ChatRoomActy;
import com.meldevo.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G1-G10: gatherings from the gatherings tab, as a signed-in member. */
public class GatheringTest extends GatherCase {

	/** G1: joined and not-joined gatherings, signed-up and open activities; paging and refresh. */
	@Test
	public void browsesGatheringsAndActivities() throws Exception {
		// Each test signs in with its own phone number, and me(...) with the same number refers to
		// this member in the seeding calls below.
		MainActy main = signInAs("13800000501", "小王");
		join(me("13800000501"), group("我的联谊会", null));
		// Sixteen gatherings that are not joined: one more than the 15-row first page shown below,
		// so load-more has exactly one row to add.
		for (int i = 1; i <= 16; i++) {
			group("联谊会" + i, null);
		}
		signUp(me("13800000501"), activity("报过名的活动", 3, null));
		activity("还没报名的活动", 3, null);

		GatheringFragment tab = gatherings(main);
		ListView groups = (ListView) tab.getView().findViewById(R.id.fg_lv_gather);
		// The default list holds only the joined gathering, so it is row 0.
		waitForRows(groups, 1);
		assertEquals("我的联谊会", text(row(groups, 0), R.id.ig_tv_gather));

		// Switching to not-joined reloads the same ListView, and its first page is 15 rows
		// starting from 联谊会1.
		tab.getView().findViewById(R.id.fg_tv_nojoin).performClick();
		waitForRows(groups, 15);
		assertEquals("联谊会1", text(row(groups, 0), R.id.ig_tv_gather));
		((greendroid.widgetww.PullToRefreshListView) groups).onMore();
		waitForRows(groups, 16);
		assertEquals("联谊会16", text(row(groups, 15), R.id.ig_tv_gather));
		// A gathering is added after paging, leaving 17 not joined; a refresh still goes back to a
		// single first page of 15 rather than keeping 16 or growing to 17.
		group("新来的联谊会", null);
		((greendroid.widgetww.PullToRefreshListView) groups).onRefresh();
		waitForRows(groups, 15);

		// The radio group switches to activities, which are shown in a separate ListView that
		// turns visible; by default it lists only the activity signed up for.
		tab.getView().findViewById(R.id.trm_radio_group).performClick();
		ListView actives = (ListView) tab.getView().findViewById(R.id.fg_lv_acty);
		waitFor(() -> actives.getVisibility() == View.VISIBLE && adapter(actives).getCount() == 1);
		assertEquals("报过名的活动", text(row(actives, 0), R.id.ia_tv_acty_title));
		// Ordering by unit swaps in the one activity not signed up for. The wait checks both count
		// and title because the count was already 1 before the switch.
		tab.getView().findViewById(R.id.fg_tv_orderbyunit).performClick();
		waitFor(() -> adapter(actives).getCount() == 1
				&& "还没报名的活动".equals(text(row(actives, 0), R.id.ia_tv_acty_title)));
	}

	/** G2: the search icon opens the search; an empty search is refused; a name finds gatherings and activities. */
	@Test
	public void searchesGatheringsAndActivitiesByName() throws Exception {
		MainActy main = signInAs("13800000502", "小王");
		JSONObject reading = group("读书联谊会", null);
		group("登山联谊会", null);
		activity("读书分享会", 3, null);
		activity("周末登山", 3, null);
		GatheringFragment tab = gatherings(main);

		tab.getView().findViewById(R.id.fg_iv_serch).performClick();
		SearchActiveActy search = next(main);
		search.findViewById(R.id.asg_btn_search).performClick();
		assertEquals("请输入联谊会或活动的名称", ShadowToast.getTextOfLatestToast());

		((EditText) search.findViewById(R.id.asg_et_content)).setText("读书");
		search.findViewById(R.id.asg_btn_search).performClick();
		ListView results = (ListView) search.findViewById(R.id.asg_lv_listView);
		// Results mix both kinds in one list, with the gathering row (icg_tv_name) first and the
		// activity row (ia_tv_acty_title) second; the 登山 entries do not match 读书.
		waitFor(() -> results.getAdapter().getCount() == 2);
		View first = row(results, 0);
		assertEquals("读书联谊会", text(first, R.id.icg_tv_name));
		assertEquals("读书分享会", text(row(results, 1), R.id.ia_tv_acty_title));

		// Tapping the gathering result opens its preview, which receives it as the serializable
		// extra gatherItem; its id must match the seeded row.
		results.performItemClick(first, 0, 0);
		PreviewGroupActy preview = next(search);
		assertEquals(reading.getString("id"), ((GatherItem) preview.getIntent().getSerializableExtra("gatherItem")).getId());
		assertEquals("读书联谊会", text(preview, R.id.af_tv_gather));

		((EditText) search.findViewById(R.id.asg_et_content)).setText("唱歌");
		search.findViewById(R.id.asg_btn_search).performClick();
		waitFor(() -> search.findViewById(R.id.asg_include_space).getVisibility() == View.VISIBLE);
		assertEquals("没有找到相关的联谊会和活动", text(search, R.id.isv_tv_text));
	}

	/** G3: a gathering one has not joined shows its members; joining adds one to them. */
	@Test
	public void viewsAGatheringAndJoinsIt() throws Exception {
		MainActy main = signInAs("13800000503", "小王");
		JSONObject weekend = group("周末联谊会", null);
		// The only other member is seeded with "2" as the third argument, and the preview's female
		// count reads 1 below.
		join(memberWithPicture("13800000513", "小李", "2"), weekend);
		GatheringFragment tab = gatherings(main);
		tab.getView().findViewById(R.id.fg_tv_nojoin).performClick();
		ListView groups = (ListView) tab.getView().findViewById(R.id.fg_lv_gather);
		// Waits until the not-joined page has loaded with this gathering as its single row.
		waitFor(() -> adapter(groups).getCount() == 1 && "周末联谊会".equals(text(row(groups, 0), R.id.ig_tv_gather)));

		tapRow(groups, 0);
		PreviewGroupActy preview = next(main);
		ListView members = (ListView) preview.findViewById(R.id.af_lv_memberlist);
		waitForRows(members, 1);
		assertEquals("小李", text(row(members, 0), R.id.im_tv_name));
		assertEquals("1", text(preview, R.id.af_tv_femalenum));
		// For someone who is not a member, the action button offers to join.
		assertEquals("加入\n联谊", text(preview, R.id.af_btn_joingroup));

		// Joining appends this member after the existing one (index 1), hides the join button and
		// stores a groupMembers row with relation "2".
		preview.findViewById(R.id.af_btn_joingroup).performClick();
		waitForRows(members, 2);
		assertEquals("加入成功~", ShadowToast.getTextOfLatestToast());
		assertEquals("小王", text(row(members, 1), R.id.im_tv_name));
		assertEquals(View.GONE, preview.findViewById(R.id.af_btn_joingroup).getVisibility());
		// Finds this member's row among all groupMembers rows; get() throws if there is none,
		// which fails the test.
		assertEquals("2", server.store.table("groupMembers").values().stream()
				.filter(r -> r.optString("memberId").equals(me("13800000503").optString("id"))).findFirst().get().getString("relation"));
	}

	/** G3: a refresh of the members that the server fails can be pulled again, and then shows who joined since. */
	@Test
	public void refreshesTheMembersAgainAfterAFailedRefresh() throws Exception {
		signInAs("13800000527", "小王");
		JSONObject group = group("周末联谊会", null);
		join(memberWithPicture("13800000528", "小李", "2"), group);
		PullToRefreshListView members = (PullToRefreshListView) preview(group, false).findViewById(R.id.af_lv_memberlist);
		// Replacing the static user token makes the next request fail, which the 请求失败 toast shows.
		// The real token is saved first and restored so that the second refresh can succeed.
		String token = BaseInfo.mUserToken;
		BaseInfo.mUserToken = "expired";
		members.onRefresh();
		waitForToast("请求失败");
		BaseInfo.mUserToken = token;
		// Another member joins after the failed refresh. The second refresh must then show both, 2
		// rows, so a failed refresh does not block later ones.
		join(memberWithPicture("13800000529", "小张", "1"), group);
		members.onRefresh();
		waitForRows(members, 2);
	}

	/** G3: a visitor who paged the members and then joins sees each member once; back from the topics they page from the first again. */
	@Test
	public void joinsAfterPagingTheMembers() throws Exception {
		signInAs("13800000530", "小王");
		// Sixteen colleagues: a first page of 15 plus one more on load-more.
		JSONObject group = groupOfColleagues(16);
		PreviewGroupActy preview = preview(group, false);
		PullToRefreshListView members = (PullToRefreshListView) preview.findViewById(R.id.af_lv_memberlist);
		members.onMore();
		waitForRows(members, 16);
		// After joining, the members list reloads instead of appending. It drops back to one page
		// of 15 that starts at 同事10, so no member appears twice.
		preview.findViewById(R.id.af_btn_joingroup).performClick();
		waitForToast("加入成功~");
		// Waits for any change away from the paged 16 rows and then asserts the exact count, so a
		// wrong count fails instead of timing out.
		waitFor(() -> adapter(members).getCount() != 16);
		assertEquals(15, adapter(members).getCount());
		assertEquals("同事10", text(row(members, 0), R.id.im_tv_name));

		// Load-more now adds the last colleague and the new member: 15 + 2 = 17.
		members.onMore();
		waitForRows(members, 17);
		// Switching to topics (empty, so the space view shows) and back to members must restart
		// paging: the list reloads to 15 rows and load-more again reaches 17.
		preview.findViewById(R.id.af_bn_groupactivity).performClick();
		waitFor(() -> preview.findViewById(R.id.af_include_space).getVisibility() == View.VISIBLE);
		preview.findViewById(R.id.af_bn_memberlist).performClick();
		waitForRows(members, 15);
		members.onMore();
		waitForRows(members, 17);
	}

	/** G3: with exactly one page of members, load-more finds no more and its footer stops loading. */
	@Test
	public void stopsLoadingWhenNoMoreMembers() throws Exception {
		signInAs("13800000531", "小王");
		JSONObject group = groupOfColleagues(15);
		PullToRefreshListView members = (PullToRefreshListView) preview(group, false).findViewById(R.id.af_lv_memberlist);
		// With 15 members the first page is full, so row 15 is the list's footer rather than a
		// member; its text starts with a space.
		View footer = row(members, 15);
		assertEquals(" 加载更多", texts(footer));
		// Load-more finds nothing beyond the 15 members, and the footer's text is cleared.
		members.onMore();
		waitFor(() -> texts(footer).isEmpty());
	}

	/** A gathering that count colleagues have joined. */
	private JSONObject groupOfColleagues(int count) throws Exception {
		JSONObject group = group("周末联谊会", null);
		// Numbers start at 10 so every phone number keeps eleven digits; a count of 16 gives 同事10
		// to 同事25.
		for (int i = 10; i < 10 + count; i++) {
			join(member("138000016" + i, "同事" + i, "1"), group);
		}
		return group;
	}

	/** G5: the topics are for members: others are asked to join; a member reads them newest first. */
	@Test
	public void readsTopicsAsAMemberOnly() throws Exception {
		signInAs("13800000505", "小王");
		JSONObject group = group("读书联谊会", null);
		JSONObject li = memberWithPicture("13800000515", "小李", "2");
		join(li, group);
		topic(li, group, "第一本书", "先读哪本？");
		topic(li, group, "第二本书", "再读哪本？");

		// Someone who is not a member gets a dialog asking them to join instead of the topics.
		PreviewGroupActy outside = preview(group, false);
		outside.findViewById(R.id.af_bn_groupactivity).performClick();
		assertEquals("您需要加入联谊会才能查看哦~", dialogText());

		// After joining, a fresh preview is opened; for a member the action button then reads as
		// posting a topic.
		join(me("13800000505"), group);
		PreviewGroupActy inside = preview(group, true);
		inside.findViewById(R.id.af_bn_groupactivity).performClick();
		ListView topics = (ListView) inside.findViewById(R.id.af_lv_groupnews);
		waitFor(() -> topics.getVisibility() == View.VISIBLE && adapter(topics).getCount() == 2);
		// Topics are listed newest first, so 第二本书, the one posted second, is row 0.
		assertEquals("第二本书", text(row(topics, 0), R.id.ign_tv_news_title));
		assertEquals("发布\n话题", text(inside, R.id.af_btn_joingroup));
	}

	/** G6: a member posts a topic with a picture; a topic without a title is refused; the list then shows it. */
	@Test
	public void postsATopic() throws Exception {
		signInAs("13800000506", "小王");
		JSONObject group = group("读书联谊会", null);
		join(me("13800000506"), group);
		PreviewGroupActy preview = preview(group, true);
		preview.findViewById(R.id.af_bn_groupactivity).performClick();
		waitFor(() -> preview.findViewById(R.id.af_include_space).getVisibility() == View.VISIBLE);
		// With no topics, the empty-space view shows its message instead of a list.
		assertEquals("还没有人发布动态", text(preview, R.id.isv_tv_text));

		// For a member the action button opens the topic editor.
		preview.findViewById(R.id.af_btn_joingroup).performClick();
		SendDynamicActy send = next(preview);
		((EditText) send.findViewById(R.id.asd_et_content)).setText("大家推荐一本书吧");
		// The counter shows characters typed out of 500: 大家推荐一本书吧 is 8 characters, so it reads
		// 8/500.
		assertEquals("8/500", text(send, R.id.asd_tv_mun));
		// The title is required: sending without it raises a toast and leaves the dynamics table
		// empty.
		send.findViewById(R.id.tb_btn_right).performClick();
		assertEquals("请填写话题标题哦~", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store.table("dynamics").isEmpty());

		((EditText) send.findViewById(R.id.asd_et_title)).setText("荐书");
		// One picture is attached, and it is stored below as the topic's single file.
		addPicture(send, R.id.noScrollgridview);
		send.findViewById(R.id.tb_btn_right).performClick();
		// The editor finishes once the post is saved; only after that is the store read.
		waitFor(send::isFinishing);
		JSONObject saved = server.store.table("dynamics").values().iterator().next();
		assertEquals("荐书", saved.getString("dynamicName"));
		assertEquals("大家推荐一本书吧", saved.getString("dynamicContent"));
		// The topic is tied to the gathering through loveActiveId.
		assertEquals(group.getString("id"), saved.getString("loveActiveId"));
		assertEquals(1, saved.getJSONArray("groupDynamicFiles").length());

		// The editor's result code is passed to the preview by hand with receiveResult; the
		// preview then reloads its topics and shows the new one.
		shadowOf(preview).receiveResult(send.getIntent(), shadowOf(send).getResultCode(), null);
		ListView topics = (ListView) preview.findViewById(R.id.af_lv_groupnews);
		waitForRows(topics, 1);
		assertEquals("荐书", text(row(topics, 0), R.id.ign_tv_news_title));
	}

	/** G4: a member opens the gathering's chat room. */
	@Test
	public void opensTheGatheringsChatRoom() throws Exception {
		signInAs("13800000504", "小王");
		JSONObject group = group("读书联谊会", null);
		join(me("13800000504"), group);
		PreviewGroupActy preview = preview(group, true);
		// For a member the action button opens the group chat.
		assertEquals("打开\n群聊", text(preview, R.id.af_btn_joingroup));

		preview.findViewById(R.id.af_btn_joingroup).performClick();
		ChatRoomActy room = next(preview);
		// The chat room receives the gathering's chatRoomId under the extra name groupId and is
		// titled with the gathering's name.
		assertEquals(group.getString("chatRoomId"), room.getIntent().getStringExtra("groupId"));
		assertEquals("读书联谊会", ((TitleBar) room.findViewById(R.id.title_bar)).title.getText().toString());
		assertFalse(room.isFinishing());
	}

	/** G7: a topic shows with its comments; an empty comment is refused; a comment is added; one's own topic is deleted. */
	@Test
	public void readsCommentsOnAndDeletesOwnTopic() throws Exception {
		signInAs("13800000507", "小王");
		JSONObject group = group("读书联谊会", null);
		join(me("13800000507"), group);
		JSONObject li = memberWithPicture("13800000517", "小李", "2");
		JSONObject topic = topic(me("13800000507"), group, "荐书", "大家推荐一本书吧");
		// A comment by another member is inserted straight into the store, so the detail page
		// starts with one comment.
		server.store.insert("dynamicComments", new JSONObject().put("dynamicId", topic.getString("id"))
				.put("memberId", li.getString("id")).put("commentContent", "推荐《围城》").put("createTime", "2024-05-01 11:00:00"));
		PreviewGroupActy preview = preview(group, true);
		preview.findViewById(R.id.af_bn_groupactivity).performClick();
		ListView topics = (ListView) preview.findViewById(R.id.af_lv_groupnews);
		waitForRows(topics, 1);

		tapRow(topics, 0);
		GroupNewsDetailActy detail = next(preview);
		waitFor(() -> "大家推荐一本书吧".equals(text(detail, R.id.agsd_tv_content)));
		assertEquals("小王", text(detail, R.id.agsd_tv_name));
		assertEquals("1", text(detail, R.id.agsd_tv_commentnum));
		ListView comments = (ListView) detail.findViewById(R.id.agsd_lv_listView);
		assertEquals("推荐《围城》", text(row(comments, 0), R.id.icc_tv_commentMsg));

		// Blank text hides the send button; sending nothing is refused and reaches no server.
		EditText input = (EditText) detail.findViewById(R.id.agsd_et_content);
		// Text that is only spaces counts as blank and hides the send button.
		input.setText("   ");
		assertEquals(View.GONE, detail.findViewById(R.id.agsd_btn_send).getVisibility());
		// With the box empty the button is clicked anyway; the handler refuses it too, and the
		// store keeps only the seeded comment.
		input.setText("");
		detail.findViewById(R.id.agsd_btn_send).performClick();
		assertEquals("评论内容不能为空哦", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.store.table("dynamicComments").size());

		input.setText("我也想读");
		assertEquals(View.VISIBLE, detail.findViewById(R.id.agsd_btn_send).getVisibility());
		detail.findViewById(R.id.agsd_btn_send).performClick();
		waitFor(() -> "2".equals(text(detail, R.id.agsd_tv_commentnum)));
		// Comments are newest first: the new one takes row 0 and the count goes from 1 to 2.
		assertEquals("我也想读", text(row(comments, 0), R.id.icc_tv_commentMsg));
		assertEquals(2, server.store.table("dynamicComments").size());

		// On one's own topic the title bar's right button deletes it. Confirming the dialog
		// removes the topic and, as the store shows, its comments too.
		TitleBar title = (TitleBar) detail.findViewById(R.id.agsd_tb_title);
		assertEquals("删除", title.rightBtn.getText().toString());
		title.rightBtn.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		waitFor(detail::isFinishing);
		assertEquals("删除成功~", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store.table("dynamics").isEmpty());
		assertTrue(server.store.table("dynamicComments").isEmpty());
	}

	/** G7: a topic with more comments than a page shows the rest below them on load-more. */
	@Test
	public void loadsMoreCommentsOnATopic() throws Exception {
		signInAs("13800000532", "小王");
		JSONObject group = group("读书联谊会", null);
		join(me("13800000532"), group);
		JSONObject li = memberWithPicture("13800000522", "小李", "2");
		JSONObject topic = topic(li, group, "荐书", "大家推荐一本书吧");
		// Fifty-one comments: one more than the 50-row first page, so load-more adds exactly one.
		for (int i = 1; i <= 51; i++) {
			server.store.insert("dynamicComments", new JSONObject().put("dynamicId", topic.getString("id"))
					.put("memberId", li.getString("id")).put("commentContent", "第" + i + "条").put("createTime", "2024-05-01 11:00:00"));
		}
		PreviewGroupActy preview = preview(group, true);
		preview.findViewById(R.id.af_bn_groupactivity).performClick();
		ListView topics = (ListView) preview.findViewById(R.id.af_lv_groupnews);
		waitForRows(topics, 1);

		tapRow(topics, 0);
		GroupNewsDetailActy detail = next(preview);
		PullToRefreshListView comments = (PullToRefreshListView) detail.findViewById(R.id.agsd_lv_listView);
		// The first page starts with 第51条, the last inserted. Load-more appends the oldest, 第1条,
		// at index 50.
		waitForRows(comments, 50);
		assertEquals("第51条", text(row(comments, 0), R.id.icc_tv_commentMsg));
		comments.onMore();
		waitForRows(comments, 51);
		assertEquals("第1条", text(row(comments, 50), R.id.icc_tv_commentMsg));
		// The count shows the total of 51, not only the rows loaded.
		assertEquals("51", text(detail, R.id.agsd_tv_commentnum));
	}

	/** G8: a gathering is shared to WeChat, an activity by SMS, each with the address the server gives. */
	@Test
	public void sharesAGatheringAndAnActivity() throws Exception {
		signInAs("13800000508", "小王");
		JSONObject group = group("读书联谊会", null);
		PreviewGroupActy preview = preview(group, false);
		// The title bar's extra button opens the share popup; sharing to WeChat ends with a 分享成功
		// toast.
		preview.findViewById(R.id.tb_ibtn_addition).performClick();
		popupButton(R.id.share_rl_wechat);
		waitForToast("分享成功");

		JSONObject walk = activity("周末徒步", 3, null);
		ActivieDetailActy detail = activityPage(walk, false);
		detail.findViewById(R.id.tb_ibtn_addition).performClick();
		popupButton(R.id.share_rl_sms);
		// The one-element array lets the lambda keep the started Intent. getNextStartedActivity
		// removes it from the queue, so it can be fetched only once.
		Intent[] sms = new Intent[1];
		waitFor(() -> (sms[0] = shadowOf(detail).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, sms[0].getAction());
		// The SMS body ends with a share link built from the server's web address and the activity
		// id.
		assertTrue(sms[0].getStringExtra("sms_body").endsWith(server.webAddress() + "/service/shareActive.do?id=" + walk.getString("id")));
	}

	/** G9: a member leaves from the gathering's menu and is taken back to the gatherings tab. */
	@Test
	public void leavesAGathering() throws Exception {
		signInAs("13800000509", "小王");
		JSONObject group = group("读书联谊会", null);
		join(me("13800000509"), group);
		PreviewGroupActy preview = preview(group, true);

		preview.findViewById(R.id.tb_ibtn_addition).performClick();
		// This popup item leaves the gathering, which removes the only groupMembers row and
		// finishes the preview.
		popupButton(R.id.psls_id_select);
		waitFor(preview::isFinishing);
		assertEquals("退出成功~", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store.table("groupMembers").isEmpty());
		// The preview then starts MainActy with the extra id "1".
		Intent main = shadowOf(preview).getNextStartedActivity();
		assertEquals(MainActy.class.getName(), main.getComponent().getClassName());
		assertEquals("1", main.getStringExtra("id"));
	}

	/** G10: the other gathering page, started with what its code reads: details, host company, leaving. */
	@Test
	public void showsTheOtherGatheringPage() throws Exception {
		signInAs("13800000510", "小王");
		JSONObject company = company("南京某研究所");
		JSONObject group = group("读书联谊会", company);
		join(me("13800000510"), group);
		join(memberWithPicture("13800000520", "小李", "2"), group);
		// GroupDetailActy is built straight from an Intent. It carries the GatherItem that gson
		// makes from the seeded JSON, plus isReport set to true.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActy.class)
				.putExtra("gatherItem", BaseInfo.gson.fromJson(group.toString(), GatherItem.class)).putExtra("isReport", true);
		GroupDetailActy page = Robolectric.buildActivity(GroupDetailActy.class, intent).setup().get();
		waitFor(() -> "读书联谊会的简介".equals(text(page, R.id.ac_tv_notice)));
		assertEquals("南京某研究所", text(page, R.id.ac_tv_unitmember));
		// With the two members joined, ac_tv_nv and ac_tv_nan each read 1.
		assertEquals("1", text(page, R.id.ac_tv_nv));
		assertEquals("1", text(page, R.id.ac_tv_nan));
		assertEquals("读书联谊会", text(page, R.id.ig_tv_gather));

		// Tapping the company row starts a screen with the company's id under lovecompanyId.
		page.findViewById(R.id.ac_rl_unit).performClick();
		assertEquals(company.getString("id"), shadowOf(page).getNextStartedActivity().getStringExtra("lovecompanyId"));

		// Here ac_tv_joingroup leaves the gathering. The page finishes, one member row remains,
		// and the started Intent carries id "1".
		page.findViewById(R.id.ac_tv_joingroup).performClick();
		waitFor(page::isFinishing);
		assertEquals(1, server.store.table("groupMembers").size());
		assertEquals("1", shadowOf(page).getNextStartedActivity().getStringExtra("id"));
	}
}
