/*
 * Drives the settings screen behind the "me" tab through nine Robolectric tests, each with its own
 * seeded phone number so rows in the fake server's store never mix between tests. Each test opens
 * settings, taps a row, takes the screen it starts with next(...), and then checks toasts, widget
 * state and the server store once waitForAnswer() has let the request finish. Singletons outside
 * the store, such as FileCache and the chat SDK, carry over between tests, so a test resets what
 * it relies on.
 */
package com.meldevo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.easemob.chat.EMChat;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.message.controller.HXSDKHelper;
import com.meldevo.tab.message.model.DemoHXSDKModel;
import com.meldevo.tab.user.login.LoginActy;
import com.meldevo.tab.userinfo.AssessActy;
import com.meldevo.tab.userinfo.DownloadService;
import com.meldevo.tab.userinfo.UserBlackListActy;
import com.meldevo.tab.userinfo.UserFeedbackActy;
import com.meldevo.tab.userinfo.UserModifyPswActy;
import com.meldevo.tab.userinfo.UserSetupActy;
import com.meldevo.tab.userinfo.UserShutupAccountActy;
import com.meldevo.tab.userinfo.UserShutupAccountConfirmActy;
import com.meldevo.tab.userinfo.aboutZhangYuanActy;
import com.meldevo.utils.FileCache;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** C1-C9: the settings screen opened from the "me" tab. */
public class SettingsTest extends ProfileCase {

	/**
	 * The password is built from the phone: substring(8) keeps the last three digits, so
	 * "13900000201" gives "pass201". Seeding and sign-in use the same value, so it must stay in
	 * step with literals such as "pass204" below.
	 */
	private UserSetupActy openSettings(String phone) throws Exception {
		seed(phone, "pass" + phone.substring(8));
		openMe(phone, "pass" + phone.substring(8));
		return tap(R.id.uf_ll_setup);
	}

	/** C1: hiding my employer asks first (again after the question is closed unanswered) and is kept by the server; new-message alerts are switched here alone. */
	@Test
	public void privacyAndNotificationSwitches() throws Exception {
		UserSetupActy setup = openSettings("13900000201");
		ToggleButton showCompany = (ToggleButton) setup.findViewById(R.id.us_tb_showCompany);
		assertTrue(showCompany.isChecked());

		showCompany.performClick();
		// The first tap only asks a question; closing the dialog with back must leave the switch
		// on.
		ShadowDialog.getLatestDialog().onBackPressed();
		assertTrue(showCompany.isChecked());
		// Tapping again asks again, and the switch stays on until the dialog's confirm is tapped.
		showCompany.performClick();
		assertTrue(showCompany.isChecked());
		ShadowDialog.getLatestDialog().findViewById(R.id.usdl_tv_confirm).performClick();
		// The switch flips only after the server answers, and the stored companyIsShow becomes
		// "0".
		waitForAnswer();
		assertFalse(showCompany.isChecked());
		assertEquals("0", me("13900000201").getString("companyIsShow"));
		// Turning the switch back on goes straight to the server with no question.
		showCompany.performClick();
		waitForAnswer();
		assertTrue(showCompany.isChecked());
		assertEquals("1", me("13900000201").getString("companyIsShow"));

		// The alert switch makes no server call: it is checked in the chat model and in a
		// preferences file named after the member id.
		setup.findViewById(R.id.us_tb_isNotDisturb).performClick();
		assertFalse(((DemoHXSDKModel) HXSDKHelper.getInstance().getModel()).getSettingMsgNotification());
		String id = me("13900000201").getString("id");
		// The default is true, so this passes only if false was actually written.
		assertFalse(setup.getSharedPreferences(id, Context.MODE_PRIVATE).getBoolean("isNotDisturb", true));
	}

	/** C2: the picture cache shows its size in megabytes; clearing it empties it and says so; a second tap finds nothing to clear. */
	@Test
	public void clearPictureCache() throws Exception {
		FileCache cache = FileCache.getInstance(RuntimeEnvironment.getApplication());
		// FileCache is a shared singleton, so earlier tests could inflate the size.
		cache.clearCache(); // pictures earlier tests cached
		File cached = new File(cache.getCacheDir(), "profile-test.jpg");
		// 2 << 20 is 2,097,152 bytes, which is 2 MiB, so the label reads "2.0M".
		Files.write(cached.toPath(), new byte[2 << 20]);
		UserSetupActy setup = openSettings("13900000202");
		TextView size = (TextView) setup.findViewById(R.id.us_tv_piccache);
		assertEquals("2.0M", size.getText().toString());

		setup.findViewById(R.id.us_ll_piccache).performClick();
		assertEquals("0.0M", size.getText().toString());
		assertEquals("图片缓存已清理", ShadowToast.getTextOfLatestToast());
		assertFalse(cached.exists());
		// The cache is already empty, so the second tap shows the nothing-to-clear toast.
		setup.findViewById(R.id.us_ll_piccache).performClick();
		assertEquals("图片缓存为空，无需清理", ShadowToast.getTextOfLatestToast());
	}

	/** C3: logging out leaves the chat SDK and goes back to the login screen with nothing of the member kept. */
	@Test
	public void logOutGoesBackToLogin() throws Exception {
		UserSetupActy setup = openSettings("13900000203");
		assertTrue(EMChat.getInstance().isLoggedIn());

		setup.findViewById(R.id.us_tv_quit).performClick();
		LoginActy login = next(setup);

		assertFalse(EMChat.getInstance().isLoggedIn());
		assertNull(BaseInfo.mUserToken);
		// The login screen must come with FLAG_ACTIVITY_CLEAR_TOP, so screens left from the
		// session are not under it.
		assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	/** C4: with the SMS code a new password is set, after which only it logs in; a wrong code changes nothing. */
	@Test
	public void changePasswordWithSmsCode() throws Exception {
		UserSetupActy setup = openSettings("13900000204");
		setup.findViewById(R.id.us_ll_psw_change).performClick();
		UserModifyPswActy change = next(setup);
		assertEquals("13900000204", text(change, R.id.mp_et_phone));
		change.findViewById(R.id.mp_btn_code).performClick();
		waitForAnswer();
		// The real code is read from the fake server's store after the request. The wrong code is
		// entered first.
		String code = server.store.smsCodes.get("13900000204");

		((EditText) change.findViewById(R.id.mp_et_code)).setText("000000");
		((EditText) change.findViewById(R.id.mp_et_newPsw)).setText("newpass204");
		((EditText) change.findViewById(R.id.mp_et_newPsw_confirm)).setText("newpass204");
		change.findViewById(R.id.pe_rl_ensure).performClick();
		waitForAnswer();
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		String id = me("13900000204").getString("id");
		// After the refused code, the old password built by openSettings still matches.
		assertTrue(server.store.checkPassword(id, "pass204"));

		((EditText) change.findViewById(R.id.mp_et_code)).setText(code);
		change.findViewById(R.id.pe_rl_ensure).performClick();
		waitForAnswer();
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
		assertTrue(change.isFinishing());
		assertFalse(server.store.checkPassword(id, "pass204"));
		// The cached session is cleared, so the sign-in runs from a fresh state with only the new
		// password.
		BaseInfo.clearData();
		signIn("13900000204", "newpass204");
	}

	/** C5: the blacklist shows the members I blacklisted; one checked and removed is gone from it and from the server. */
	@Test
	public void viewAndRemoveFromBlacklist() throws Exception {
		// openSettings is not used here because both blacklist rows must be in the store before
		// the screen loads them.
		String me = seed("13900000205", "pass0205").getString("id");
		for (String phone : new String[] { "13900000301", "13900000302" }) {
			String other = seed(phone, "x123456").getString("id");
			server.store.insert("blacklist", new JSONObject().put("memberId", me).put("toId", other)
					.put("createTime", "2015-06-01 10:00:00"));
		}
		openMe("13900000205", "pass0205");
		UserSetupActy setup = tap(R.id.uf_ll_setup);
		setup.findViewById(R.id.us_ll_black_list).performClick();
		UserBlackListActy blacklist = next(setup);
		waitForAnswer();
		ListView list = (ListView) blacklist.findViewById(R.id.bl_lv_blacklist);
		// Waits until the second row has arrived, since the list fills after the reply.
		waitFor(() -> adapter(list).getCount() > 1);
		// The screen text is passed as the failure message, so a failed check shows what was on
		// the screen.
		assertTrue(screen(blacklist), screen(blacklist).contains("[用户0302] [拉黑时间：2015-06-01 10:00:00]"));

		TextView edit = (TextView) blacklist.findViewById(R.id.tb_btn_right);
		// The title bar's right button enters edit mode, shown by its text changing to "完成".
		edit.performClick();
		assertEquals("完成", edit.getText().toString());
		// The adapter is captured before removal, so the wait below watches the same instance.
		ItemAdapter rows = adapter(list);
		// Row 0 is the 用户0302 entry, the one the final checks expect gone.
		row(list, 0).findViewById(R.id.bl_checked).performClick();
		// A second tap on the same button sends the removal of the checked rows.
		edit.performClick();
		waitForAnswer();
		waitFor(() -> rows.getCount() == 1);

		assertEquals("解除黑名单成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.store.table("blacklist").size());
		assertTrue(screen(blacklist), screen(blacklist).contains("[用户0301]"));
		assertFalse(screen(blacklist), screen(blacklist).contains("用户0302"));
	}

	/** C6: feedback is sent and kept; an empty one is refused on the screen. */
	@Test
	public void sendFeedbackButNotAnEmptyOne() throws Exception {
		UserSetupActy setup = openSettings("13900000206");
		setup.findViewById(R.id.us_ll_feedback).performClick();
		UserFeedbackActy feedback = next(setup);
		EditText text = (EditText) feedback.findViewById(R.id.feedback);

		// Text of spaces only counts as empty and is refused before any request.
		text.setText("   ");
		feedback.findViewById(R.id.feedback_rl_commit).performClick();
		assertEquals("意见反馈不能为空哦", ShadowToast.getTextOfLatestToast());
		text.setText("希望能加上夜间模式");
		// The counter counts characters: the feedback text has nine, out of a limit of 500.
		assertTrue(screen(feedback), screen(feedback).contains("[字数限制(9/500)]"));
		feedback.findViewById(R.id.feedback_rl_commit).performClick();
		// The screen finishes itself only after a successful send.
		waitFor(feedback::isFinishing);

		assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.store.table("feedback").size());
		JSONObject kept = server.store.table("feedback").values().iterator().next();
		assertEquals("希望能加上夜间模式", kept.getString("content"));
		assertEquals(me("13900000206").getString("id"), kept.getString("memberId"));
	}

	/** C7: the about screen finds the newer version the server offers and downloads it from the server. */
	@Test
	public void checkForUpdateAndDownloadIt() throws Exception {
		UserSetupActy setup = openSettings("13900000207");
		setup.findViewById(R.id.us_ll_about_zhangyuan).performClick();
		aboutZhangYuanActy about = next(setup);
		assertTrue(screen(about), screen(about).contains("[版本号1.0.1]"));
		// The service is built by hand and registered for its ComponentName, so the about screen's
		// bindService gets this service's binder.
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(about, DownloadService.class), service.onBind(null));

		about.findViewById(R.id.about_ll_update).performClick();
		waitForAnswer();
		Dialog offer = ShadowDialog.getLatestDialog();
		// The dialog's message holds the update notes the server sent with the newer version.
		assertTrue(text(offer.findViewById(R.id.message)).startsWith("1.修复了已知问题"));
		offer.findViewById(R.id.ok).performClick();

		NotificationManager notices = (NotificationManager) about.getSystemService(Context.NOTIFICATION_SERVICE);
		// The wait ends only when notification 1024 exists and carries FLAG_AUTO_CANCEL.
		waitFor(() -> {
			Notification shown = shadowOf(notices).getNotification(1024);
			return shown != null && (shown.flags & Notification.FLAG_AUTO_CANCEL) != 0;
		});
	}

	/** C8: rating opens the app's store page in the screen's web view. */
	@Test
	public void rateTheApp() throws Exception {
		UserSetupActy setup = openSettings("13900000208");
		setup.findViewById(R.id.us_ll_assess).performClick();
		AssessActy assess = next(setup);
		// The page is read from the WebView's shadow, since nothing is actually loaded.
		String page = shadowOf((WebView) assess.findViewById(R.id.wv1)).getLastLoadedUrl();
		assertTrue(page, page.startsWith("http://android.myapp.com/myapp/detail.htm?apkName="));
	}

	/** C9: closing the account goes through its two screens; nothing is sent. */
	@Test
	public void closeAccountScreens() throws Exception {
		UserSetupActy setup = openSettings("13900000209");
		setup.findViewById(R.id.us_tv_shutup).performClick();
		UserShutupAccountActy shut = next(setup);
		shut.findViewById(R.id.shut_rl_next).performClick();
		UserShutupAccountConfirmActy confirm = next(shut);
		// The confirm screen is reached, but nothing on it is tapped.
		assertTrue(screen(confirm), screen(confirm).contains("[关闭资料账户]"));
		// The member is still in the server store, so no close-account request was made.
		assertTrue(me("13900000209") != null);
	}
}
