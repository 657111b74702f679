package com.meldevo.account;

import static org.junit.Assert.assertNotNull;

import com.meldevo.R;
import com.meldevo.tab.user.login.LoginActy;
import com.meldevo.tab.user.register.ForgetPasswordActy;

import org.junit.Test;

/** A10: a forgotten password, reset by SMS. */
public class ForgetPasswordTest extends AccountCase {

	/** An unknown phone is refused; a known one gets a new password by SMS, which then logs in. */
	@Test
	public void resetForgottenPassword() throws Exception {
		server.store.addMember("13712345678", "oldpass1");
		LoginActy login = openLogin();
		click(login, R.id.al_tv_forgetpassword);
		ForgetPasswordActy forget = next(login);
		type(forget, R.id.forgetpassword_ar_et_phone, "13700000000");
		click(forget, R.id.forgetpassword_tv);
		confirm("该手机号还没有注册");

		type(forget, R.id.forgetpassword_ar_et_phone, "13712345678");
		click(forget, R.id.forgetpassword_tv);
		waitForToast("密码将以短信方式发送到您的手机，请注意查收！");
		login = next(forget);
		type(login, R.id.al_at_phone, "13712345678");
		type(login, R.id.al_actv_password, "oldpass1");
		click(login, R.id.al_iv_login);
		waitForToast("用户名或密码错误");
		type(login, R.id.al_actv_password, server.store.smsCodes.get("13712345678"));
		click(login, R.id.al_iv_login);
		assertNotNull(next(login));
	}
}
