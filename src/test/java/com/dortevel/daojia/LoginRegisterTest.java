/*
 * Covers the login, registration and forgotten-password screens: the full successful flows and
 * each input check that must refuse before any request. Small helpers type into fields, click by
 * id, wait for the next started activity, and assert that an action raised a given toast. offline
 * removes the active network through the ConnectivityManager shadow so the network checks fire.
 * Successful flows are confirmed in several places at once: the in-memory current user, the
 * UserDao row, the saved preferences and a fresh UserApi call to the server. Each test uses its
 * own phone number so accounts on the server do not clash.
 */
package com.dortevel.daojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dortevel.daojia.activity.ForgetPasswordActivity;
import com.dortevel.daojia.activity.LoginActivity;
import com.dortevel.daojia.activity.MainActivity;
import com.dortevel.daojia.activity.RegisterActivity;
import com.dortevel.daojia.activity.WebViewActivity;
import com.dortevel.daojia.api.ApiClient;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.LoginBean;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.database.UserDao;
import com.dortevel.daojia.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Login, register (with the agreement link) and the forgotten password, with their input checks. */
public class LoginRegisterTest extends AppTestBase {

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		// performClick runs the click listener at once on the calling thread.
		activity.findViewById(id).performClick();
	}

	/** Waits for the activity to start another one and returns its intent. */
	static Intent awaitStarted(Activity activity) {
		// A one-element array lets the lambda keep the intent it saw, since a lambda cannot assign
		// a local variable; that same intent is returned.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted(activity)) != null);
		return next[0];
	}

	static void assertToast(Activity activity, int id, Runnable action) {
		// lastToast is read straight after the action, so only a toast raised during the click
		// itself is seen; one raised later by a request would be missed.
		action.run();
		assertEquals(activity.getString(id), lastToast());
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) TApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the app's connectivity checks report no connection for the rest
		// of the test.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static LoginActivity openLogin() {
		return start(LoginActivity.class, new Intent());
	}

	@Test
	public void loginWithPhoneAndPasswordSavesTheUserAndOpensMain() {
		String phone = "13800260001";
		registerAndLogin(phone, "secret1");
		// Replacing the logged-in user with an empty one starts the screen logged out, while the
		// account stays on the server.
		TApplication.setCurrentUser(new UserBean());
		LoginActivity login = openLogin();

		type(login, R.id.et_login_account, phone);
		type(login, R.id.et_login_password, "wrong1");
		click(login, R.id.rl_login_container);
		// The server's refusal text reaches a toast, and the account field must be usable again so
		// the user can retry.
		waitFor(() -> "Wrong phone number or password".equals(lastToast()));
		assertTrue(login.findViewById(R.id.et_login_account).isEnabled());
		assertNull(nextStarted(login));

		type(login, R.id.et_login_password, "secret1");
		click(login, R.id.rl_login_container);
		assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
		// The token in memory is then matched against the saved preferences and against a live
		// getUserInfo call, so the saved token is one the server accepts.
		String token = TApplication.currentUser.getUserToken();
		assertEquals(phone, TApplication.currentUser.getMobile());
		assertEquals(phone, new UserDao().getUser().getMobile());
		LoginBean config = PreferenceHelper.loadUserConfig();
		assertEquals(token, config.getUserToken());
		assertTrue(config.isAutoLogin());
		// Auto login is kept through the token alone; the saved password is empty.
		assertEquals("", config.getPassword());
		assertTrue(ApiClient.isSuccess(new UserApi().getUserInfo(token)));
	}

	@Test
	public void loginChecksPhoneAndPasswordBeforeAsking() {
		LoginActivity login = openLogin();
		type(login, R.id.et_login_password, "secret1");
		// With no account typed, the phone check fires before the password is looked at.
		assertToast(login, R.string.info_phone_invalide, () -> click(login, R.id.rl_login_container));
		type(login, R.id.et_login_account, "2380026000");
		// A ten-digit number is refused the same way.
		assertToast(login, R.string.info_phone_invalide, () -> click(login, R.id.rl_login_container));
		type(login, R.id.et_login_account, "13800260002");
		type(login, R.id.et_login_password, "");
		assertToast(login, R.string.info_password_empty, () -> click(login, R.id.rl_login_container));
		type(login, R.id.et_login_password, "abcd");
		// Four and thirteen characters are both refused, while six-character wrong1 and
		// seven-character secret1 reach the server, so the accepted length lies between.
		assertToast(login, R.string.info_password_not_match, () -> click(login, R.id.rl_login_container));
		type(login, R.id.et_login_password, "abcdefghijklm");
		assertToast(login, R.string.info_password_not_match, () -> click(login, R.id.rl_login_container));
		settle();
		// None of the refused clicks may start an activity, and the form stays enabled.
		assertNull(nextStarted(login));
		assertTrue(login.findViewById(R.id.et_login_account).isEnabled());
	}

	@Test
	public void registerSendsCodeThenRegistersAndLogsIn() {
		String phone = "13800260003";
		LoginActivity login = openLogin();
		// This click is what starts RegisterActivity here, as the started intent shows.
		click(login, R.id.tv_login_show_password);
		// Robolectric does not launch a started activity by itself, so the screen is built from
		// the captured intent.
		RegisterActivity register = start(RegisterActivity.class, awaitStarted(login));

		type(register, R.id.phone_number, phone);
		click(register, R.id.register_send_code);
		waitFor(() -> register.getString(R.string.register_send_code_succuess).equals(lastToast()));
		TextView sendCode = (TextView) register.findViewById(R.id.register_send_code);
		// While the countdown runs the button is not clickable and its text shows the time left.
		assertFalse(sendCode.isClickable());
		assertTrue(sendCode.getText().toString().startsWith("Send again ("));

		// Picks a code sure to differ from the one sent: 000000, or 111111 if 000000 was sent.
		type(register, R.id.register_auth_code, "000000".equals(server.lastVerifyCode(phone)) ? "111111" : "000000");
		type(register, R.id.register_password, "secret3");
		click(register, R.id.register_layout);
		// The wait needs a toast built from a view and the server's message, so the refusal is
		// shown in that form.
		waitFor(() -> ShadowToast.getLatestToast().getView() != null && "Wrong verify code".equals(lastPopup()));
		assertTrue(register.findViewById(R.id.phone_number).isEnabled());

		// The code the server recorded for this phone, so the same form now registers.
		type(register, R.id.register_auth_code, server.lastVerifyCode(phone));
		click(register, R.id.register_layout);
		assertEquals(MainActivity.class.getName(), awaitStarted(register).getComponent().getClassName());
		assertEquals(phone, TApplication.currentUser.getMobile());
		assertEquals(phone, new UserDao().getUser().getMobile());
		assertEquals(TApplication.currentUser.getUserToken(), PreferenceHelper.loadUserConfig().getUserToken());
		// Only the token is kept: the password is empty in both the preferences and the user
		// table, while the server login with it confirms registration stored it.
		assertEquals("", PreferenceHelper.loadUserConfig().getPassword());
		assertEquals("", new UserDao().getUser().getPasswd());
		assertTrue(ApiClient.isSuccess(new UserApi().login(phone, "secret3")));
	}

	@Test
	public void registerAgreementLinkOpensTheLicencePage() {
		RegisterActivity register = start(RegisterActivity.class, new Intent());
		TextView agreement = (TextView) register.findViewById(R.id.register_agreement);
		// The agreement text carries clickable spans; calling onClick on the first does what a tap
		// on the link would.
		ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
		links[0].onClick(agreement);
		Intent web = nextStarted(register);
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://203.0.113.10/index.php/common/page/licence", web.getStringExtra(register.getString(R.string.url)));
		assertEquals(register.getString(R.string.register_statement_title), web.getStringExtra(register.getString(R.string.title)));
	}

	@Test
	public void registerChecksItsInputsAndTheNetwork() {
		RegisterActivity register = start(RegisterActivity.class, new Intent());
		// Seven digits: the send button refuses it before any code is asked for.
		type(register, R.id.phone_number, "1380026");
		assertToast(register, R.string.activity_register_phone_error, () -> click(register, R.id.register_send_code));
		type(register, R.id.register_auth_code, "123456");
		type(register, R.id.register_password, "secret4");
		// The short phone is still in place, so the register button refuses it with its own
		// message first.
		assertToast(register, R.string.valid_mobile_illegality, () -> click(register, R.id.register_layout));
		type(register, R.id.phone_number, "13800260004");
		type(register, R.id.register_auth_code, "");
		// Checks run in this order: phone, code, empty password, then a 13-character password as
		// too long.
		assertToast(register, R.string.hint_code, () -> click(register, R.id.register_layout));
		type(register, R.id.register_auth_code, "123456");
		type(register, R.id.register_password, "");
		assertToast(register, R.string.valid_pwd_empty, () -> click(register, R.id.register_layout));
		type(register, R.id.register_password, "abcdefghijklm");
		assertToast(register, R.string.valid_pwd_length, () -> click(register, R.id.register_layout));
		type(register, R.id.register_password, "secret4");
		// All inputs are now valid, so only the missing network can make the next two clicks fail.
		offline();
		assertToast(register, R.string.network_is_unavailable, () -> click(register, R.id.register_send_code));
		assertToast(register, R.string.network_is_unavailable, () -> click(register, R.id.register_layout));
		settle();
		// No code was recorded for this phone, so neither click reached the server.
		assertNull(server.lastVerifyCode("13800260004"));
		assertNull(nextStarted(register));
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCode() {
		String phone = "13800260005";
		registerAndLogin(phone, "oldpw5");
		TApplication.setCurrentUser(new UserBean());
		LoginActivity login = openLogin();
		// This view opens the password reset screen here, as the started intent shows.
		click(login, R.id.tv_login_agreement);
		ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, awaitStarted(login));

		type(forget, R.id.phoneEdit, phone);
		click(forget, R.id.sendCodeText);
		waitFor(() -> forget.getString(R.string.activity_register_send_code_success).equals(lastToast()));
		// The send button stays unclickable while its countdown runs.
		assertFalse(forget.findViewById(R.id.sendCodeText).isClickable());

		type(forget, R.id.codeEdit, server.lastVerifyCode(phone));
		type(forget, R.id.passwordEdit, "newpw5");
		click(forget, R.id.nextButton);
		// The success toast comes after the server's answer, hence the wait.
		waitFor(() -> "Password changed, please log in".equals(lastToast()));
		// Checked straight against the server: the old password must now fail and the new one
		// succeed.
		assertFalse(ApiClient.isSuccess(new UserApi().login(phone, "oldpw5")));
		assertTrue(ApiClient.isSuccess(new UserApi().login(phone, "newpw5")));
	}

	@Test
	public void forgottenPasswordChecksItsInputsAndTheNetwork() {
		ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, new Intent());
		// An empty phone is refused by the send button.
		type(forget, R.id.phoneEdit, "");
		assertToast(forget, R.string.verify_phone, () -> click(forget, R.id.sendCodeText));
		type(forget, R.id.codeEdit, "123456");
		type(forget, R.id.passwordEdit, "newpw6");
		// The same empty phone is caught by the submit button, with a different message.
		assertToast(forget, R.string.tip_invalid_mobile_number, () -> click(forget, R.id.nextButton));
		type(forget, R.id.phoneEdit, "13800260006");
		type(forget, R.id.passwordEdit, "");
		assertToast(forget, R.string.tip_empty_password, () -> click(forget, R.id.nextButton));
		type(forget, R.id.passwordEdit, "newpw6");
		type(forget, R.id.codeEdit, "");
		assertToast(forget, R.string.tip_verify, () -> click(forget, R.id.nextButton));
		type(forget, R.id.codeEdit, "123456");
		type(forget, R.id.passwordEdit, "abcd");
		// Submit checks run phone, empty password, empty code, then length; each is reached by
		// leaving only that field bad, and four characters is too short.
		assertToast(forget, R.string.tip_password_length, () -> click(forget, R.id.nextButton));
		type(forget, R.id.passwordEdit, "newpw6");
		offline();
		// Inputs are valid, so the network is the only reason left to refuse.
		assertToast(forget, R.string.net_error_tip, () -> click(forget, R.id.sendCodeText));
		assertToast(forget, R.string.net_error_tip, () -> click(forget, R.id.nextButton));
		settle();
		// No code was recorded for the phone, so nothing reached the server.
		assertNull(server.lastVerifyCode("13800260006"));
	}
}
