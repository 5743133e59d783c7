package com.dortevel.daojia.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class EditNickNameTextWatcher implements TextWatcher {

    private final EditNickNameActivity activity;

    EditNickNameTextWatcher(EditNickNameActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * The clear button shows only when the text is non-empty and differs from nickName, which is
     * null when the screen was opened without one.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(TextUtils.isEmpty(s.toString())){
            activity.clearButton.setVisibility(View.INVISIBLE);
        }else{
            if (activity.nickNameEdit.getText().toString().equals(activity.nickName)) {
                activity.clearButton.setVisibility(View.INVISIBLE);
            }else{
                activity.clearButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
