/*
 * BaseTask that sends the given ParamBean to UserApi.findPassword and toasts the server's info
 * text on success and on failure alike.
 */
package com.dortevel.daojia.activity;

import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ParamBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

class ResetPasswordTask extends BaseTask {

    private final ForgetPasswordActivity activity;

    private final ParamBean request;

    /**
     * No context, message or cancelable flag is passed here, so the no-argument BaseTask
     * constructor runs.
     */
    ResetPasswordTask(ForgetPasswordActivity activity, ParamBean request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public ResponseBean load() {
        UserApi userApi = new UserApi();
        return userApi.findPassword(request);
    }

    @Override
    public void onSuccess(final ResponseBean responseBean) {
        ToastUtils.showToast(activity,responseBean.getInfo());
    }

    @Override
    public void onFailure(final ResponseBean responseBean) {
        ToastUtils.showToast(activity,responseBean.getInfo());
    }

}
