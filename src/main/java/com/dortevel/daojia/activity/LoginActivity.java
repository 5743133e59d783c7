/*
 * Phone-and-password sign-in screen. One LoginClickListener handles clicks on the container, the
 * inputs, the clear buttons, show-password and the agreement text, and each input gets a
 * LoginTextWatcher paired with its clear button. validateInput checks the fields. doLogin locks
 * the form with setLoadingState(false) before handing the credentials to LoginTask. saveLogin
 * stores the account through PreferenceHelper and the user through UserDao, sets two order-refresh
 * flags, and needs loggedInUser to be set first.
 */
package com.dortevel.daojia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.LoginBean;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.database.UserDao;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.PhoneUtil;
import com.dortevel.daojia.utils.PreferenceHelper;
import com.dortevel.daojia.utils.PreferenceStore;
import com.dortevel.daojia.utils.ToastUtils;
import com.dortevel.daojia.widget.TitleView;

/**
 * 登录页面
 */
@SuppressLint("ClickableViewAccessibility") 
public class LoginActivity extends BaseActivity {

	private TitleView titleView;
	EditText phoneInput,passwordInput;//手机，密码
	/**
	 * Filled from the inputs each time validateInput runs.
	 */
	String phone,password;
	private ImageView clearPhoneButton;//清空手机
	private ImageView clearPasswordButton;//清空密码
    private TextView showPasswordText;
    private TextView agreementText;
    TextView forgotPasswordText;
    TextView registerText;
    TextView loginButton;
    RelativeLayout loginContainer;
    private ProgressBar progressBar;
	/**
	 * Must be set before saveLogin, which reads its avatar and token.
	 */
	UserBean loggedInUser;
	
    
    @Override
	protected int getLayoutId() {

		return R.layout.activity_login;
	}

	@Override
	protected void findViews() {
		titleView=(TitleView) findViewById(R.id.tv_login);
		phoneInput=(EditText) findViewById(R.id.et_login_account);
		clearPhoneButton=(ImageView) findViewById(R.id.iv_login_clear_account);
		passwordInput=(EditText) findViewById(R.id.et_login_password);
		clearPasswordButton=(ImageView) findViewById(R.id.iv_login_clear_password);
		loginContainer=(RelativeLayout) findViewById(R.id.rl_login_container);
		progressBar=(ProgressBar) findViewById(R.id.pb_login);
		loginButton=(TextView) findViewById(R.id.bt_login_login);
		showPasswordText=(TextView) findViewById(R.id.tv_login_show_password);
		agreementText=(TextView) findViewById(R.id.tv_login_agreement);
		registerText=(TextView) findViewById(R.id.tv_login_register);
		forgotPasswordText=(TextView) findViewById(R.id.tv_login_forgot_password);
		
		// Starts disabled; setLoadingState never changes it.
		loginContainer.setEnabled(false);
		titleView.setLineVisibility(View.GONE);//隐藏分割线
		titleView.setTitleColors(getResources().getColor(R.color.red), getResources().getColor(R.color.dark_gray));
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setupViews() {
		titleView.setTitle(getString(R.string.title_btn_login));

	}

	private void bindClearButton(EditText input,ImageView clearButton){
		// Each watcher gets the clear button that belongs to its own field.
		input.addTextChangedListener(new LoginTextWatcher(this,clearButton));
	}
	
	@Override
	protected void bindListeners() {
		titleView.setLeftImageButton(R.drawable.image_button_back, new LoginBackClickListener(this));
		bindClearButton(phoneInput,clearPhoneButton);//输入手机监听
		bindClearButton(passwordInput,clearPasswordButton);//输入密码监听
		loginContainer.setOnClickListener(clickListener);
		clearPhoneButton.setOnClickListener(clickListener);
		clearPasswordButton.setOnClickListener(clickListener);
		showPasswordText.setOnClickListener(clickListener);
		agreementText.setOnClickListener(clickListener);
		 
		phoneInput.setOnClickListener(clickListener);
		passwordInput.setOnClickListener(clickListener);
		// Touches on the password field go to PasswordFocusTouchListener as well as the shared
		// click listener.
		passwordInput.setOnTouchListener(new PasswordFocusTouchListener(this));
	}
	
	private View.OnClickListener clickListener=new LoginClickListener(this);

	/**
     * 登录
     * 
     * @param phone 手机号
     * @param password 密码
     */
    void doLogin(String phone,String password) {
    	// false means busy: the spinner replaces the button and the inputs are disabled before the
    	// task starts.
    	setLoadingState(false);
    	TaskExecutor.executeTask(new LoginTask(this,phone,password));
    }
	
	/**
	 * 设置加载状态
	 * 
	 * @param enabled
	 */
	final void setLoadingState(boolean enabled) {
		// true restores the form. false shows the spinner, hides the login button and disables the
		// inputs, clear buttons and text links. loginContainer is left as it is in both cases.
		if (enabled) {
			progressBar.setVisibility(View.GONE);
			loginButton.setVisibility(View.VISIBLE);
			phoneInput.setEnabled(true);
			passwordInput.setEnabled(true);
			clearPhoneButton.setEnabled(true);
			clearPasswordButton.setEnabled(true);
			showPasswordText.setEnabled(true);
			agreementText.setEnabled(true);
		} else {
			progressBar.setVisibility(View.VISIBLE);
			loginButton.setVisibility(View.GONE);
			phoneInput.setEnabled(false);
			passwordInput.setEnabled(false);
			clearPhoneButton.setEnabled(false);
			clearPasswordButton.setEnabled(false);
			showPasswordText.setEnabled(false);
			agreementText.setEnabled(false);
		}
	}

    /**
     * 校验输入
     * 
     * @return 输入是否有效
     */
    final boolean validateInput() {
    	// Shows at most one toast, for the first rule that fails, and returns true only when every
    	// check passes.
    	boolean result = false;
    	
    	phone=phoneInput.getText().toString();
    	password=passwordInput.getText().toString();
    	 
    	// The phone must be non-empty and pass PhoneUtil.isMobileNumber before the password is
    	// checked at all.
    	if(!TextUtils.isEmpty(phone) && PhoneUtil.isMobileNumber(phone)){
    		if(TextUtils.isEmpty(password)){
    			ToastUtils.showToast(this, getString(R.string.info_password_empty));
    		}else if(password.length()<5 || password.length()>12){
    			ToastUtils.showToast(this, getString(R.string.info_password_not_match));
    		}else{
    			result=true;
    		}
    	}else{
    		ToastUtils.showToast(this, getString(R.string.info_phone_invalide));
    	}

        return result;
    }

	protected void saveLogin() {
		LoginBean loginBean=new LoginBean();
		// Account and password are read from the input fields at save time, not from the phone and
		// password fields.
		loginBean.setPortrait(loggedInUser.getAvatar());
		loginBean.setAccount(phoneInput.getText().toString());
		loginBean.setPassword(passwordInput.getText().toString());
		loginBean.setUserToken(loggedInUser.getUserToken());
		
		// Saved to preferences first, then the user record goes into the local database.
		PreferenceHelper.saveUserConfig(loginBean);
		//用户信息插入到数据库
		new UserDao().saveUser(loggedInUser);
		
		//通知主界面刷新未支付订单列表
		PreferenceStore preference=PreferenceStore.getInstance(getString(R.string.store_info), Context.MODE_PRIVATE);
		preference.putBoolean(getString(R.string.refresh_my_order_unpay), true);
		//通知我的界面刷新所有订单列表
		preference.putBoolean(getString(R.string.refresh_my_order_all), true);
	}
	
}
