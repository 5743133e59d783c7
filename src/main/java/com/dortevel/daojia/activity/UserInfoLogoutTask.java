/*
 * Logs the current user out on the server using their token. On success it clears local state and
 * returns to the main screen with the activity stack cleared. On failure only a toast shows and
 * local data is kept.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.os.Bundle;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.database.DatabaseUtils;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.PreferenceHelper;
import com.dortevel.daojia.utils.ToastUtils;

class UserInfoLogoutTask extends BaseTask {
    final UserInfoActivity activity;

    UserInfoLogoutTask(UserInfoActivity activity, Context context, String loadingMessage, boolean autoCancel) {
        super(context, loadingMessage, autoCancel);
        this.activity = activity;
    }

    @Override
    public ResponseBean load() {
        String token = TApplication.getCurrentUser().getUserToken();
        UserApi api = new UserApi();
        return api.logout(token);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        ToastUtils.showToast(activity, response.getInfo());
        // Local state is cleared in this order: the named database is deleted, the stored login is
        // marked as logged out, and the current user is replaced by an empty UserBean.
        DatabaseUtils.deleteDatabase(activity.getApplicationContext(), "LIANYIMIYE_DATABASE");
        PreferenceHelper.saveLogout();
        TApplication.setCurrentUser(new UserBean());
        Bundle bundle = new Bundle();
        // The mobile key is passed to MainActivity as true.
        bundle.putBoolean(activity.getString(R.string.mobile), true);
        ActivityNavigator.startActivityClearTop(activity, MainActivity.class, bundle);
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtils.showToast(activity, response.getInfo());
    }
}
