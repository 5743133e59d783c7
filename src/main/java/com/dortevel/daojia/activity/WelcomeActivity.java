/*
 * Shows a splash image, then either logs in with a saved token through WelcomeLoginTask or posts
 * WelcomeRedirectRunnable after a one-second delay. The image path comes from shared preferences.
 * A missing path or file falls back to the default drawable, and a file that fails to decode is
 * deleted. saveLogin writes the current user to UserDao and the login state to PreferenceStore.
 */
package com.dortevel.daojia.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.LoginBean;
import com.dortevel.daojia.database.UserDao;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.PreferenceHelper;
import com.dortevel.daojia.utils.PreferenceStore;

import java.io.File;

/**
 * @ 闪屏页
 */
public class WelcomeActivity extends BaseActivity {

	private ImageView splashView;

	private String splashPath;

	private Bitmap splashBitmap;

	private LoginBean loginInfo;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_welcome;
	}

	@Override
	protected void findViews() {
		splashView = (ImageView) findViewById(R.id.splash_image_view);

		// The empty default sends the code to the default drawable branch.
		splashPath = getSharedPreferences(
				TApplication.appContext.getString(R.string.store_info),
				MODE_PRIVATE).getString(getString(R.string.splash_save_path), "");

		if(TextUtils.isEmpty(splashPath)){
			splashView.setImageResource(R.drawable.splash_default);
		}else{
			File file = new File(splashPath);
			if(file.exists()){
				splashBitmap = BitmapFactory.decodeFile(splashPath);
				if(splashBitmap != null){
					splashView.setImageBitmap(splashBitmap);
				}else{
					// When decoding fails, the file is deleted and no image is set, so the view
					// keeps whatever the layout gave it.
					file.delete();
				}
			}else{
				splashView.setImageResource(R.drawable.splash_default);
			}
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void setupViews() {
		checkAutoLogin();
	}

	@Override
	protected void bindListeners() {

	}

	private void checkAutoLogin() {
		loginInfo = PreferenceHelper.loadUserConfig();
		// Only auto-login with a non-empty token logs in; every other case goes straight to
		// goToMain.
		if (loginInfo.isAutoLogin()) {
			if(!TextUtils.isEmpty(loginInfo.getUserToken())){
				loginWithToken(loginInfo.getUserToken());
			}else{
				goToMain();
			}
		} else {
			goToMain();
		}
	}

	/**
	 * Needs loginInfo, which checkAutoLogin sets, and persists the login state into preferences.
	 */
	protected void saveLogin() {
		TApplication.currentUser.setPasswd(loginInfo.getPassword());
		UserDao userDao = new UserDao();
		userDao.saveUser(TApplication.getCurrentUser());

		PreferenceStore preferenceHelper2 = PreferenceStore.getInstance(getString(R.string.preference_name),
				MODE_PRIVATE);
		// Stores the avatar, the token, a true login status and a true add_alias flag.
		preferenceHelper2.putString(getString(R.string.user_portrait),
				TApplication.currentUser.getAvatar());
		preferenceHelper2.putString(getString(R.string.user_token),
				loginInfo.getUserToken());
		preferenceHelper2.putBoolean(getString(R.string.login_status),
				true);
		preferenceHelper2.putBoolean(getString(R.string.add_alias),
				true);
	}

	/**
	 * @param userToken 用户令牌
	 */
	protected void loginWithToken(String userToken) {
		TaskExecutor.executeTask(new WelcomeLoginTask(this, userToken));
	}

	/**
	 * 前往首页
	 */
	final void goToMain() {
		// new Handler() binds to the calling thread's looper, so this must run on a thread that
		// has one, such as the UI thread in setupViews.
		new Handler().postDelayed(new WelcomeRedirectRunnable(this), 1000);
	}
}
