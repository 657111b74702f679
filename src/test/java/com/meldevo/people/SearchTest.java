/*
 * Drives the search screen opened from the people tab, whose person and company results live in
 * two fragments tagged "1" and "0", each with its own pull-to-refresh list. The first test checks
 * the empty-keyword toast, one match of each kind and the no-results message; the second checks
 * paging across a refresh. Rows are read through helpers that wait for the fragment's view and
 * count only the list's own items.
 */
package com.meldevo.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.NearbySearchActy;

import greendroid.widgetww.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** L2: the search bar of the people tab finds members and companies by keyword. */
public class SearchTest extends PeopleTestCase {

	@Test
	public void searchMembersAndCompaniesByKeyword() throws Exception {
		member("13900000021", "阿花", "2", null, null).put("userName", "王花").put("loveCompanyName", "红星机械厂")
				.put("department", "销售部");
		member("13900000022", "阿明", "1", null, null);
		server.store.insert("companies", new JSONObject().put("companyName", "红星机械厂").put("linkman", "李经理"));
		server.store.insert("companies", new JSONObject().put("companyName", "东方电子").put("linkman", "赵经理"));
		MainActy main = signIn("13900000020", "pw20");
		peopleTab(main).getView().findViewById(R.id.luck_ll_search).performClick();
		NearbySearchActy search = next(main);
		EditText box = (EditText) search.findViewById(R.id.et_search);
		// Both the view and the activity's shadow are given the focus, so the screen has a focused
		// box as after a real tap into it.
		box.requestFocus();
		shadowOf(search).setCurrentFocus(box);

		search.findViewById(R.id.ll_search).performClick();
		// An empty keyword is refused with a toast, read at once with no wait.
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

		box.setText("阿花");
		search.findViewById(R.id.ll_person).performClick();
		AbsListView people = list(search, "1");
		waitForRow(people, "王花");
		// A person row joins nickname, real name, company and department.
		assertEquals("[阿花 王花 红星机械厂 销售部]", rows(people).toString());

		box.setText("红星");
		search.findViewById(R.id.ll_company).performClick();
		AbsListView companies = list(search, "0");
		waitForRow(companies, "红星机械厂");
		// Only the one company whose name holds the keyword is listed, with its contact.
		assertEquals("[红星机械厂 李经理]", rows(companies).toString());

		box.setText("西山");
		search.findViewById(R.id.ll_search).performClick();
		// A keyword that matches nothing leaves the no-results message naming the keyword.
		waitForScreen(search, "未搜到与“西山”相关的内容");
	}

	/** After a refresh, load-more goes on with page 2 in both lists. */
	@Test
	public void loadMoreAfterRefreshGoesOnWithPageTwo() throws Exception {
		// Twenty-five matching members and 25 matching companies: pages of ten give 10, 20, then
		// 25, so after a refresh the count tells which page load-more asked for.
		for (int i = 10; i < 35; i++) {
			member("139000001" + i, "阿丽" + i, "2", null, null);
			server.store.insert("companies", new JSONObject().put("companyName", "阿丽公司" + i));
		}
		MainActy main = signIn("13900000020", "pw20");
		peopleTab(main).getView().findViewById(R.id.luck_ll_search).performClick();
		NearbySearchActy search = next(main);
		((EditText) search.findViewById(R.id.et_search)).setText("阿丽");
		search.findViewById(R.id.ll_person).performClick();
		// Twenty means page 2 was fetched again after the refresh; asking for page 3 would have
		// left 15 rows.
		assertEquals(20, moreRefreshMore((PullToRefreshListView) list(search, "1")));
		search.findViewById(R.id.ll_company).performClick();
		assertEquals(20, moreRefreshMore((PullToRefreshListView) list(search, "0")));
	}

	/** Loads page 2, refreshes, loads more again; returns how many rows the list then holds. */
	private static int moreRefreshMore(PullToRefreshListView list) throws Exception {
		waitFor(() -> shown(list) == 10);
		list.onMore();
		waitFor(() -> shown(list) == 20);
		list.onRefresh();
		waitFor(() -> shown(list) == 10);
		list.onMore();
		// Greater than 10 waits for any second page, so the helper returns whatever that page
		// added instead of assuming 20.
		waitFor(() -> shown(list) > 10);
		return shown(list);
	}

	/**
	 * Counts only the wrapped adapter's items, leaving out the header and footer views; before the
	 * first load there is no adapter and the count is 0.
	 */
	private static int shown(ListView list) {
		return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	/**
	 * Waits until the fragment with the tag exists and has a view, since the tabs are created
	 * after the click; "1" holds people and "0" companies.
	 */
	private static AbsListView list(final NearbySearchActy search, final String tab) throws Exception {
		waitFor(() -> search.getSupportFragmentManager().findFragmentByTag(tab) != null
				&& search.getSupportFragmentManager().findFragmentByTag(tab).getView() != null);
		return (AbsListView) search.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.search_listview_cm);
	}
}
