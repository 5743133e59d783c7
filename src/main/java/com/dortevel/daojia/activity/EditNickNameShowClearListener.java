/*
 * Click listener that shows the clear button when the field's text equals the stored nickName,
 * which is the case where the text watcher keeps it hidden.
 */
package com.dortevel.daojia.activity;

import android.view.View;

class EditNickNameShowClearListener implements View.OnClickListener {

    private final EditNickNameActivity activity;

    EditNickNameShowClearListener(EditNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.nickNameEdit.getText().toString().equals(activity.nickName)) {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
