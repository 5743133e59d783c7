/*
 * Opens a list dialog of image actions taken from the image_oper1 string array; an empty array
 * shows nothing. SaveImageDialogListener receives the choice and reaches the activity through this
 * listener's field.
 */
package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.DialogUtils;

class SaveImageClickListener implements View.OnClickListener {
    final ImageBrowseActivity activity;

    SaveImageClickListener(final ImageBrowseActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        final String[] stringArray = this.activity.getResources().getStringArray(R.array.image_oper1);
        if (stringArray.length > 0) {
            DialogUtils.showListDialog(this.activity, stringArray, new SaveImageDialogListener(this));
        }
    }
}
