/*
 * Click listener that empties the activity's nickname field by setting its text to the empty
 * string.
 */
package com.dortevel.daojia.activity;

import android.view.View;

class ClearNickNameListener implements View.OnClickListener {

    private final EditNickNameActivity activity;

    ClearNickNameListener(EditNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.nickNameEdit.setText("");
    }
}
