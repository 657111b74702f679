/*
 * Checks the people tab's nearby list: ordering by distance from the phone, the label each row
 * shows, the female-only filter, and that tapping the filter already in use again leaves the
 * loaded pages alone.
 */
package com.meldevo.people;

import static org.junit.Assert.assertEquals;

import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.LotLuckFragment;

import greendroid.widgetww.PullToRefreshListView;

import org.junit.Test;

/** L1: the people tab lists the members near the phone, nearest first, and filters them by sex. */
public class NearbyTest extends PeopleTestCase {

	@Test
	public void nearbyMembersNearestFirstAndBySex() throws Exception {
		// Offsets of 0.009, 0.018 and 0.045 degrees of latitude are about 1, 2 and 5 km at roughly
		// 111 km per degree, the distances the rows show; the member with no saved position is not
		// listed.
		member("13900000011", "小芳", "2", LAT + 0.045, LNG);
		member("13900000012", "小刚", "1", LAT + 0.009, LNG);
		member("13900000013", "小丽", "2", LAT + 0.018, LNG);
		member("13900000014", "没定位", "2", null, null);
		MainActy main = signIn("13900000010", "pw10");

		LotLuckFragment tab = peopleTab(main);
		PullToRefreshListView list = (PullToRefreshListView) tab.getView().findViewById(R.id.luck_lv_person);
		waitForRow(list, "小芳");
		// The signed-in member's default nickname heads the list, shown without a distance.
		assertEquals("[用户0010, 小刚 1.0km, 小丽 2.0km, 小芳 5.0km]", rows(list).toString());

		tab.getView().findViewById(R.id.tb_ll_addition).performClick();
		tab.getView().findViewById(R.id.lotluck_ll_only_female).performClick();
		// Waiting for the male row to vanish first makes sure the rows read next are the filtered
		// ones and not the old list.
		waitFor(() -> !rows(list).toString().contains("小刚"));
		waitForRow(list, "小芳");
		assertEquals("[小丽 2.0km, 小芳 5.0km]", rows(list).toString());
	}

	@Test
	public void theFilterInUseTappedAgainKeepsThePagesLoaded() throws Exception {
		// Twenty-four seeded members plus the signed-in one make 25 rows, loaded ten per page.
		for (int i = 10; i < 34; i++) {
			member("139000001" + i, "会员" + i, "2", LAT + i * 0.001, LNG);
		}
		MainActy main = signIn("13900000100", "pw100");
		PullToRefreshListView list = (PullToRefreshListView) peopleTab(main).getView().findViewById(R.id.luck_lv_person);
		waitForRows(list, 10);
		list.onMore();
		waitForRows(list, 20);

		main.findViewById(R.id.tb_ll_addition).performClick();
		main.findViewById(R.id.lotluck_ll_all).performClick();
		list.onMore();
		// Had the repeated tap on the current filter reset the list, this load-more would leave 10
		// or 20 rows instead of reaching all 25.
		waitFor(() -> adapter(list).getCount() > 20);
		assertEquals(25, adapter(list).getCount());
	}
}
