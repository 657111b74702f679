package com.meldevo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.easemob.chat.EMChatManager;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.user.login.LoginActy;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.json.JSONObject;
import org.junit.Test;

/** A2, A3: logging in on LoginActy. */
public class LoginTest extends AccountCase {

	/** A2: name and password, the member's data, the chat login, then the main screen. */
	@Test
	public void logInWithPhoneAndPassword() throws Exception {
		MainActy main = signIn("13812345678", "secret1");
		JSONObject member = server.store.memberByLogin("13812345678");
		assertEquals(member.getString("id"), BaseInfo.mPersonalInfo.getId());
		assertEquals("用户5678", BaseInfo.mPersonalInfo.getPetName());
		assertEquals(member.getString("huanxinId"), EMChatManager.getInstance().getCurrentUser());
		assertTrue(server.store.memberByToken(BaseInfo.mUserToken) == member);
		assertTrue(main != null);
	}

	/** A2: empty fields are not sent; a wrong password shows the server's message and stays. */
	@Test
	public void emptyFieldsAndWrongPassword() throws Exception {
		server.store.addMember("13812345678", "secret1");
		LoginActy login = openLogin();
		type(login, R.id.al_at_phone, "13812345678");
		click(login, R.id.al_iv_login);
		assertEquals("帐号或密码不能为空", toast());

		type(login, R.id.al_actv_password, "secret2");
		click(login, R.id.al_iv_login);
		waitForToast("用户名或密码错误");
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	/** A3: WeChat through the sharing SDK; the first login makes the account, the next finds it. */
	@Test
	public void logInWithWechat() throws Exception {
		ShareSDK.getPlatform(Wechat.NAME).removeAccount();
		LoginActy login = openLogin();
		click(login, R.id.al_btn_weixinlogin);
		next(login);
		JSONObject member = server.store.memberByToken(BaseInfo.mUserToken);
		assertEquals("测试用户", member.getString("petName"));
		assertEquals("测试用户", BaseInfo.mPersonalInfo.getPetName());
		assertEquals(member.getString("huanxinId"), EMChatManager.getInstance().getCurrentUser());

		ShareSDK.getPlatform(Wechat.NAME).removeAccount();
		login = openLogin();
		click(login, R.id.al_btn_weixinlogin);
		next(login);
		assertEquals(member.getString("id"), BaseInfo.mPersonalInfo.getId());
		assertEquals(1, server.store.members.size());
	}
}
