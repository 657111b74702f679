package com.meldevo.gather;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldevo.R;
import com.meldevo.tab.gathering.ActivieDetailActy;
import com.meldevo.tab.gathering.CheckMoreActiveDetailActy;
import com.meldevo.tab.gathering.CompanyDetailActy;
import com.meldevo.tab.gathering.MyLoveActy;
import com.meldevo.tab.gathering.ScanCompanyActiveActy;
import com.meldevo.tab.gathering.UnitMemberActy;
import com.meldevo.tab.whathappen.PreviewPicActy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** G14-G17: a company's page, its members, gatherings and activities, as a signed-in member. */
public class CompanyTest extends GatherCase {

	/** G14: an activity's organizer opens the company: its details, tags, head counts and album. */
	@Test
	public void viewsACompanyFromAnActivitysOrganizer() throws Exception {
		signInAs("13800000514", "小王");
		JSONObject company = company("南京某研究所").put("companyPicList",
				new JSONArray().put(new JSONObject().put("picFilePath", picture())).put(new JSONObject().put("picFilePath", picture())));
		staff(company, "13800000524", "小李", "2", "0");
		staff(company, "13800000534", "小张", "1", "1");
		group("研究所联谊会", company);
		JSONObject walk = activity("周末徒步", 3, company);
		ActivieDetailActy detail = activityPage(walk, false);
		detail.findViewById(R.id.aad_rl_top).performClick();
		CheckMoreActiveDetailActy more = next(detail);
		waitFor(() -> "南京某研究所".equals(text(more, R.id.aamd_tv_orgniazer)));

		more.findViewById(R.id.aamd_tv_orgniazer).performClick();
		CompanyDetailActy page = next(more);
		waitFor(() -> "南京某研究所".equals(text(page, R.id.au_tv_name)));
		assertEquals("联系人：王老师", text(page, R.id.au_tv_user));
		assertEquals("1", text(page, R.id.auc_tv_nv));
		assertEquals("1", text(page, R.id.auc_tv_nan));
		assertEquals("1", text(page, R.id.au_tv_manager));
		assertEquals("1", text(page, R.id.auc_tv_group));
		assertEquals("1", text(page, R.id.auc_tv_actovoty));
		LinearLayout tags = (LinearLayout) ((LinearLayout) page.findViewById(R.id.au_ll_producetags)).getChildAt(0);
		assertEquals("团建", text(tags.getChildAt(0)));
		Gallery album = (Gallery) page.findViewById(R.id.acd_gl_gallary);
		assertEquals(2, album.getAdapter().getCount());

		// A picture opens the preview, which shows it and pages through the album.
		album.performItemClick(album.getAdapter().getView(1, null, album), 1, 1);
		PreviewPicActy preview = next(page);
		ViewGroup pages = (ViewGroup) preview.findViewById(R.id.apmp_gallery);
		waitFor(() -> pages.getChildCount() == 2 && pages.getChildAt(0).findViewById(R.id.pagedview_img_id) != null
				&& pages.getChildAt(1).findViewById(R.id.pagedview_img_id) != null);
	}

	/** G15: the members row lists the company's accepted members 20 a page, the admins row only its admins. */
	@Test
	public void listsACompanysMembersAndAdmins() throws Exception {
		signInAs("13800000515", "小王");
		JSONObject company = company("南京某研究所");
		staff(company, "13800000525", "小李", "2", "0");
		staff(company, "13800000535", "小张", "1", "1");
		for (int i = 10; i < 29; i++) {
			staff(company, "138000015" + i, "同事" + i, "1", "0");
		}
		// An application the company has not accepted yet is not listed.
		server.store.insert("companyMembers", new JSONObject().put("memberId", memberWithPicture("13800000545", "小赵", "2").getString("id"))
				.put("lovecompany_id", company.getString("id")).put("isAdmin", "0").put("checked", "0"));
		CompanyDetailActy page = companyPage(company);

		page.findViewById(R.id.au_rl_unit).performClick();
		UnitMemberActy members = next(page);
		ListView list = (ListView) members.findViewById(R.id.aum_lv_acty);
		waitForRows(list, 20);
		assertEquals("单位成员", text(members, R.id.tb_tv_title));
		assertEquals("小李", text(row(list, 0), R.id.ium_tv_petname));
		assertEquals("研发部", text(row(list, 0), R.id.ium_tv_department));
		// Load-more brings the 21st below the first 20, and then there is no more.
		((greendroid.widgetww.PullToRefreshListView) list).onMore();
		waitForRows(list, 21);
		assertEquals("小李", text(row(list, 0), R.id.ium_tv_petname));
		assertEquals("同事28", text(row(list, 20), R.id.ium_tv_petname));

		page.findViewById(R.id.au_rl_manager).performClick();
		UnitMemberActy admins = next(page);
		ListView adminList = (ListView) admins.findViewById(R.id.aum_lv_acty);
		waitForRows(adminList, 1);
		assertEquals("管理员", text(admins, R.id.tb_tv_title));
		assertEquals("小张", text(row(adminList, 0), R.id.ium_tv_petname));
	}

	/** G16: the gatherings row lists the gatherings the company holds, 10 a page; a refresh starts again at page 1. */
	@Test
	public void listsACompanysGatherings() throws Exception {
		signInAs("13800000516", "小王");
		JSONObject company = company("南京某研究所");
		group("研究所联谊会", company);
		group("别家的联谊会", company("别的单位"));
		for (int i = 2; i <= 12; i++) {
			group("联谊会" + i, company);
		}
		CompanyDetailActy page = companyPage(company);

		page.findViewById(R.id.au_rl_group).performClick();
		MyLoveActy groups = next(page);
		ListView list = (ListView) groups.findViewById(R.id.aml_listview);
		waitForRows(list, 10);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals("研究所联谊会", text(row(list, 0), R.id.ig_tv_gather));
		((greendroid.widgetww.PullToRefreshListView) list).onMore();
		waitForRows(list, 12);
		assertEquals("研究所联谊会", text(row(list, 0), R.id.ig_tv_gather));
		assertEquals("联谊会12", text(row(list, 11), R.id.ig_tv_gather));

		((greendroid.widgetww.PullToRefreshListView) list).onRefresh();
		waitForRows(list, 10);
		assertEquals("研究所联谊会", text(row(list, 0), R.id.ig_tv_gather));
	}

	/** G17: the activities row lists the company's open activities; the history tab those that are over. */
	@Test
	public void listsACompanysOpenAndPastActivities() throws Exception {
		signInAs("13800000517", "小王");
		JSONObject company = company("南京某研究所");
		activity("下周的徒步", 7, company);
		activity("上周的徒步", -7, company);
		CompanyDetailActy page = companyPage(company);

		page.findViewById(R.id.au_rl_activity).performClick();
		ScanCompanyActiveActy actives = next(page);
		ListView list = (ListView) actives.findViewById(R.id.event_lv_content);
		waitForRows(list, 1);
		assertEquals("下周的徒步", text(row(list, 0), R.id.ia_tv_acty_title));

		actives.findViewById(R.id.tb_tv2).performClick();
		waitFor(() -> adapter(list).getCount() == 1 && "上周的徒步".equals(text(row(list, 0), R.id.ia_tv_acty_title)));
		assertEquals("活动已结束", text(row(list, 0), R.id.ia_tv_time));

		actives.findViewById(R.id.tb_rl_back).performClick();
		assertEquals(true, actives.isFinishing());
	}

	/** G14: a tag wider than the tag row still shows, on a row of its own. */
	@Test
	public void showsATagWiderThanItsRow() throws Exception {
		signInAs("13800000518", "小王");
		StringBuilder tag = new StringBuilder();
		for (int i = 0; i < 300; i++) {
			tag.append("公益");
		}
		CompanyDetailActy page = companyPage(company("南京某研究所").put("companyTag", tag + " 团建"));
		LinearLayout tags = (LinearLayout) page.findViewById(R.id.au_ll_producetags);
		assertEquals(tag.toString(), text(((LinearLayout) tags.getChildAt(0)).getChildAt(0)));
	}

	/** A member the company has accepted (admin "1" for an admin), in its 研发部. */
	private JSONObject staff(JSONObject company, String phone, String petName, String sex, String admin) throws Exception {
		JSONObject member = memberWithPicture(phone, petName, sex).put("lovecompany_id", company.getString("id")).put("department", "研发部");
		server.store.insert("companyMembers", new JSONObject().put("memberId", member.getString("id"))
				.put("lovecompany_id", company.getString("id")).put("isAdmin", admin).put("checked", "1"));
		return member;
	}

	/** The company's page as an organizer or company row opens it, with its details loaded. */
	private CompanyDetailActy companyPage(JSONObject company) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActy.class)
				.putExtra("lovecompanyId", company.getString("id"));
		CompanyDetailActy page = Robolectric.buildActivity(CompanyDetailActy.class, intent).setup().get();
		waitFor(() -> company.getString("companyName").equals(text(page, R.id.au_tv_name)));
		return page;
	}
}
