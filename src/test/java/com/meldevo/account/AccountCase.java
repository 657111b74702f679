package com.meldevo.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldevo.AppTestCase;
import com.meldevo.R;
import com.meldevo.database.AreaDBHelper;
import com.meldevo.tab.user.login.LoginActy;
import com.meldevo.tab.user.register.ChooseCompanyActy;
import com.meldevo.tab.user.register.RegisterActy;
import com.meldevo.tab.user.register.SignSelfInfoActy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The account screens' steps, as a person goes through them; shared by the account tests. */
abstract class AccountCase extends AppTestCase {

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits for a dialog with that text, then presses its OK. */
	static void confirm(final String text) throws Exception {
		waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.message) != null
				&& text.equals(dialogText()));
		dialog().findViewById(R.id.ok).performClick();
	}

	/** Picks the row with that text in the list dialog (MyListViewDialog) showing last. */
	static void pick(String text) {
		ListView list = (ListView) dialog().findViewById(R.id.dcl_lv_select);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (text.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** Picks province and city in the area dialog (two spinners) and presses 确定. */
	static void pickCity(String province, String city) throws Exception {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup spinners = (ViewGroup) shadowOf(alert).getView();
		// The spinners select as on a phone: the choice is reported once the dialog has laid it out.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		try {
			settle();
			select((Spinner) spinners.getChildAt(0), province);
			select((Spinner) spinners.getChildAt(1), city);
		} finally {
			System.clearProperty("robolectric.useRealSpinnerSelection");
		}
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
	}

	private static void select(final Spinner spinner, final String text) throws Exception {
		for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
			if (text.equals(spinner.getAdapter().getItem(i).toString())) {
				spinner.setSelection(i);
				settle();
				assertEquals(text, spinner.getSelectedItem().toString());
				return;
			}
		}
		throw new AssertionError("no choice " + text);
	}

	/** Lets the screen lay itself out, as it does between a person's taps. */
	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The area database is copied from the assets on first use; waits until it is open. */
	static void areaDatabaseReady() throws Exception {
		waitFor(() -> AreaDBHelper.getInstance(RuntimeEnvironment.getApplication()).getDatabase() != null);
	}

	/** The intent the activity started for a result, and the activity it names, started as the system would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T nextForResult(Activity from, Intent[] request) throws Exception {
		request[0] = shadowOf(from).getNextStartedActivityForResult().intent;
		Class<T> type = (Class<T>) Class.forName(request[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, request[0]).setup().get();
	}

	/** Register step 0 on RegisterActy (opened from the login screen): phone, SMS code, password. */
	SignSelfInfoActy register(String phone, String password) throws Exception {
		LoginActy login = openLogin();
		click(login, R.id.al_btn_register);
		final RegisterActy register = next(login);
		type(register, R.id.ar_et_phone, phone);
		click(register, R.id.ar_btn_code);
		waitFor(() -> text(register, R.id.ar_btn_code).endsWith("秒后可以重发"));
		type(register, R.id.ar_actv_code, server.store.smsCodes.get(phone));
		type(register, R.id.ar_actv_password, password);
		click(register, R.id.ar_btn_register);
		return next(register);
	}

	/** Register step 1: nickname, sex, city and birthday, then on to step 2. */
	ChooseCompanyActy fillBasicInfo(SignSelfInfoActy sign, String petName) throws Exception {
		type(sign, R.id.ass_et_name, petName);
		click(sign, R.id.ass_rl_sex);
		pick("女");
		areaDatabaseReady();
		click(sign, R.id.ass_rl_localplace);
		pickCity("江苏省", "南京市");
		click(sign, R.id.ass_rl_birthday);
		popupButton(R.id.okBtn);
		assertEquals("江苏省 南京市", text(sign, R.id.ass_tv_localplace));
		click(sign, R.id.ass_btn_next);
		confirm("会员基本资料更新成功");
		return next(sign);
	}

	/** The view the list's adapter gives for this position, the pull-to-refresh header counted. */
	static View rowAt(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}
}
