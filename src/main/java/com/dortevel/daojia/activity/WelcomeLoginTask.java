/*
 * Fetches the user for a saved token at startup. On success it stores the user, saves the login
 * and goes to the main screen through the activity. On failure it logs the server message, opens
 * the main screen and finishes the welcome screen.
 */
package com.dortevel.daojia.activity;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.AppLogger;

class WelcomeLoginTask extends BaseTask {
    private final String token;

    final WelcomeActivity activity;

    WelcomeLoginTask(WelcomeActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public ResponseBean load() {
        UserApi userApi = new UserApi();
        return userApi.getUserInfo(token);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // The fetched user is stored before saveLogin and goToMain, which run after it.
        TApplication.setCurrentUser((UserBean) response.getObject());
        activity.saveLogin();
        activity.goToMain();
    }

    @Override
    public void onFailure(ResponseBean response) {
        // A failed login still leads to MainActivity; the only difference is that no current user
        // is set here.
        AppLogger.logInfo(response.getInfo());
        ActivityNavigator.startActivityAndFinish(activity, MainActivity.class);
    }
}
