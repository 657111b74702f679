package com.meldevo.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;
import android.widget.EditText;

import com.meldevo.R;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.NearbySearchActy;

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
		box.requestFocus();
		shadowOf(search).setCurrentFocus(box);

		search.findViewById(R.id.ll_search).performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

		box.setText("阿花");
		search.findViewById(R.id.ll_person).performClick();
		AbsListView people = list(search, "1");
		waitForRow(people, "王花");
		assertEquals("[阿花 王花 红星机械厂 销售部]", rows(people).toString());

		box.setText("红星");
		search.findViewById(R.id.ll_company).performClick();
		AbsListView companies = list(search, "0");
		waitForRow(companies, "红星机械厂");
		assertEquals("[红星机械厂 李经理]", rows(companies).toString());

		box.setText("西山");
		search.findViewById(R.id.ll_search).performClick();
		waitForScreen(search, "未搜到与“西山”相关的内容");
	}

	private static AbsListView list(final NearbySearchActy search, final String tab) throws Exception {
		waitFor(() -> search.getSupportFragmentManager().findFragmentByTag(tab) != null
				&& search.getSupportFragmentManager().findFragmentByTag(tab).getView() != null);
		return (AbsListView) search.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.search_listview_cm);
	}
}
