package com.meldevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.server.AppServer;
import com.meldevo.server.Store;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.user.login.LoginActy;
import com.meldevo.utils.ProgressDialogUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * Base of the app's tests: a replacement server on a free port that the app is pointed at, and the steps
 * and readings the test areas share (screens, lists, dialogs, members on the server).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected AppServer server;

	@Before
	public void startServer() throws Exception {
		server = new AppServer(0);
		ConstString.mWebAddress = server.webAddress();
		ConstString.downalImageUrl = server.fileAddress();
	}

	@After
	public void stopServer() {
		server.stop();
		EMChatManager.reset();
	}

	/**
	 * Registers the member on the server if it is new, then logs in on the login screen as a person
	 * would; returns the main screen the app opens.
	 */
	protected MainActy signIn(String phone, String password) throws Exception {
		if (server.store.memberByLogin(phone) == null) {
			seed(phone, password);
		}
		LoginActy login = openLogin();
		((EditText) login.findViewById(R.id.al_at_phone)).setText(phone);
		((EditText) login.findViewById(R.id.al_actv_password)).setText(password);
		login.findViewById(R.id.al_iv_login).performClick();
		return next(login);
	}

	/** Registers the member on the server, named 用户 and the phone's last four digits, with the profile fields given. */
	protected JSONObject seed(String phone, String password, String... fields) throws Exception {
		JSONObject member = server.store.addMember(phone, password).put("petName", "用户" + phone.substring(phone.length() - 4));
		for (int i = 0; i < fields.length; i += 2) {
			member.put(fields[i], fields[i + 1]);
		}
		return member;
	}

	/** The login screen, without the name and password the register flow leaves for it to log in with. */
	protected static LoginActy openLogin() {
		// Left set by JoinGroupsActy; the login screen would log in with them.
		LoginActy.userName = null;
		LoginActy.passWord = null;
		return Robolectric.buildActivity(LoginActy.class).setup().get();
	}

	/** Runs the main looper while the app's request threads work, until the condition holds (30 s at most). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			Thread.sleep(20);
		}
	}

	/** Waits for the activity to start another one and starts that one, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(final Activity from) throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				started[0] = shadowOf(from).getNextStartedActivity();
				return started[0] != null;
			}
		});
		Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	/** The activity's name and the texts it shows (a hint where a field is empty), as a person reads them. */
	public static String screen(Activity activity) {
		StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
		eachText(activity.getWindow().getDecorView(), text -> {
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0) {
				out.append(" [").append(shown).append(']');
			}
		});
		return out.toString();
	}

	/** The texts the view shows (hints left out), each after a space. */
	protected static String texts(View view) {
		StringBuilder out = new StringBuilder();
		eachText(view, text -> {
			if (text.getText().length() > 0) {
				out.append(' ').append(text.getText());
			}
		});
		return out.toString();
	}

	/** Hands each visible text view under the view to the consumer, in the order a person reads them. */
	private static void eachText(View view, Consumer<TextView> each) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			each.accept((TextView) view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				eachText(group.getChildAt(i), each);
			}
		}
	}

	protected static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	protected static String text(View parent, int id) {
		return text(parent.findViewById(id));
	}

	protected static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}

	/** Waits until the activity's screen shows the text. */
	protected static void waitForScreen(Activity activity, String text) throws Exception {
		waitFor(() -> screen(activity).contains(text));
	}

	/** Waits for a toast with the text. */
	protected static void waitForToast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The text of the prompt dialog (MyDialog) showing last. */
	protected static String dialogText() {
		return text(ShadowDialog.getLatestDialog().findViewById(R.id.message));
	}

	/** Taps a button of the popup window shown last. */
	protected static void popupButton(int id) {
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
	}

	/** Picks a picture from the album as the person would: the grid's add cell, album, the system picker, the crop screen. */
	protected static void addPicture(Activity screen, int grid) throws Exception {
		GridView pictures = (GridView) screen.findViewById(grid);
		pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
		popupButton(R.id.select_picture);
		Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
		File file = new File(screen.getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(file);
		out.write(Store.png(8, 8, 0xCC3366));
		out.close();
		shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Uri.fromFile(file), crop.getParcelableExtra("uri"));
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("cropImagePath", file.getPath()));
		assertEquals(2, pictures.getAdapter().getCount());
	}

	/** Waits until the request the screen sent has been answered (its progress dialog has closed). */
	protected static void waitForAnswer() throws Exception {
		waitFor(() -> !ProgressDialogUtil.isShowing());
	}

	/** Hands the result of a finished screen back to the screen that started it for a result, as the system would. */
	protected static void returnResult(Activity finished, Activity opener) {
		if (!finished.isFinishing()) {
			throw new AssertionError(finished + " did not finish");
		}
		shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	/** Taps a tab of the main screen and waits for its fragment (tagged with the tab's index) to have its view. */
	@SuppressWarnings("unchecked")
	protected static <T extends Fragment> T tab(MainActy main, int button, String tag) throws Exception {
		main.findViewById(button).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
				&& main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
		return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
	}

	// --- lists whose rows are read by position: the app's ItemAdapter under the pull-to-refresh header ---

	protected static ItemAdapter adapter(ListView list) {
		return (ItemAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/** The row at this position below the list's headers, as the list draws it. */
	protected static View row(ListView list, int position) {
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	/** Taps the row at this position below the list's headers. */
	protected static void tapRow(ListView list, int position) {
		list.performItemClick(row(list, position), position + list.getHeaderViewsCount(), position);
	}

	protected static void waitForRows(ListView list, int count) throws Exception {
		waitFor(() -> adapter(list).getCount() == count);
	}

	// --- lists whose rows are read by the texts they show ---

	/** Whether rows(...) reads this row of a list; PeopleTestCase leaves out rows laid out with no height. */
	protected boolean readsRow(View row) {
		return true;
	}

	/** The texts of each row the list shows now (rows with no text left out). */
	protected List<String> rows(AbsListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			String row = texts(list.getChildAt(i));
			if (row.length() > 0 && readsRow(list.getChildAt(i))) {
				out.add(row.trim());
			}
		}
		return out;
	}

	/** Waits until some row of the list shows the text. */
	protected void waitForRow(AbsListView list, String text) throws Exception {
		waitFor(() -> rows(list).toString().contains(text));
	}

	/** The row that shows the text, once it does. */
	protected View row(AbsListView list, String text) throws Exception {
		waitForRow(list, text);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(text);
	}

	/** Taps the row that shows the text, as a finger would. */
	protected void tapRow(AbsListView list, String text) throws Exception {
		View row = row(list, text);
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	// --- members on the server ---

	/** A member with a nickname and a sex ("1" man, "2" woman), password "pw" + phone, as the server makes one. */
	protected JSONObject member(String phone, String petName, String sex) throws Exception {
		return server.store.addMember(phone, "pw" + phone).put("petName", petName).put("sex", sex);
	}

	/** A member as member(...) makes one, with a head picture. */
	protected JSONObject memberWithPicture(String phone, String petName, String sex) throws Exception {
		return member(phone, petName, sex).put("picFile", new JSONObject().put("headFilePath", picture()));
	}

	/** Signs in a man with the nickname and a head picture. */
	protected MainActy signInAs(String phone, String petName) throws Exception {
		memberWithPicture(phone, petName, "1");
		return signIn(phone, "pw" + phone);
	}

	/** The member with this phone as the server holds it now. */
	protected JSONObject me(String phone) {
		return server.store.memberByLogin(phone);
	}

	/** The rows of the server's table with both values, oldest first. */
	protected List<JSONObject> storedRows(String table, String key, String value, String key2, String value2) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		synchronized (server.store) {
			for (JSONObject row : server.store.table(table).values()) {
				if (value.equals(row.optString(key)) && value2.equals(row.optString(key2))) {
					found.add(row);
				}
			}
		}
		return found;
	}

	/** A small picture saved on the server; returns its path. */
	protected String picture() throws Exception {
		return server.store.saveFile(Store.png(8, 8, 0x3366CC), "png");
	}
}
