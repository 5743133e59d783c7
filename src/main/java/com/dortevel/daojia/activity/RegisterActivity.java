/*
 * Registers a new user with a phone number, an SMS code and a password. The shared click listener
 * drives sending the code and submitting the form. checkInput copies the fields into
 * registerRequest and validates them. registerSubmit locks the form and runs RegisterSubmitTask.
 * onRegisterSuccess then saves the new user locally and stores the login details and token in
 * preferences. The last four characters of the agreement text become a blue clickable link that
 * opens the agreement listener.
 */
package com.dortevel.daojia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.LoginBean;
import com.dortevel.daojia.base.ParamBean;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.database.UserDao;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.PhoneUtil;
import com.dortevel.daojia.utils.PreferenceHelper;
import com.dortevel.daojia.utils.PreferenceStore;
import com.dortevel.daojia.utils.ToastUtils;
import com.dortevel.daojia.widget.LinkSpan;
import com.dortevel.daojia.widget.TitleView;

@SuppressLint("ClickableViewAccessibility")
public class RegisterActivity extends BaseActivity {
	private TitleView titleView;
	EditText phoneEdit;
	private ImageView phoneClearIcon;
	TextView countdownText;
	EditText codeEdit;
	TextView hintText;
	TextView sendCodeButton;
	TextView loginText;
	EditText passwordEdit;
	private ImageView passwordClearIcon;
	private TextView agreementText;
	private TextView registerText;
	RelativeLayout submitLayout;
	private ProgressBar progressBar;

	RegisterCodeCountDownTimer timer;
	/**
	 * One holder reused for the form: name is the phone number, type is the code and value is the
	 * password. It is created in setupViews and refilled on each checkInput call.
	 */
	ParamBean registerRequest;

	private View.OnClickListener clickListener = new RegisterClickListener(this);

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register;
	}
	
	@Override
	protected void findViews() {
		titleView = (TitleView) findViewById(R.id.title_bar);
		phoneEdit = (EditText) findViewById(R.id.phone_number);
		phoneClearIcon = (ImageView) findViewById(R.id.phone_clear_icon);
		codeEdit = (EditText) findViewById(R.id.register_auth_code);
		sendCodeButton = (TextView) findViewById(R.id.register_send_code);
		passwordEdit = (EditText) findViewById(R.id.register_password);
		passwordClearIcon = (ImageView) findViewById(R.id.register_password_clear_icon);
		agreementText = (TextView) findViewById(R.id.register_agreement);
		submitLayout = (RelativeLayout) findViewById(R.id.register_layout);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		registerText = (TextView) findViewById(R.id.text_container);
		hintText = (TextView) findViewById(R.id.passwordHintText);
		countdownText = (TextView) findViewById(R.id.register_send_code_time);
		loginText = (TextView) findViewById(R.id.hasAccount);
		
		// The submit area starts disabled. setFormEnabled never changes it.
		submitLayout.setEnabled(false);

		titleView.setLineVisibility(View.GONE);
		titleView.setTitleColors(getResources().getColor(R.color.Transparent), getResources().getColor(R.color.circle_gray));
	}
	
	@Override
	protected void initData() {
		
	}

	@Override
	protected void setupViews() {
		registerRequest = new ParamBean();
		
		titleView.setTitle(getString(R.string.title_activity_register));
		
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		String spannableString = agreementText.getText().toString();
		// 末尾四个字符作为可点击的协议链接
		int start = spannableString.length() - 4;
		
		SpannableString builder = new SpannableString(spannableString);
		LinkSpan clickSpan = new LinkSpan(spannableString);
		clickSpan.setClickListener(new RegisterAgreementListener(this));
		builder.setSpan(clickSpan, start, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue)), start, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreementText.setText(builder);
	}

	@Override
	protected void bindListeners() {
		titleView.setLeftImageButton(R.drawable.button_back_normal, new RegisterBackListener(this));

		// The phone and password fields get clear icons and true. The code field gets no icon and
		// false.
		bindClearWatcher(phoneEdit, phoneClearIcon, true);
		bindClearWatcher(passwordEdit, passwordClearIcon, true);
		bindClearWatcher(codeEdit, null, false);

		sendCodeButton.setOnClickListener(clickListener);
		submitLayout.setOnClickListener(clickListener);
		phoneClearIcon.setOnClickListener(clickListener);
		passwordClearIcon.setOnClickListener(clickListener);

		phoneEdit.setOnClickListener(clickListener);
		codeEdit.setOnClickListener(clickListener);
		passwordEdit.setOnClickListener(clickListener);

		codeEdit.setOnTouchListener(new RegisterCodeFocusListener(this));
		passwordEdit.setOnTouchListener(new RegisterPasswordFocusListener(this));
	}

	private void bindClearWatcher(EditText editText, ImageView clearIcon, boolean showPassword) {
		editText.addTextChangedListener(new ClearIconWatcher(this, showPassword, clearIcon));
	}

	/**
	 * 用户注册
	 */
	void registerSubmit(ParamBean registerRequest) {
		// Locks the fields and shows the progress bar before the task starts, so the inputs cannot
		// change while the request runs.
		setFormEnabled(false);
		TaskExecutor.executeTask(new RegisterSubmitTask(this, registerRequest));
	}

	/**
	 * 发送验证码
	 */
	void sendRegisterCode(String mobile) {
		TaskExecutor.executeTask(new SendCodeTask(this, this, getString(R.string.msgRegistering), true, mobile));
	}

	/**
	 * 设置表单视图是否可以编辑
	 */
	void setFormEnabled(boolean enabled) {
		// Switches the progress bar and the register label in opposite directions, then sets the
		// same enabled state on the three inputs, both clear icons and the send-code button.
		if (enabled) {
			progressBar.setVisibility(View.GONE);
			registerText.setVisibility(View.VISIBLE);
			phoneEdit.setEnabled(true);
			codeEdit.setEnabled(true);
			passwordEdit.setEnabled(true);
			phoneClearIcon.setEnabled(true);
			passwordClearIcon.setEnabled(true);
			sendCodeButton.setEnabled(true);
		} else {
			progressBar.setVisibility(View.VISIBLE);
			registerText.setVisibility(View.GONE);
			phoneEdit.setEnabled(false);
			codeEdit.setEnabled(false);
			passwordEdit.setEnabled(false);
			phoneClearIcon.setEnabled(false);
			passwordClearIcon.setEnabled(false);
			sendCodeButton.setEnabled(false);
		}
	}

	/**
	 * Copies the trimmed inputs into registerRequest first, so the fields are filled even when the
	 * check fails. The checks run in order, and only the first failure shows a toast. Example: a
	 * valid phone, code "1234" and password "abcd" (4 chars) gives the length toast and returns
	 * false. Passwords from 5 to 12 characters pass.
	 */
	final boolean checkInput() {
		boolean checked = true;
		
		registerRequest.setName(phoneEdit.getText().toString().trim());
		registerRequest.setType(codeEdit.getText().toString().trim());
		registerRequest.setValue(passwordEdit.getText().toString().trim());
		
		if (TextUtils.isEmpty(registerRequest.getName())
				|| !PhoneUtil.isMobileNumber(registerRequest.getName())) {
			checked = false;
			ToastUtils.showToast(this, getString(R.string.valid_mobile_illegality));
		} else if (TextUtils.isEmpty(registerRequest.getType())) {
			checked = false;
			ToastUtils.showToast(this, getString(R.string.hint_code));
		} else if (TextUtils.isEmpty(registerRequest.getValue())) {
			checked = false;
			ToastUtils.showToast(this, getString(R.string.valid_pwd_empty));
		} else if (registerRequest.getValue().length() < 5
				|| registerRequest.getValue().length() > 12) {
			checked = false;
			ToastUtils.showToast(this, getString(R.string.valid_pwd_length));
		}
		return checked;
	}

	/**
	 * Relies on TApplication's current user already being set. Its password is blanked before
	 * UserDao saves it. Next, the account, the password from registerRequest and the response
	 * token go to saveUserConfig, with the nickname set as the portrait. Last, the default
	 * preferences get the nickname, the token, and the remember and logged flags set to true.
	 */
	protected void onRegisterSuccess(UserBean responseObj) {
		// The password is not kept in the local user table either.
		TApplication.getCurrentUser().setPasswd("");
		UserDao userDao = new UserDao();
		userDao.saveUser(TApplication.getCurrentUser());

		LoginBean saveInfo = new LoginBean();
		saveInfo.setAccount(registerRequest.getName());
		saveInfo.setPassword(registerRequest.getValue());
		saveInfo.setUserToken(responseObj.getUserToken());
		saveInfo.setPortrait(TApplication.currentUser.getNickname());
		PreferenceHelper.saveUserConfig(saveInfo);

		String prefsName = getString(R.string.prefs_default);
		PreferenceStore preferenceHelper = PreferenceStore.getInstance(prefsName, Context.MODE_PRIVATE);
		preferenceHelper.putString(getString(R.string.nickName), TApplication.getCurrentUser().getNickname());
		preferenceHelper.putString(getString(R.string.userToken), responseObj.getUserToken());
		preferenceHelper.putBoolean(getString(R.string.rememberPwd), true);
		preferenceHelper.putBoolean(getString(R.string.hasLogged), true);
	}
}
