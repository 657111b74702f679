package com.meldevo.people;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.meldevo.AppTestCase;
import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.LotLuckFragment;

import org.json.JSONObject;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** What the people-tab tests share: members on the server, the tab, the rows a list shows (on a tall screen). */
@Config(qualifiers = "w360dp-h1600dp")
abstract class PeopleTestCase extends AppTestCase {

	/** Where the location stand-in puts the phone (its default fix). */
	static final double LAT = 31.2304, LNG = 121.4737;

	/** A member on the server with nickname, sex and a position saved from an earlier login (null: none). */
	JSONObject member(String phone, String petName, String sex, Double latitude, Double longitude) throws Exception {
		JSONObject member = member(phone, petName, sex);
		if (latitude != null) {
			member.put("latitude", String.valueOf(latitude)).put("longitude", String.valueOf(longitude));
		}
		return member;
	}

	/** Opens the profile of the member the nearby list shows with the name (through UserTansprt). */
	<T extends Activity> T profileFromNearby(MainActy main, String petName) throws Exception {
		AbsListView list = (AbsListView) peopleTab(main).getView().findViewById(R.id.luck_lv_person);
		tapRow(list, petName);
		return next(main);
	}

	/** Taps the people tab ("缘分") of the main screen and returns it. */
	static LotLuckFragment peopleTab(MainActy main) throws Exception {
		return tab(main, R.id.tab_rb_3, "2");
	}

	/** Rows laid out with no height (the closed pull-to-refresh header, an empty footer) are not read. */
	@Override
	protected boolean readsRow(View row) {
		return row.getHeight() > 0;
	}

	/** Taps the innermost view that reacts to a tap and shows the text (a card, a row), once it shows. */
	static void tap(View root, String text) throws Exception {
		View[] found = new View[1];
		waitFor(() -> (found[0] = tappable(root, text)) != null);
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
		return view.hasOnClickListeners() && texts(view).contains(text) ? view : null;
	}

	/** Taps the view and waits for the toast with the text that follows (earlier toasts forgotten). */
	static void tapForToast(View view, String text) throws Exception {
		ShadowToast.reset();
		view.performClick();
		waitForToast(text);
	}

	/** The number of rows of the server's table with both values. */
	int count(String table, String key, String value, String key2, String value2) {
		return storedRows(table, key, value, key2, value2).size();
	}
}
