/*
 * Resets a password from a mobile number, SMS code and new password. Each input gets a text
 * watcher and a shared click listener, the next button starts disabled, and requestCode and
 * requestVerify start the send-code and reset tasks. checkInput copies the three trimmed inputs
 * into accountValidator and validates them, so the same bean holds the last entered values.
 */
package com.dortevel.daojia.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.ParamBean;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.PhoneUtil;
import com.dortevel.daojia.utils.ToastUtils;
import com.dortevel.daojia.widget.TitleView;

/**
 * 忘记密码界面
 * 
 */
@SuppressLint("ClickableViewAccessibility")
public class ForgetPasswordActivity extends BaseActivity {
	private TitleView titleView;// 头部视图
	TextView hintText;// 提示信息
	EditText phoneEdit;// 输入手机号码
	private ImageView phoneClearIcon;// 清空输入框
	TextView errorText;// 错误信息显示
	EditText passwordEdit;// 设置密码输入
	EditText codeEdit;// 验证码输入
	TextView sendCodeText;// 获取验证码按钮
	TextView agreementText;// 注册协议
	/**
	 * Countdown for resending the code; set outside this class.
	 */
	ForgetPasswordCodeCountDownTimer countDownTimer;// 发送验证码倒计时
	private ImageView codeClearIcon;// 清空输入框
	Button nextButton;// 下一步按钮
	com.dortevel.daojia.base.ParamBean accountValidator;// 用户信息验证对象
	private View.OnClickListener clickListener = new ForgetPasswordClickListener(this);

	private void bindClearWatcher(EditText editText, ImageView clearIcon, boolean sendCode) {
		// The flag is true for phone and code and false for password, which also has no clear
		// icon.
		editText.addTextChangedListener(new ForgetPasswordTextWatcher(this, sendCode, clearIcon));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_forget_password;
	}

	/**
	 * 初始化View
	 */
	@Override
	protected void findViews() {
		titleView = (TitleView) findViewById(R.id.titleView);
		phoneEdit = (EditText) findViewById(R.id.phoneEdit);
		phoneClearIcon = (ImageView) findViewById(R.id.phoneClearIcon);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		sendCodeText = (TextView) findViewById(R.id.sendCodeText);
		codeEdit = (EditText) findViewById(R.id.codeEdit);
		codeClearIcon = (ImageView) findViewById(R.id.codeClearIcon);
		nextButton = (Button) findViewById(R.id.nextButton);
		hintText = (TextView) findViewById(R.id.hintText);
		errorText = (TextView) findViewById(R.id.errorText);
		agreementText = (TextView) findViewById(R.id.agreementText);
		titleView.setLineVisibility(View.GONE);
		titleView.setTitleColors(getResources().getColor(R.color.text_gray), getResources().getColor(R.color.app_red));
		// Kept off until enabled elsewhere, so a tap before then does nothing.
		nextButton.setEnabled(false);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
	}

	/**
	 * 设置显示组件
	 */
	@Override
	protected void setupViews() {
		titleView.setTitle(getString(R.string.title_reset_password));
		// Created here, so checkInput must not run before setupViews.
		accountValidator = new ParamBean();
	}

	/**
	 * 绑定事件监听
	 */
	@Override
	protected void bindListeners() {
		titleView.setLeftImageButton(R.drawable.title_btn_left, new ForgetPasswordBackListener(this));
		// One listener serves the send code, next and clear buttons and the three inputs,
		// switching on the view it receives.
		sendCodeText.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		phoneClearIcon.setOnClickListener(clickListener);
		codeClearIcon.setOnClickListener(clickListener);
		phoneEdit.setOnClickListener(clickListener);
		passwordEdit.setOnClickListener(clickListener);
		codeEdit.setOnClickListener(clickListener);
		bindClearWatcher(phoneEdit, phoneClearIcon, true);
		bindClearWatcher(codeEdit, codeClearIcon, true);
		bindClearWatcher(passwordEdit, null, false);

		passwordEdit.setOnTouchListener(new PasswordFocusListener(this));
		codeEdit.setOnTouchListener(new CodeFocusListener(this));
	}

	/**
	 * 重置密码异步请求
	 * 
	 * @param verifyAccount
	 */
	void requestVerify(ParamBean verifyAccount) {
		// The filled bean is passed to ResetPasswordTask as is.
		TaskExecutor.executeTask(new ResetPasswordTask(this, verifyAccount));
	}

	/**
	 * 获取验证码
	 */
	void requestCode(String mobile) {
		TaskExecutor.executeTask(new SendVerifyCodeTask(this, this, getString(R.string.loading_message_retrieve), true,
				mobile));
	}

	/**
	 * Fills accountValidator with phone as name, code as type and password as value, then checks
	 * them in order; the first failure shows its toast and the result is false.
	 */
	final boolean checkInput() {
		// Inputs are trimmed, so blanks alone count as empty; e.g. password "abcd" passes the
		// empty checks but fails on length 4, while 5 to 12 characters pass.
		boolean validate = false;
		accountValidator.setName(phoneEdit.getText().toString().trim());
		accountValidator.setType(codeEdit.getText().toString().trim());
		accountValidator.setValue(passwordEdit.getText().toString().trim());
		if (TextUtils.isEmpty(accountValidator.getName())
				|| !PhoneUtil.isMobileNumber(accountValidator.getName())) {
			ToastUtils.showToast(this, getString(R.string.tip_invalid_mobile_number));
		} else if (TextUtils.isEmpty(accountValidator.getValue())) {
			ToastUtils.showToast(this, getString(R.string.tip_empty_password));
		}
		else if (TextUtils.isEmpty(accountValidator.getType())) {
			ToastUtils.showToast(this, getString(R.string.tip_verify));
		} else if (accountValidator.getValue().length() < 5 || accountValidator.getValue().length() > 12) {
			ToastUtils.showToast(this, getString(R.string.tip_password_length));
		} else {
			validate = true;
		}
		return validate;
	}

}
