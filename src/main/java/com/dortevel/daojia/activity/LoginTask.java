/*
 * Submits the username and password through UserApi. On success it sets up the signed-in session
 * and opens MainActivity. On failure it calls setLoadingState(true) and toasts the server's
 * message.
 */
package com.dortevel.daojia.activity;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.database.DatabaseManager;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.FileUtils;
import com.dortevel.daojia.utils.ToastUtils;

class LoginTask extends BaseTask {
    private final String password;
    private final String username;
    final LoginActivity activity;

    LoginTask(final LoginActivity activity, final String username, final String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public ResponseBean load() {
        return new UserApi().login(this.username, this.password);
    }

    @Override
    public void onFailure(final ResponseBean responseBean) {
        this.activity.setLoadingState(true);
        ToastUtils.showToast(this.activity, responseBean.getInfo());
    }

    @Override
    public void onSuccess(final ResponseBean responseBean) {
        this.activity.loggedInUser = (UserBean)responseBean.getObject();
        // TApplication.currentUser is what the add-to-cart and buy-now listeners check for a
        // token. It is set here before the user database, saved login and app directories are
        // prepared.
        TApplication.setCurrentUser(this.activity.loggedInUser);
        DatabaseManager.initUserDb();
        this.activity.saveLogin();
        FileUtils.createAppDirectories();
        // The login screen is finished as MainActivity opens.
        ActivityNavigator.startActivityClearTopAndFinish(this.activity, MainActivity.class);
    }
}
