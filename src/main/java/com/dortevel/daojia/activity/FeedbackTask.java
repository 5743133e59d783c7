/*
 * BaseTask that sends one piece of feedback through UserApi and shows the server's info text in a
 * centered popup, whether the call succeeds or fails.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

class FeedbackTask extends BaseTask {

    private final FeedbackActivity activity;

    private final String feedbackContent;

    /**
     * context, message and cancelable go to BaseTask, and the content is kept for load.
     */
    FeedbackTask(FeedbackActivity activity, Context context, String message, boolean cancelable, String feedbackContent) {
        super(context, message, cancelable);
        this.activity = activity;
        this.feedbackContent = feedbackContent;
    }

    @Override
    public ResponseBean load() {
        UserApi userApi = new UserApi();
        return userApi.submitFeedback(feedbackContent);
    }

    @Override
    public void onSuccess(final ResponseBean responseBean) {
        // Only success clears the input, so after a failure the text stays for another try.
        activity.feedbackEdit.setText("");
        ToastUtils.showPopup(activity, responseBean.getInfo(), Gravity.CENTER, 0, 0, 0);
    }

    @Override
    public void onFailure(final ResponseBean responseBean) {
        ToastUtils.showPopup(activity, responseBean.getInfo(), Gravity.CENTER, 0, 0, 0);
    }
}
