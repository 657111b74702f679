/*
 * Covers the "me" tab's own profile: the summary it shows, adding and removing photos, changing
 * the avatar, editing the basic profile, verifying an ID card, applying to an employer and editing
 * tags. Each test seeds a member, signs in through openMe and follows the screens by clicks,
 * fetching each started screen with next. Results of finished screens are handed back with
 * returnResult. Outcomes are checked on the server's member record or tables and on the tab after
 * the reload that result sets off. photoOnThePhone puts PNGs where the album screens look for
 * them.
 */
package com.meldevo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevo.ConstString;
import com.meldevo.FakeMediaStore;
import com.meldevo.R;
import com.meldevo.item.ImageItem;
import com.meldevo.server.Store;
import com.meldevo.tab.userinfo.EditUserBasicInfoActy;
import com.meldevo.tab.userinfo.EditUserTagsActy;
import com.meldevo.tab.userinfo.IdConfirmActy;
import com.meldevo.tab.userinfo.ImageGridActivity;
import com.meldevo.tab.userinfo.UserCompanyConfirmActy;
import com.meldevo.tab.userinfo.UserFindCompanyActy;
import com.meldevo.tab.userinfo.PhotoActivity;
import com.meldevo.tab.userinfo.PreviewUserPicActy;
import com.meldevo.tab.userinfo.SelectAlbumActivity;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.crop.CropImageUIActy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** B1-B7: my profile on the "me" tab, my photos, avatar, basic profile, ID card, employer and tags. */
public class MyProfileTest extends ProfileCase {

	/** B1: the tab shows my nickname, badges, tags, completion and the counts the server holds. */
	@Test
	public void meTabShowsMyProfileSummary() throws Exception {
		// The myTag value holds two tags separated by ';', and the saved card number is what makes
		// the ID badge show.
		JSONObject me = seed("13900000101", "pass101", "myTag", "爱旅行;读书:2", "cardNumber", "110101199001011234");
		String id = me.getString("id");
		server.store.insert("timeline", new JSONObject().put("member_id", id).put("content", "你好"));
		server.store.insert("pictures", new JSONObject().put("memberId", id)
				.put("picFilePath", server.store.saveFile(Store.png(8, 8, 0xff0000), "png")));

		View tab = openMe("13900000101", "pass101");

		String shown = screen(main);
		assertTrue(shown, shown.contains("[用户0101]"));
		// The ID badge shows because a card number is saved; the company hint shows because no
		// employer is set.
		assertEquals(View.VISIBLE, tab.findViewById(R.id.id_confirm).getVisibility());
		assertEquals(View.VISIBLE, tab.findViewById(R.id.uf_tv_company_hint).getVisibility());
		// One timeline post and no gift records give these counts.
		assertEquals("1", text(tab, R.id.uf_tv_dynamicNum));
		assertEquals("0", text(tab, R.id.uf_tv_giftNum));
		// tags cut at ':'
		assertTrue(shown, shown.contains("[爱旅行] [读书]"));
		// Only the form of the completion label, a whole-number percentage, is checked, not its
		// value.
		assertTrue(shown, shown.matches(".*\\[资料\\d+%\\].*"));
		// the photo and the "+" tile
		waitFor(() -> ((LinearLayout) tab.findViewById(R.id.uf_ll_gallery)).getChildCount() == 2);
	}

	/** B2: a photo picked in the album is uploaded and shown; deleting it in the preview removes it. */
	@Test
	public void addPhotoFromAlbumThenDeleteIt() throws Exception {
		seed("13900000102", "pass102");
		// The picture goes into the phone's media library before the tab opens, so the album finds
		// it.
		File shot = photoOnThePhone("beach.png");
		View tab = openMe("13900000102", "pass102");
		LinearLayout gallery = (LinearLayout) tab.findViewById(R.id.uf_ll_gallery);

		gallery.getChildAt(0).performClick(); // the "+" tile
		popupButton(R.id.item_popupwindows_Photo);
		SelectAlbumActivity album = next(main);
		// The camera folder lists the one picture.
		assertTrue(screen(album), screen(album).contains("[相机(1)]"));
		((GridView) album.findViewById(R.id.album_gridview)).performItemClick(null, 0, 0);
		PhotoActivity photos = next(album);
		((GridView) photos.findViewById(R.id.photo_gridview)).performItemClick(null, 0, 0);
		TextView send = (TextView) photos.findViewById(R.id.tb_btn_right);
		// One picked out of a maximum of nine.
		assertEquals("发送(1/9)", send.getText().toString());
		send.performClick();
		waitFor(photos::isFinishing);
		// Each finished screen's result is handed back by hand, innermost first: the album
		// finishes on the photo screen's result, and the tab uploads once the album's result
		// arrives.
		returnResult(photos, album);
		assertTrue(album.isFinishing());
		returnResult(album, main);
		waitFor(() -> gallery.getChildCount() == 2);
		assertEquals(1, server.store.table("pictures").size());
		JSONObject picture = server.store.table("pictures").values().iterator().next();
		// The stored file has the byte length of the local picture, so the upload carried the
		// whole file.
		assertEquals(shot.length(), server.store.file(picture.getString("picFilePath")).length);

		// Index 1 is the uploaded photo, after the "+" tile at 0.
		gallery.getChildAt(1).performClick();
		PreviewUserPicActy preview = next(main);
		preview.findViewById(R.id.apmp_ll_bottomlay).performClick();
		// Deleting asks for confirmation; the server row goes away before the preview finishes.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		waitFor(preview::isFinishing);
		assertEquals(0, server.store.table("pictures").size());
		returnResult(preview, main);
		// The gallery is back to the "+" tile alone, and the progress dialog has been dismissed.
		waitFor(() -> gallery.getChildCount() == 1 && !ProgressDialogUtil.isShowing());
	}

	/** B2: pictures picked on the image grid are uploaded; one gone from the phone is refused, and neither reply leaves the wait showing. */
	@Test
	public void uploadPicturesFromTheImageGrid() throws Exception {
		seed("13900000110", "pass110");
		openMe("13900000110", "pass110");
		ArrayList<ImageItem> items = new ArrayList<ImageItem>();
		// Two pictures on the phone; the first is picked and then deleted from disk before
		// sending.
		for (String name : new String[] { "gone.png", "sea.png" }) {
			items.add(new ImageItem());
			items.get(items.size() - 1).imagePath = photoOnThePhone(name).getPath();
		}
		ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, new Intent(main, ImageGridActivity.class)
				.putExtra(ImageGridActivity.EXTRA_IMAGE_LIST, items).putExtra("count", 1)).setup().get();
		GridView cells = (GridView) grid.findViewById(R.id.gridview);
		// Cells are built straight from the adapter rather than read from the laid-out grid, and a
		// click on the image toggles its selection.
		View gone = cells.getAdapter().getView(0, null, cells).findViewById(R.id.image);
		gone.performClick();
		new File(items.get(0).imagePath).delete();
		grid.findViewById(R.id.bt).performClick();
		// With the only picked file gone, nothing is sent: a toast asks for a picture and no
		// progress dialog is left showing.
		waitForToast("请选择图片");
		assertFalse(ProgressDialogUtil.isShowing());

		// A second click unpicks the missing picture, then the existing one is picked and sent,
		// giving one pictures row.
		gone.performClick();
		cells.getAdapter().getView(1, null, cells).findViewById(R.id.image).performClick();
		grid.findViewById(R.id.bt).performClick();
		waitFor(grid::isFinishing);
		assertFalse(ProgressDialogUtil.isShowing());
		assertEquals(1, server.store.table("pictures").size());
	}

	/** B3: a picture from the phone, cropped, becomes my avatar. */
	@Test
	public void changeAvatarFromAlbumThroughTheCropScreen() throws Exception {
		seed("13900000103", "pass103");
		File shot = photoOnThePhone("me.png");
		openMe("13900000103", "pass103");

		main.findViewById(R.id.uf_ci_usericon).performClick();
		popupButton(R.id.item_popupwindows_Photo);
		// The app asks the system picker for content; the test answers with the file's Uri as the
		// picked image.
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
		CropImageUIActy crop = next(main);
		// Saving the crop finishes the crop screen, and its result back on the tab starts the
		// avatar upload.
		crop.findViewById(R.id.save).performClick();
		waitFor(crop::isFinishing);
		returnResult(crop, main);

		// Waits for the saved member to gain a picFile and for the wait dialog to close.
		waitFor(() -> me("13900000103").has("picFile") && !ProgressDialogUtil.isShowing());
		String head = me("13900000103").getJSONObject("picFile").getString("headFilePath");
		assertTrue(server.store.file(head).length > 0);
	}

	/** B4: the nickname and a partner wish edited on the profile screen are kept, and the tab shows the new name. */
	@Test
	public void editBasicProfileAndPartnerWishes() throws Exception {
		seed("13900000104", "pass104", "userName", "张三", "sex", "1", "height", "175", "birthday", "1990-01-01",
				"province_code", "110000", "city_code", "110100", "loveType", "1", "edu", "3", "jobType", "101",
				"twoJobType", "10101", "income", "2", "marriageHistory", "1", "house_id", "7");
		openMe("13900000104", "pass104");
		EditUserBasicInfoActy edit = tap(R.id.uf_ll_userinfo);
		// The seeded province and city codes show as place names, and the house code as its label.
		assertTrue(screen(edit), screen(edit).contains("[北京市 北京市]"));
		assertEquals("住单位", text(edit, R.id.etuf_tv_house));

		((EditText) edit.findViewById(R.id.etuf_et_nickname)).setText("小明");
		edit.findViewById(R.id.etuf_ll_wanted_edu).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dcl_lv_select)).performItemClick(null, 3, 3);
		assertEquals(ConstString.edu[3], text(edit, R.id.etuf_tv_wanted_edu));
		edit.findViewById(R.id.tb_btn_right).performClick();
		waitFor(edit::isFinishing);

		JSONObject me = me("13900000104");
		assertEquals("小明", me.getString("petName"));
		assertEquals("3", me.getJSONObject("materequest").getString("edu"));
		// The real name keeps its seeded value; only the nickname and the wish changed.
		assertEquals("张三", me.getString("userName"));
		returnResult(edit, main);
		// The tab reloads on the editor's result and shows the new nickname.
		waitFor(() -> text(main, R.id.user_name).equals("小明"));
	}

	/**
	 * B5: an ID card number of the right length is kept and the profile screen shows it verified; a short one is
	 * refused. The partner wishes and common-use entries, which this screen does not send, stay as they were.
	 */
	@Test
	public void verifyIdCardFromTheProfileScreen() throws Exception {
		seed("13900000105", "pass105").put("materequest", new JSONObject().put("edu", "3"))
				.put("commonUseList", new JSONArray().put(new JSONObject().put("id", "1").put("type", "1").put("commonName", "跑步")));
		openMe("13900000105", "pass105");
		EditUserBasicInfoActy edit = tap(R.id.uf_ll_userinfo);
		edit.findViewById(R.id.etuf_ll_idconfirm).performClick();
		IdConfirmActy idCard = next(edit);
		EditText number = (EditText) idCard.findViewById(R.id.et_idconfirm);

		// Ten digits are refused at once with a toast about the length.
		number.setText("1101011990");
		idCard.findViewById(R.id.tb_btn_right).performClick();
		assertEquals("身份证位数错误，请重输入", ShadowToast.getTextOfLatestToast());
		// Eighteen characters, the last an X, are accepted, and the screen finishes after saving.
		number.setText("11010119900101123X");
		idCard.findViewById(R.id.tb_btn_right).performClick();
		waitFor(idCard::isFinishing);

		assertEquals("11010119900101123X", me("13900000105").getString("cardNumber"));
		assertEquals("用户0105", me("13900000105").getString("petName"));
		assertEquals("3", me("13900000105").getJSONObject("materequest").getString("edu"));
		assertEquals("跑步", me("13900000105").getJSONArray("commonUseList").getJSONObject(0).getString("commonName"));
		returnResult(idCard, edit);
		// The edit screen marks the ID verified once the ID screen's result is handed back.
		assertEquals("已认证", text(edit, R.id.etuf_tv_idconfirm));
	}

	/** B6: picking a registered employer and sending my name applies to it; the application waits for the employer. */
	@Test
	public void applyForEmployerVerification() throws Exception {
		seed("13900000106", "pass106");
		String company = server.store.insert("companies", new JSONObject().put("companyName", "星河科技有限公司")
				.put("industry", "3").put("loveCompanyType", "2").put("membersize", "100")).getString("id");
		openMe("13900000106", "pass106");
		UserCompanyConfirmActy confirm = tap(R.id.uf_tv_company_hint);

		confirm.findViewById(R.id.acc_rl_company_name).performClick();
		UserFindCompanyActy find = next(confirm);
		((EditText) find.findViewById(R.id.acu_et_content)).setText("星河");
		// The search button queries registered companies by the keyword.
		find.findViewById(R.id.ivs).performClick();
		ListView found = (ListView) find.findViewById(R.id.acu_lv_listView);
		waitFor(() -> adapter(found).getCount() > 0); // the company rows, not only the pull-to-refresh header and footer
		// Position 1 is the first company, after the header counted at position 0.
		found.performItemClick(null, 1, 1);
		// Returning the picked company fills its name in on the confirmation screen.
		returnResult(find, confirm);
		assertTrue(screen(confirm), screen(confirm).contains("[星河科技有限公司]"));
		((EditText) confirm.findViewById(R.id.acc_et_user_name)).setText("李四");
		((EditText) confirm.findViewById(R.id.acc_et_job_apartment)).setText("研发部");
		confirm.findViewById(R.id.tb_btn_right).performClick();
		waitFor(confirm::isFinishing);

		JSONObject me = me("13900000106");
		// The member status and the companyMembers checked flag both stay "0", while the member is
		// linked to the chosen company and takes the typed name.
		assertEquals("0", me.getString("status"));
		assertEquals(company, me.getString("lovecompany_id"));
		assertEquals("李四", me.getString("userName"));
		JSONObject pending = server.store.table("companyMembers").values().iterator().next();
		assertEquals(me.getString("id"), pending.getString("memberId"));
		assertEquals("0", pending.getString("checked"));
		returnResult(confirm, main);
		// The tab shows the company name once the confirmation screen's result reaches it.
		assertEquals("星河科技有限公司", text(main, R.id.user_company_name));
	}

	/** B1: the tab reloads after the profile editor is saved, and still shows one completion bar. */
	@Test
	public void reloadAfterEditingShowsOneCompletionBar() throws Exception {
		seed("13900000108", "pass108", "userName", "张三", "sex", "1", "height", "175", "birthday", "1990-01-01",
				"province_code", "110000", "city_code", "110100", "loveType", "1", "edu", "3", "jobType", "101",
				"twoJobType", "10101", "income", "2", "marriageHistory", "1", "house_id", "7");
		View tab = openMe("13900000108", "pass108");
		EditUserBasicInfoActy edit = tap(R.id.uf_ll_userinfo);
		// Saving with no changes is enough to set off the tab's reload.
		edit.findViewById(R.id.tb_btn_right).performClick();
		waitFor(edit::isFinishing);
		returnResult(edit, main);
		// A second bar appended on reload would make six children instead of three.
		waitForAnswer();
		// the red part, its label and the grey rest
		assertEquals(3, ((LinearLayout) tab.findViewById(R.id.uf_ll_percent)).getChildCount());
	}

	/** B7: a preset tag picked on the tags screen is saved when leaving it, and the tab shows it. */
	@Test
	public void editMyTags() throws Exception {
		seed("13900000107", "pass107", "myTag", "爱旅行");
		openMe("13900000107", "pass107");
		EditUserTagsActy tags = tap(R.id.uf_ll_tags);
		// One tag is saved, leaving room for nine more, ten in all.
		assertTrue(screen(tags), screen(tags).contains("[已添加1个，还可以添加9个]"));

		// The first preset in the first row of the preset tag list.
		TextView preset = (TextView) ((LinearLayout) ((LinearLayout) tags.findViewById(R.id.etut_ll_tagslist)).getChildAt(0)).getChildAt(0);
		String picked = preset.getText().toString();
		preset.performClick();
		// Tags are saved on leaving the screen through the back button.
		tags.findViewById(R.id.tb_rl_back).performClick();
		returnResult(tags, main);
		// A ';' in myTag shows the new tag has been appended to the old one.
		waitFor(() -> !ProgressDialogUtil.isShowing() && me("13900000107").getString("myTag").contains(";"));

		assertEquals("爱旅行;" + picked, me("13900000107").getString("myTag"));
		assertTrue(screen(main), screen(main).contains("[爱旅行] [" + picked + "]"));
	}

	/** A PNG in the phone's media library (folder 相机), as the album reads it. */
	private static File photoOnThePhone(String name) throws Exception {
		// A 20x20 PNG is written to the app's cache directory and registered with FakeMediaStore,
		// so the album screens list it.
		File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Files.write(shot.toPath(), Store.png(20, 20, 0x3366cc));
		FakeMediaStore.withPicture(shot);
		return shot;
	}
}
