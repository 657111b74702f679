package com.meldevo.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldevo.AppTestCase;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.MemberTimeItem;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.whathappen.CirclesCommentActy;
import com.meldevo.tab.whathappen.PreviewPicActy;
import com.meldevo.tab.whathappen.WhatHappensFragment;
import com.meldevo.tab.whathappen.WriteActiveActy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** W1-W6: the timeline tab of the main screen, as a signed-in member. */
public class TimelineTest extends AppTestCase {

	/** W1: newest first with the banner, load more with the last id, pull to refresh brings new entries. */
	@Test
	public void browsesNewestFirstAndPages() throws Exception {
		JSONObject other = memberWithPicture("13800000402", "小李", "1");
		for (int i = 1; i <= 17; i++) {
			post(other, "第" + i + "条");
		}
		server.store.insert("timelineLogos", new JSONObject().put("picUrl", picture()).put("linkUrl", ""));
		MainActy main = signInAs("13800000401", "小王");

		ListView list = list(main);
		waitForRows(main, 15);
		assertEquals("第17条", text(row(main, 0), R.id.ic_tv_desc));
		assertEquals("小李", text(row(main, 0), R.id.ic_tv_name));
		// The banner is the list's second header, one dot per banner picture.
		View banner = list.getAdapter().getView(1, null, list);
		assertEquals(1, ((LinearLayout) banner.findViewById(R.id.iwt_ll_point)).getChildCount());

		((greendroid.widgetww.PullToRefreshListView) list).onMore();
		waitForRows(main, 17);
		assertEquals("第1条", text(row(main, 16), R.id.ic_tv_desc));

		post(other, "新的一条");
		((greendroid.widgetww.PullToRefreshListView) list).onRefresh();
		waitFor(() -> "新的一条".equals(text(row(main, 0), R.id.ic_tv_desc)));
	}

	/** W1: a tapped banner picture opens its link, with the member id added to its query. */
	@Test
	public void opensTheBannerLink() throws Exception {
		post(member("13800000482", "小李", "1"), "横幅下的一条");
		server.store.insert("timelineLogos", new JSONObject().put("picUrl", picture()).put("linkUrl", "http://news.meldevo.test/news?id=7"));
		MainActy main = signInAs("13800000481", "小王");
		waitForRows(main, 1);
		ListView list = list(main);
		ViewGroup pager = (ViewGroup) list.getAdapter().getView(1, null, list).findViewById(R.id.viewpager);
		waitFor(() -> pager.getChildCount() > 0);

		pager.getChildAt(0).findViewById(R.id.image).performClick();
		assertEquals("http://news.meldevo.test/news?id=7&memberId=" + me("13800000481").getString("id"),
				shadowOf(main).getNextStartedActivity().getDataString());
	}

	/** W1: banner records without a picture roll nothing, and the entries show. */
	@Test
	public void showsEntriesUnderABannerWithoutPicture() throws Exception {
		post(member("13800000492", "小李", "1"), "横幅没有图");
		server.store.insert("timelineLogos", new JSONObject().put("picUrl", "").put("linkUrl", "http://news.meldevo.test/news?id=7"));
		MainActy main = signInAs("13800000491", "小王");
		waitForRows(main, 1);
		assertEquals("横幅没有图", text(row(main, 0), R.id.ic_tv_desc));
	}

	/** W1: without a network the tab shows what the last visit cached. */
	@Test
	public void showsTheCacheWhenOffline() throws Exception {
		post(memberWithPicture("13800000412", "小李", "1"), "缓存里的动态");
		MainActy main = signInAs("13800000411", "小王");
		waitForRows(main, 1);
		main.finish();

		shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		server.store.table("timeline").clear();
		MainActy offline = org.robolectric.Robolectric.buildActivity(MainActy.class).setup().get();
		waitFor(() -> adapter(offline).getCount() > 0);
		assertEquals("缓存里的动态", ((MemberTimeItem) adapter(offline).getItem(0)).getContent());
	}

	/** W2: a like reaches the server, the row and the cache; a second like is refused. */
	@Test
	public void likesAnEntryOnce() throws Exception {
		JSONObject entry = post(memberWithPicture("13800000422", "小李", "1"), "点个赞");
		MainActy main = signInAs("13800000421", "小王");
		waitForRows(main, 1);

		row(main, 0).findViewById(R.id.ic_ll_zan).performClick();
		waitFor(() -> "1".equals(text(row(main, 0), R.id.ic_tv_zan)));
		assertEquals(1, entry.getInt("praiseNumber"));
		// The new count is also in the offline cache.
		assertEquals(1, ((MemberTimeItem) BaseInfo.dbManager.getCacheItemsBySql("select * from cache_timeline where id = '"
				+ entry.getString("id") + "'", MemberTimeItem.class).get(0)).getPraiseNumber());

		row(main, 0).findViewById(R.id.ic_btn_zan).performClick();
		waitForToast("您已经赞过了");
		assertEquals(1, entry.getInt("praiseNumber"));
	}

	/** W3: only one's own entries offer delete; it asks first, then the entry is gone. */
	@Test
	public void deletesOwnEntryAfterConfirming() throws Exception {
		post(memberWithPicture("13800000432", "小李", "1"), "别人的");
		MainActy main = signInAs("13800000431", "小王");
		JSONObject mine = post(server.store.memberByLogin("13800000431"), "我的");
		refresh(main);
		waitForRows(main, 2);
		assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.ic_ll_cancel).getVisibility());
		assertEquals(View.GONE, row(main, 1).findViewById(R.id.ic_ll_cancel).getVisibility());

		row(main, 0).findViewById(R.id.ic_ll_cancel).performClick();
		assertEquals("确认删除此条动态？", dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

		waitFor(() -> adapter(main).getCount() == 1);
		assertEquals("别人的", text(row(main, 0), R.id.ic_tv_desc));
		assertFalse(server.store.table("timeline").containsKey(mine.getString("id")));
	}

	/** W4: an empty post is refused; text with a picture and a photo is posted and heads the list. */
	@Test
	public void postsTextWithAPicture() throws Exception {
		MainActy main = signInAs("13800000441", "小王");
		fragment(main).getView().findViewById(R.id.tb_ibtn_addition).performClick();
		ActivityController<WriteActiveActy> controller = Robolectric.buildActivity(WriteActiveActy.class,
				shadowOf(main).getNextStartedActivityForResult().intent).setup();
		WriteActiveActy write = controller.get();

		write.findViewById(R.id.tb_btn_right).performClick();
		assertEquals("说点什么或者添加图片吧", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store.table("timeline").isEmpty());

		((EditText) write.findViewById(R.id.awa_et_content)).setText("今天天气好");
		assertEquals("5/500", text(write.findViewById(R.id.awa_tv_mun)));
		addPicture(write, R.id.awa_gv_noScrollgridview);
		// A photo: the system recreates the screen while the camera app is open.
		GridView grid = (GridView) write.findViewById(R.id.awa_gv_noScrollgridview);
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		popupButton(R.id.camara_picture);
		Intent camera = shadowOf(write).getNextStartedActivityForResult().intent;
		write = controller.recreate().get();
		shadowOf(write).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(write).getNextStartedActivityForResult().intent;
		assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getParcelableExtra("uri"));
		shadowOf(write).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("cropImagePath", new File(write.getCacheDir(), "picked.png").getPath()));
		assertEquals(3, ((GridView) write.findViewById(R.id.awa_gv_noScrollgridview)).getAdapter().getCount());
		write.findViewById(R.id.tb_btn_right).performClick();
		waitFor(write::isFinishing);

		JSONObject saved = server.store.table("timeline").values().iterator().next();
		assertEquals("今天天气好", saved.getString("content"));
		assertEquals(2, saved.getJSONArray("picFileList").length());
		shadowOf(main).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), null);
		waitFor(() -> adapter(main).getCount() == 1 && "今天天气好".equals(text(row(main, 0), R.id.ic_tv_desc)));
	}

	/** W5: a tapped entry opens with its comments; a new comment shows and its count returns to the list. */
	@Test
	public void readsAndCommentsOnAnEntry() throws Exception {
		JSONObject author = memberWithPicture("13800000452", "小李", "1");
		JSONObject entry = post(author, "看看这条").put("commentCount", 1);
		server.store.insert("timelineComments", new JSONObject().put("timeLineId", entry.getString("id"))
				.put("memberId", author.getString("id")).put("subject", "沙发").put("createTime", "2024-05-01 11:00:00"));
		post(author, "较新的一条");
		server.store.insert("timelineLogos", new JSONObject().put("picUrl", picture()).put("linkUrl", ""));
		MainActy main = signInAs("13800000451", "小王");
		waitForRows(main, 2);

		// The list has the pull-to-refresh header and the banner above the rows.
		tapRow(list(main), 1);
		CirclesCommentActy comments = next(main);
		final ListView commentList = (ListView) comments.findViewById(R.id.acc_comment_list);
		waitFor(() -> commentList.getAdapter().getCount() == 1);
		assertEquals("看看这条", text(comments.findViewById(R.id.acc_tv_desc)));
		assertEquals("小李", text(comments.findViewById(R.id.acc_tv_name)));
		assertEquals("沙发", text(row(commentList, 0), R.id.icc_tv_commentMsg));

		((EditText) comments.findViewById(R.id.acc_et_content)).setText("写得好");
		comments.findViewById(R.id.acc_btn_send).performClick();
		waitFor(() -> commentList.getAdapter().getCount() == 2);
		assertEquals("写得好", text(row(commentList, 0), R.id.icc_tv_commentMsg));
		assertEquals("2", text(comments.findViewById(R.id.acc_tv_comment)));
		assertEquals(2, entry.getInt("commentCount"));

		// The screen offers to follow and to poke the author.
		comments.findViewById(R.id.acc_tv_like).performClick();
		waitFor(() -> "已关注".equals(text(comments.findViewById(R.id.acc_tv_like))));
		assertEquals(author.getString("id"), server.store.table("focus").values().iterator().next().getString("focusId"));
		comments.findViewById(R.id.acc_tv_chuo).performClick();
		waitForToast("戳一下成功");

		comments.findViewById(R.id.tb_ibtn_back).performClick();
		returnResult(comments, main);
		assertEquals("2", text(row(main, 1), R.id.ic_tv_comment));
	}

	/** W6: a thumbnail opens the picture full screen. */
	@Test
	public void previewsAPictureFullScreen() throws Exception {
		post(memberWithPicture("13800000462", "小李", "1"), "有图", picture(), picture());
		MainActy main = signInAs("13800000461", "小王");
		waitForRows(main, 1);
		LinearLayout gallery = (LinearLayout) row(main, 0).findViewById(R.id.iwh_gl_gallary);
		waitFor(() -> gallery.getChildCount() == 2);

		gallery.getChildAt(0).performClick();
		PreviewPicActy preview = next(main);
		waitFor(() -> preview.findViewById(R.id.pagedview_img_id) != null);
		preview.findViewById(R.id.pagedview_img_id).performClick();
		assertEquals(View.VISIBLE, preview.findViewById(R.id.apmp_rl_dragImageView).getVisibility());
	}

	/** The tab bar opens each of the five tabs. */
	@Test
	public void tabBarReachesEachTab() throws Exception {
		MainActy main = signInAs("13800000471", "小王");
		waitFor(() -> fragment(main).isVisible());
		int[] tabs = { R.id.tab_rb_2, R.id.tab_rb_3, R.id.tab_rb_4, R.id.tab_rb_5, R.id.tab_rb_1 };
		int[] positions = { 1, 2, 3, 4, 0 };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			waitFor(() -> true);
			assertTrue(main.getSupportFragmentManager().findFragmentByTag(positions[i] + "").isVisible());
		}

		// An empty timeline stays there after a refresh, to be pulled again.
		waitForToast("暂时没有新动态");
		ShadowToast.reset();
		refresh(main);
		waitForToast("暂时没有新动态");
		assertEquals(View.VISIBLE, list(main).getVisibility());

		// Tapping one's own head on the timeline opens the main screen on the "me" tab (extra "id" "2").
		post(server.store.memberByLogin("13800000471"), "我的");
		refresh(main);
		waitForRows(main, 1);
		row(main, 0).findViewById(R.id.ic_iv_care).performClick();
		MainActy mine = next(main);
		waitFor(() -> mine.getSupportFragmentManager().findFragmentByTag("4").isVisible());
	}

	// --- helpers -------------------------------------------------------------------------------

	/** An entry as the server keeps one that the member posted. */
	private JSONObject post(JSONObject author, String content, String... pics) throws Exception {
		JSONArray files = new JSONArray();
		for (String pic : pics) {
			files.put(new JSONObject().put("picFilePath", pic).put("sourceFilePath", pic));
		}
		return server.store.insert("timeline", new JSONObject().put("member_id", author.getString("id"))
				.put("petName", author.getString("petName")).put("content", content)
				.put("createTime", "2024-05-01 10:00:00").put("commentCount", 0).put("praiseNumber", 0)
				.put("data", "").put("picFileList", files));
	}

	private static WhatHappensFragment fragment(MainActy main) {
		return (WhatHappensFragment) main.getSupportFragmentManager().findFragmentByTag("0");
	}

	private static ListView list(MainActy main) {
		return (ListView) fragment(main).getView().findViewById(R.id.fwh_lv_listView);
	}

	private static ItemAdapter adapter(MainActy main) {
		return adapter(list(main));
	}

	/** The list row of the entry at this adapter position, as the list draws it. */
	private static View row(MainActy main, int position) {
		return row(list(main), position);
	}

	private static void refresh(MainActy main) throws Exception {
		((greendroid.widgetww.PullToRefreshListView) list(main)).onRefresh();
	}

	private static void waitForRows(MainActy main, int count) throws Exception {
		waitForRows(list(main), count);
	}
}
