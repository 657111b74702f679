/*
 * Tests the follows and fans lists reached from the messages tab, and the screen that sends one
 * text to several follows. Follow relations sit in the server store's focus table, which follows()
 * queries directly to check the effect of a click. checkingFollows seeds two follows, opens my
 * follows and turns on check mode. sendScreen then opens the send screen for the checked rows.
 * Sent messages are read back from the EMChatManager conversation of each member's huanxinId.
 */
package com.meldevo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.message.activity.CheckMessageAty;
import com.meldevo.tab.message.activity.LikeMeActivity;
import com.meldevo.tab.message.activity.MeLikeActivity;
import com.meldevo.tab.message.activity.MuchPeopleSendInfoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6 my follows, J7 my fans, J8 one text to several follows, J9 a canned phrase for it. */
public class FollowsTest extends MessageTestCase {

	/**
	 * True when the store holds a focus row from one member to the other.
	 */
	private boolean follows(JSONObject from, JSONObject to) throws Exception {
		return !storedRows("focus", "memberId", from.getString("id"), "focusId", to.getString("id")).isEmpty();
	}

	/** Opens "我的关注" (id message_rl_mylike) or "关注我的" (message_rl_likeme) from the messages tab. */
	private <T extends Activity> T open(JSONObject me, int entry) throws Exception {
		// entry is the id of the view clicked on the messages tab.
		MainActy main = signIn(me);
		messageTab(main).getView().findViewById(entry).performClick();
		return next(main);
	}

	@Test
	public void unfollowFromMyFollows() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		follow(me, bo);
		follow(me, member("13900000003", "小陈", "1"));
		MeLikeActivity follows = open(me, R.id.message_rl_mylike);
		ListView list = (ListView) follows.findViewById(R.id.list);
		waitForRow(list, "小陈");
		assertTrue(rows(list).toString().contains("小波"));

		// This row button unfollows after a confirm dialog; the store loses the focus row and the
		// list reloads without 小波.
		row(list, "小波").findViewById(R.id.message_rl_ll_sc_ib).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		waitForToast("取消关注成功");
		assertFalse(follows(me, bo));
		waitFor(() -> !rows(list).toString().contains("小波"));
	}

	@Test
	public void followAFanBack() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		// 小波 follows 小美, so he is her fan and she has not followed him back.
		follow(bo, me);
		LikeMeActivity fans = open(me, R.id.message_rl_likeme);
		ListView list = (ListView) fans.findViewById(R.id.list);

		// On the fans list the same button follows back without a dialog, and the row then shows
		// 互相关注.
		row(list, "小波").findViewById(R.id.message_rl_ll_sc_ib).performClick();
		waitForToast("关注成功");
		assertTrue(follows(me, bo));
		waitForRow(list, "互相关注");

		// Unfollowing the fan again: the reloaded row offers to follow once more.
		row(list, "小波").findViewById(R.id.message_rl_ll_sc_ib).performClick();
		waitForToast("取消关注成功");
		assertFalse(follows(me, bo));
		// Checks that 关注 appears and 互相关注 does not, since 互相关注 alone would also contain 关注.
		waitFor(() -> rows(list).toString().contains("关注") && !rows(list).toString().contains("互相关注"));
	}

	@Test
	public void sendOneTextToSeveralFollowsWithACannedPhrase() throws Exception {
		JSONObject me = member("13900000001", "小美", "2");
		// A canned phrase is added to this member's commonUseList; the phrase screen below offers
		// 很高兴认识你.
		me.put("commonUseList", new JSONArray().put(new JSONObject().put("id", "1").put("type", "1").put("commonName", "很高兴认识你")));
		JSONObject bo = member("13900000002", "小波", "1");
		JSONObject chen = member("13900000003", "小陈", "1");
		MeLikeActivity follows = checkingFollows(me, bo, chen);
		ListView list = (ListView) follows.findViewById(R.id.list);
		row(list, "小波").findViewById(R.id.message_checkBox).performClick();
		row(list, "小陈").findViewById(R.id.message_checkBox).performClick();
		// A send screen opened and closed first leaves nothing behind that answers the sends below.
		follows.findViewById(R.id.select_ok).performClick();
		// The started Intent is built into a separate screen by hand, which is set up until its
		// send button is ready and then torn down through pause, stop and destroy.
		ActivityController<MuchPeopleSendInfoActivity> closed = Robolectric.buildActivity(MuchPeopleSendInfoActivity.class,
				shadowOf(follows).getNextStartedActivity()).setup();
		waitFor(() -> closed.get().findViewById(R.id.send).hasOnClickListeners());
		closed.pause().stop().destroy();
		MuchPeopleSendInfoActivity send = sendScreen(follows);

		// J9: "暂无信息" picks a canned phrase, which comes back into the text box.
		send.findViewById(R.id.tv_tagmessage).performClick();
		CheckMessageAty phrases = next(send);
		tapRow((ListView) phrases.findViewById(R.id.lv), "很高兴认识你");
		// The chosen phrase is handed back to the send screen, which puts it into the text box.
		returnResult(phrases, send);
		EditText say = (EditText) send.findViewById(R.id.mpsi_awa_et_say);
		assertEquals("很高兴认识你", say.getText().toString());

		// Two checked follows should add exactly two toasts; any more would come from something
		// else also answering the send.
		int toasts = ShadowToast.shownToastCount();
		send.findViewById(R.id.send).performClick();
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		for (JSONObject to : new JSONObject[] { bo, chen }) {
			EMMessage sent = EMChatManager.getInstance().getConversation(to.getString("huanxinId")).getLastMessage();
			assertEquals("很高兴认识你", ((TextMessageBody) sent.getBody()).getMessage());
			// The last message in each follow's conversation must carry the phrase and be marked
			// delivered.
			assertTrue(sent.isDelivered);
		}
		assertEquals("", say.getText().toString());
	}

	/** J8: a checked follow who was unfollowed and refreshed away gets no message, nor does the one checked before get it twice. */
	@Test
	public void sendSkipsACheckedFollowNoLongerFollowed() throws Exception {
		BaseInfo.likeme.clear(); // fans an earlier test loaded, under the same member ids
		JSONObject me = member("13900000001", "小美", "2");
		JSONObject bo = member("13900000002", "小波", "1");
		JSONObject chen = member("13900000003", "小陈", "1");
		MeLikeActivity follows = checkingFollows(me, bo, chen);
		ListView list = (ListView) follows.findViewById(R.id.list);
		// 小陈 is checked first, then 小波, who is then unfollowed while still checked.
		row(list, "小陈").findViewById(R.id.message_checkBox).performClick();
		row(list, "小波").findViewById(R.id.message_checkBox).performClick();
		row(list, "小波").findViewById(R.id.message_rl_ll_sc_ib).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		waitForToast("取消关注成功");
		((greendroid.widgetww.PullToRefreshListView) list).onRefresh();
		waitFor(() -> !screen(follows).contains("正在刷新"));
		MuchPeopleSendInfoActivity send = sendScreen(follows);

		((EditText) send.findViewById(R.id.mpsi_awa_et_say)).setText("你好");
		send.findViewById(R.id.send).performClick();
		// 小陈 gets exactly one message, and 小波, checked but no longer followed, gets none.
		assertEquals(1, EMChatManager.getInstance().getConversation(chen.getString("huanxinId")).getAllMsgCount());
		assertEquals(0, EMChatManager.getInstance().getConversation(bo.getString("huanxinId")).getAllMsgCount());
	}

	/** My follows list, with bo and chen followed, in the mode that checks follows for one text. */
	private MeLikeActivity checkingFollows(JSONObject me, JSONObject bo, JSONObject chen) throws Exception {
		follow(me, bo);
		follow(me, chen);
		MeLikeActivity follows = open(me, R.id.message_rl_mylike);
		waitForRow((ListView) follows.findViewById(R.id.list), "小陈");
		// This button switches the list into check mode, with a checkbox on each row.
		follows.findViewById(R.id.iv_muchpeople_send).performClick();
		return follows;
	}

	/** The send screen that the checked follows go to, once it can send. */
	private static MuchPeopleSendInfoActivity sendScreen(MeLikeActivity follows) throws Exception {
		follows.findViewById(R.id.select_ok).performClick();
		MuchPeopleSendInfoActivity send = next(follows);
		// Returns only once the send button has its click listener, since a click before that has
		// nothing to run.
		waitFor(() -> send.findViewById(R.id.send).hasOnClickListeners());
		return send;
	}
}
