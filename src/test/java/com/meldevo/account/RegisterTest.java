/*
 * Drives registration through the app's own screens against a server whose in-memory store each
 * test seeds first and inspects afterwards. Tests either start from the login screen or call
 * register(phone, password), which leaves the app on step 1 with the new account signed in, and
 * chain fillBasicInfo to get to step 2. Each result is checked twice: once in what the screens
 * show and once in the rows of server.store. Screens started for a result, such as the album, crop
 * and company search, are answered by hand through receiveResult, and the pictures they return are
 * generated PNG files in a per-test temporary folder.
 */
package com.meldevo.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldevo.FakeMediaStore;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.server.Store;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.user.login.LoginActy;
import com.meldevo.tab.user.register.AgreementAty;
import com.meldevo.tab.user.register.ChooseCompanyActy;
import com.meldevo.tab.user.register.FindMyCompanyActy;
import com.meldevo.tab.user.register.JoinGroupsActy;
import com.meldevo.tab.user.register.RegisterActy;
import com.meldevo.tab.user.register.RegisterUnitActy;
import com.meldevo.tab.user.register.SignSelfInfoActy;
import com.meldevo.utils.crop.CropImageUIActy;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

/** A4-A9: registering an account in three steps, then logging in with it. */
public class RegisterTest extends AccountCase {

	/**
	 * The rule gives every test a fresh folder that is removed after it, so picture files written
	 * by one test never reach another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A4: phone, SMS code and password make the account, logged in, on to step 1. */
	@Test
	public void registerWithPhoneCodeAndPassword() throws Exception {
		SignSelfInfoActy sign = register("13912345678", "abc123");
		JSONObject member = server.store.memberByLogin("13912345678");
		// checkPassword on the stored id shows the password was saved for this member, not just
		// accepted by the screen.
		assertTrue(server.store.checkPassword(member.getString("id"), "abc123"));
		assertEquals(member.getString("id"), BaseInfo.mPersonalInfo.getId());
		// The == comparison shows the token maps to the very row found by phone, not to an equal
		// copy.
		assertTrue(server.store.memberByToken(BaseInfo.mUserToken) == member);
		// The step counter "1/3" shows registration moved on to the first of the three profile
		// steps.
		assertTrue(screen(sign).contains("基本资料（1/3）"));
	}

	/** A4: a bad phone, a phone with an account, a wrong SMS code and a short password stop there. */
	@Test
	public void registerRules() throws Exception {
		// This member makes 13912345678 a taken phone; 13912345679 below differs only in its last
		// digit and so stays free.
		server.store.addMember("13912345678", "abc123");
		LoginActy login = openLogin();
		click(login, R.id.al_btn_register);
		final RegisterActy register = next(login);
		// A seven-digit number is refused with a dialog when the code is requested.
		type(register, R.id.ar_et_phone, "1391234");
		click(register, R.id.ar_btn_code);
		assertEquals("请输入有效的手机号", dialogText());

		type(register, R.id.ar_et_phone, "13912345678");
		click(register, R.id.ar_btn_code);
		confirm("您输入的帐户已被他人注册");

		type(register, R.id.ar_et_phone, "13912345679");
		click(register, R.id.ar_btn_code);
		// The button's countdown text appears only after a code was sent, so smsCodes is read
		// after this wait and not before.
		waitFor(() -> text(register, R.id.ar_btn_code).endsWith("秒后可以重发"));
		String code = server.store.smsCodes.get("13912345679");
		// Picks a code sure to be wrong: if the stored code is 111111 it types 222222, otherwise
		// 111111.
		type(register, R.id.ar_actv_code, code.equals("111111") ? "222222" : "111111");
		type(register, R.id.ar_actv_password, "abc123");
		click(register, R.id.ar_btn_register);
		assertEquals("您的验证码不正确，请重新输入", dialogText());
		type(register, R.id.ar_actv_code, code);
		// "abc" has three characters, below the six to twenty the message asks for.
		type(register, R.id.ar_actv_password, "abc");
		click(register, R.id.ar_btn_register);
		assertEquals("请输入6-20位的密码", dialogText());
		// No row for the free phone shows that none of the refused attempts made an account.
		assertNull(server.store.memberByLogin("13912345679"));
	}

	/** A5: the agreement from the register screen, and back. */
	@Test
	public void readTheAgreement() throws Exception {
		LoginActy login = openLogin();
		click(login, R.id.al_btn_register);
		RegisterActy register = next(login);
		click(register, R.id.ar_tv_xieyi);
		AgreementAty agreement = next(register);
		assertTrue(screen(agreement).contains("[用户协议]"));
		assertTrue(screen(agreement).contains("一、总则"));
		// The back button is looked up by its text 返回, and the first match is clicked.
		java.util.ArrayList<android.view.View> back = new java.util.ArrayList<>();
		agreement.getWindow().getDecorView().findViewsWithText(back, "返回", android.view.View.FIND_VIEWS_WITH_TEXT);
		back.get(0).performClick();
		// isFinishing shows the back button closed the agreement screen.
		assertTrue(agreement.isFinishing());
	}

	/** A6: step 1 with an avatar from the album, cropped and uploaded; an empty nickname is refused. */
	@Test
	public void fillBasicProfileWithAvatar() throws Exception {
		SignSelfInfoActy sign = register("13912345678", "abc123");
		click(sign, R.id.ass_btn_next);
		// Pressing next with no nickname is refused before the avatar or any other field is looked
		// at.
		assertEquals("不起昵称人家不知道你是谁呀T.T", dialogText());

		File picture = folder.newFile("me.png");
		// A 64 by 64 PNG from Store.png is written as the file the album will return.
		Files.write(picture.toPath(), Store.png(64, 64, 0xE9546B));
		click(sign, R.id.ass_civ_headimage);
		popupButton(R.id.rl_select_picture);
		// The album pick is simulated: the intent the screen started is taken and answered with
		// RESULT_OK and the file's Uri.
		Intent album = shadowOf(sign).getNextStartedActivityForResult().intent;
		shadowOf(sign).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// The one-slot array receives the intent that started the crop screen, which is needed to
		// send the crop result back.
		Intent[] cropping = new Intent[1];
		final CropImageUIActy crop = nextForResult(sign, cropping);
		settle();
		click(crop, R.id.save);
		waitFor(crop::isFinishing);
		// The crop screen's result intent goes back to step 1 under the saved cropping intent;
		// only then is the avatar uploaded.
		shadowOf(sign).receiveResult(cropping[0], Activity.RESULT_OK, shadowOf(crop).getResultIntent());
		waitForToast("头像上传成功");

		// fillBasicInfo finishes step 1 with this nickname; the sex "2", codes 320000 and 320100
		// and the 1990 birthday checked below are what it leaves in the member's row.
		fillBasicInfo(sign, "小芳");
		JSONObject member = server.store.memberByLogin("13912345678");
		assertEquals("小芳", member.getString("petName"));
		assertEquals("2", member.getString("sex"));
		assertEquals("320000", member.getString("province_code"));
		assertEquals("320100", member.getString("city_code"));
		assertTrue(member.getString("birthday").startsWith("1990-"));
		String head = member.getJSONObject("picFile").getString("headFilePath");
		// The avatar path the server stored is the one the app keeps in BaseInfo, and the store
		// holds non-empty bytes under it.
		assertEquals(head, BaseInfo.headFilePath);
		assertTrue(server.store.file(head).length > 0);
	}

	/** A7: step 2, search the employer (nothing for unknown words), pick it, on to step 3. */
	@Test
	public void pickEmployer() throws Exception {
		// The company exists before registration so the search can find it; its codes 7 and 3 come
		// back below as 民营企业 and 计算机/互联网/通讯.
		JSONObject company = server.store.insert("companies", new JSONObject().put("companyName", "南京星辰科技有限公司")
				.put("industry", "3").put("loveCompanyType", "7").put("membersize", "2")
				.put("province_code", "320000").put("city_code", "320100"));
		ChooseCompanyActy choose = fillBasicInfo(register("13912345678", "abc123"), "小芳");
		click(choose, R.id.acc_rl_company_name);
		Intent[] finding = new Intent[1];
		FindMyCompanyActy find = nextForResult(choose, finding);
		type(find, R.id.acu_et_content, "月亮");
		click(find, R.id.ivs);
		// A word that matches no company brings the not-registered confirm instead of a list.
		confirm("你的单位还没有登记");

		type(find, R.id.acu_et_content, "星辰");
		click(find, R.id.ivs);
		final ListView list = (ListView) find.findViewById(R.id.acu_lv_listView);
		// With one matching company the adapter reports three rows and the company sits at
		// position 1, which is why position 1 is read and clicked.
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("南京星辰科技有限公司", text(rowAt(list, 1), R.id.choose_unit_item_text));
		list.performItemClick(rowAt(list, 1), 1, 1);
		assertTrue(find.isFinishing());
		// Clicking the row finishes the search screen; its result is handed to step 2 under the
		// saved finding intent.
		shadowOf(choose).receiveResult(finding[0], Activity.RESULT_OK, shadowOf(find).getResultIntent());
		assertTrue(screen(choose).contains("[单位名称] [南京星辰科技有限公司] [单位类别] [民营企业] [单位行业] [计算机/互联网/通讯]"));

		type(choose, R.id.acc_et_user_name, "王芳");
		type(choose, R.id.acc_et_job_apartment, "研发部");
		click(choose, R.id.acc_btn_next);
		confirm("单位登记成功");
		next(choose);
		JSONObject member = server.store.memberByLogin("13912345678");
		assertEquals(company.getString("id"), member.getString("lovecompany_id"));
		assertEquals("南京星辰科技有限公司", member.getString("companyName"));
		assertEquals("王芳", member.getString("userName"));
		assertEquals("研发部", member.getString("department"));
		// A single companyMembers row shows the pick linked the member to the company exactly
		// once.
		assertEquals(1, server.store.table("companyMembers").size());
	}

	/** A8: a new employer with its licence photo from the album; without a photo it is refused. */
	@Test
	public void registerNewEmployerWithLicence() throws Exception {
		ChooseCompanyActy choose = fillBasicInfo(register("13912345678", "abc123"), "小芳");
		click(choose, R.id.acc_rl_company_name);
		// A throwaway array is passed because this test never returns a search result to step 2.
		FindMyCompanyActy find = nextForResult(choose, new Intent[1]);
		type(find, R.id.acu_et_content, "南京新月文化传媒");
		click(find, R.id.rl_applyManager);
		RegisterUnitActy unit = next(find);
		// The apply button carries the typed search text over as the new company's name.
		assertEquals("南京新月文化传媒", text(unit, R.id.acc_tv_add_company_name));
		click(unit, R.id.acc_rl_add_company_address);
		pickCity("江苏省", "南京市");
		click(unit, R.id.acc_rl_add_company_memberSize);
		pick("50-100人");
		click(unit, R.id.acc_rl_add_company_industry);
		pick("文化/广告/传媒");
		click(unit, R.id.acc_rl_add_company_property);
		pick("民营企业");
		type(unit, R.id.acc_et_au_user_name, "王芳");
		click(unit, R.id.acc_btn_add_company_next);
		// With no licence picture the form is refused.
		assertEquals("请上传您单位的相关证件照", dialogText());

		File licenceFile = folder.newFile("licence.png");
		byte[] licence = Store.png(48, 32, 0x3366CC);
		Files.write(licenceFile.toPath(), licence);
		// The licence is given as the Uri FakeMediaStore returns for the file, whereas the avatar
		// test returned a file Uri.
		Uri inAlbum = FakeMediaStore.withPicture(licenceFile);
		LinearLayout gallery = (LinearLayout) unit.findViewById(R.id.rl_ll_gallery);
		gallery.getChildAt(0).performClick();
		popupButton(R.id.select_picture);
		Intent album = shadowOf(unit).getNextStartedActivityForResult().intent;
		shadowOf(unit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(inAlbum));
		// The gallery must hold two children once one licence has been picked.
		assertEquals(2, gallery.getChildCount());
		click(unit, R.id.acc_btn_add_company_next);
		confirm("单位登记成功");
		next(unit);

		// This is the only company in the store, so the first value is the one just registered.
		JSONObject company = server.store.table("companies").values().iterator().next();
		assertEquals("南京新月文化传媒", company.getString("companyName"));
		assertEquals("320100", company.getString("city_code"));
		// The labels picked above are stored as codes: 50-100人 as "2", 文化/广告/传媒 as "5", 民营企业 as
		// "7".
		assertEquals("2", company.getString("membersize"));
		assertEquals("5", company.getString("industry"));
		assertEquals("7", company.getString("loveCompanyType"));
		String path = company.getJSONArray("companyPicList").getJSONObject(0).getString("picFilePath");
		// The uploaded licence must match the written PNG byte for byte.
		assertArrayEquals(licence, server.store.file(path));
		JSONObject member = server.store.memberByLogin("13912345678");
		assertEquals(company.getString("id"), member.getString("lovecompany_id"));
	}

	/** A9: step 3, join a recommended group and finish; the login screen then logs the new account in. */
	@Test
	public void joinGroupsFinishAndLogIn() throws Exception {
		// Of the three groups, the first and third are recommended and the second is not; the list
		// below shows the two recommended ones at positions 1 and 2.
		JSONObject nanjing = server.store.insert("groups", new JSONObject().put("activeName", "南京青年线上联谊")
				.put("picUrl", "").put("city_code", "320100").put("isRecommend", "1"));
		server.store.insert("groups", new JSONObject().put("activeName", "苏州读书会").put("picUrl", "").put("city_code", "320500"));
		server.store.insert("groups", new JSONObject().put("activeName", "户外徒步联谊").put("picUrl", "").put("isRecommend", "1"));
		ChooseCompanyActy choose = fillBasicInfo(register("13912345678", "abc123"), "小芳");
		// The next button here skips picking an employer and goes straight to step 3.
		click(choose, R.id.next);
		JoinGroupsActy join = next(choose);
		final ListView list = (ListView) join.findViewById(R.id.lv_join_groups);
		// The adapter can still be null when the wait starts, so it is checked before its count.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		assertTrue(screen(join).contains("您可以选择几个感兴趣的线上联谊参加"));
		android.view.View first = rowAt(list, 1);
		assertEquals("南京青年线上联谊", text(first, R.id.join_com_name));
		assertEquals("户外徒步联谊", text(rowAt(list, 2), R.id.join_com_name));
		((CheckBox) first.findViewById(R.id.join_checkBox)).performClick();
		// Only the first group's checkbox is ticked before finishing.
		click(join, R.id.btn_register_ok);
		confirm("恭喜你完成注册");

		LoginActy login = next(join);
		// After the confirm, the login screen moves on to the main screen without anything being
		// typed.
		MainActy main = next(login);
		JSONObject member = server.store.memberByLogin("13912345678");
		JSONObject joined = server.store.table("groupMembers").values().iterator().next();
		assertEquals(member.getString("id"), joined.getString("memberId"));
		assertEquals(nanjing.getString("id"), joined.getString("groupId"));
		// A single groupMembers row shows that only the ticked group was joined.
		assertEquals(1, server.store.table("groupMembers").size());
		assertEquals("小芳", BaseInfo.mPersonalInfo.getPetName());
		assertEquals("320100", BaseInfo.mPersonalInfo.getCity_code());
		assertTrue(main != null);
	}
}
