/*
 * Requests a verification code for the forgot-password flow. On success, the payload is parsed as
 * a JSON string and its "key" is stored as the validator's remark. A 61-second countdown with
 * 1-second ticks is then started and a success toast shown. On failure, only the server message is
 * toasted.
 */
package com.dortevel.daojia.activity;

import android.content.Context;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SendVerifyCodeTask extends BaseTask {
    private final String phone;
    final ForgetPasswordActivity activity;
    
    SendVerifyCodeTask(final ForgetPasswordActivity forgetPasswordActivity, final Context context, final String loadingMessage, final boolean autoCancel, final String phone) {
        super(context, loadingMessage, autoCancel);
        this.activity = forgetPasswordActivity;
        this.phone = phone;
    }
    
    @Override
    public ResponseBean load() {
        return new UserApi().sendVerifyCode(this.phone);
    }
    
    @Override
    public void onFailure(final ResponseBean responseBean) {
        ToastUtils.showToast(this.activity, responseBean.getInfo());
    }
    
    @Override
    public void onSuccess(final ResponseBean responseBean) {
        try {
            // A missing key stores an empty string.
            this.activity.accountValidator.setRemark(new JSONObject((String)responseBean.getObject()).optString("key", ""));
            this.activity.countDownTimer = new ForgetPasswordCodeCountDownTimer(this.activity, 61000L, 1000L);
            this.activity.countDownTimer.start();
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            // Malformed JSON skips the remark but still starts the same countdown, so the resend
            // timer runs either way.
            this.activity.countDownTimer = new ForgetPasswordCodeCountDownTimer(this.activity, 61000L, 1000L);
            this.activity.countDownTimer.start();
        }
        ToastUtils.showToast(this.activity, this.activity.getString(R.string.activity_register_send_code_success));
    }
}
