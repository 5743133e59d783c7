/*
 * Click listener that submits the feedback text, or shows a prompt toast when the text is empty.
 */
package com.dortevel.daojia.activity;

import android.text.TextUtils;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ToastUtils;

class FeedbackSubmitListener implements View.OnClickListener {

    private final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Trimming makes whitespace-only input count as empty, and the trimmed text is what gets
        // submitted.
        String content = activity.feedbackEdit.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtils.showToast(activity,activity.getString(R.string.prompt_feedback));
        }else{
            activity.submitFeedback(content);
        }
    }
}
