package com.meldevo.people;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldevo.AppTestCase;
import com.meldevo.R;
import com.meldevo.server.Store;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.LotLuckFragment;

import org.json.JSONObject;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What the people-tab tests share: members on the server, the tab, the rows a list shows (on a tall screen). */
@Config(qualifiers = "w360dp-h1600dp")
abstract class PeopleTestCase extends AppTestCase {

	/** Where the location stand-in puts the phone (its default fix). */
	static final double LAT = 31.2304, LNG = 121.4737;

	/** A member on the server with nickname, sex and a position saved from an earlier login (null: none). */
	JSONObject member(String phone, String petName, String sex, Double latitude, Double longitude) throws Exception {
		JSONObject member = server.store.addMember(phone, "pw" + phone).put("petName", petName).put("sex", sex);
		if (latitude != null) {
			member.put("latitude", String.valueOf(latitude)).put("longitude", String.valueOf(longitude));
		}
		return member;
	}

	/** Opens the profile of the member the nearby list shows with the name (through UserTansprt). */
	static <T extends Activity> T profileFromNearby(MainActy main, String petName) throws Exception {
		AbsListView list = (AbsListView) peopleTab(main).getView().findViewById(R.id.luck_lv_person);
		tapRow(list, petName);
		return next(main);
	}

	/** The row view of the list that shows the text. */
	static View row(AbsListView list, String text) throws Exception {
		waitForRow(list, text);
		for (int i = 0; i < list.getChildCount(); i++) {
			StringBuilder row = new StringBuilder();
			texts(list.getChildAt(i), row);
			if (row.toString().contains(text)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** Taps the people tab ("缘分") of the main screen and returns it. */
	static LotLuckFragment peopleTab(MainActy main) throws Exception {
		((RadioButton) main.findViewById(R.id.tab_rb_3)).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("2") != null);
		return (LotLuckFragment) main.getSupportFragmentManager().findFragmentByTag("2");
	}

	/** The texts of each row the list shows now (header and footer rows left out when empty). */
	static List<String> rows(AbsListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			StringBuilder row = new StringBuilder();
			texts(list.getChildAt(i), row);
			if (row.length() > 0 && list.getChildAt(i).getHeight() > 0) {
				out.add(row.toString().trim());
			}
		}
		return out;
	}

	/** Waits until some row of the list shows the text. */
	static void waitForRow(final AbsListView list, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(list).toString().contains(text);
			}
		});
	}

	/** Taps the row that shows the text, as a finger would. */
	static void tapRow(AbsListView list, String text) throws Exception {
		View row = row(list, text);
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** Taps the innermost view that reacts to a tap and shows the text (a card, a row), once it shows. */
	static void tap(final View root, final String text) throws Exception {
		final View[] found = new View[1];
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				found[0] = tappable(root, text);
				return found[0] != null;
			}
		});
		found[0].performClick();
	}

	private static View tappable(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View inner = tappable(((ViewGroup) view).getChildAt(i), text);
				if (inner != null) {
					return inner;
				}
			}
		}
		StringBuilder shown = new StringBuilder();
		texts(view, shown);
		return view.hasOnClickListeners() && shown.toString().contains(text) ? view : null;
	}

	/** Taps the view and waits for the toast with the text that follows (earlier toasts forgotten). */
	static void tapForToast(View view, String text) throws Exception {
		ShadowToast.reset();
		view.performClick();
		waitForToast(text);
	}

	/** Waits for a toast with the text. */
	static void waitForToast(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Waits until the activity's screen shows the text. */
	static void waitForScreen(final Activity activity, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return screen(activity).contains(text);
			}
		});
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(' ').append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** The number of rows of the server's table with both values. */
	int count(String table, String key, String value, String key2, String value2) {
		Store store = server.store;
		synchronized (store) {
			int n = 0;
			for (JSONObject row : store.table(table).values()) {
				n += value.equals(row.optString(key)) && value2.equals(row.optString(key2)) ? 1 : 0;
			}
			return n;
		}
	}
}
