/*
 * Sends the registration form to UserApi and, on success, signs the new user in. The returned
 * UserBean is set as current user first; then the user database is initialised, the activity
 * notified, app directories created and MainActivity started while this screen finishes. On
 * failure the form is re-enabled and the server's message shown.
 */
package com.dortevel.daojia.activity;

import android.view.Gravity;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ParamBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.database.DatabaseManager;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.FileUtils;
import com.dortevel.daojia.utils.ToastUtils;

class RegisterSubmitTask extends BaseTask {

	final RegisterActivity activity;

	private final ParamBean registerInfo;

	RegisterSubmitTask(RegisterActivity activity, ParamBean registerInfo) {
		this.activity = activity;
		this.registerInfo = registerInfo;
	}

	@Override
	public ResponseBean load() {
		UserApi mUserApi = new UserApi();
		return mUserApi.register(registerInfo);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// 用户登录
		UserBean user = (UserBean) response.getObject();
		TApplication.setCurrentUser(user);
		DatabaseManager.initUserDb();
		activity.onRegisterSuccess(user);

		FileUtils.createAppDirectories();

		// 成功后跳转到首页页面
		ActivityNavigator.startActivityClearTopAndFinish(activity,
				MainActivity.class);
	}

	@Override
	public void onFailure(ResponseBean response) {
		// The form is enabled again before the server's message is shown.
		activity.setFormEnabled(true);
		// 显示对话框提示用户注册失败
		ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0,
				0);
	}

}
