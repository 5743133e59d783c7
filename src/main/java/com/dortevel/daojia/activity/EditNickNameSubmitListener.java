/*
 * Checks the trimmed nickname on click and either shows a prompt toast or calls saveNickName.
 */
package com.dortevel.daojia.activity;

import android.text.TextUtils;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ToastUtils;

class EditNickNameSubmitListener implements View.OnClickListener {

    private final EditNickNameActivity activity;

    EditNickNameSubmitListener(EditNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The trimmed text is written to nickName before any check, so rejected input also
        // replaces it.
        activity.nickName = activity.nickNameEdit.getText().toString().trim();
        if(TextUtils.isEmpty(activity.nickName)){
            ToastUtils.showToast(activity,activity.getString(R.string.prompt_nickname));
        }else if(activity.nickName.length() < 2 || activity.nickName.length() > 12){
            ToastUtils.showToast(activity,activity.getString(R.string.prompt_nickname_notep));
        }else{
            activity.saveNickName();
        }
    }
}
