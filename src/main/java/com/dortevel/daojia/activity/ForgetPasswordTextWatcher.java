package com.dortevel.daojia.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.dortevel.daojia.R;

/**
 * Text watcher that, when showClear is set, shows its clear button while the field has text. On
 * every change it also enables the next button only when the phone, password and code fields all
 * hold text.
 */
class ForgetPasswordTextWatcher implements TextWatcher {

    private final ForgetPasswordActivity activity;

    /**
     * When false, clearButton is never read.
     */
    private final boolean showClear;

    private final ImageView clearButton;

    ForgetPasswordTextWatcher(ForgetPasswordActivity activity, boolean showClear, ImageView clearButton) {
        this.activity = activity;

        this.showClear = showClear;
        this.clearButton = clearButton;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (showClear) {
            if (TextUtils.isEmpty(s.toString())) {
                // GONE rather than INVISIBLE, so the icon frees its space while the field is
                // empty.
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
        //控制下一步
        if (TextUtils.isEmpty(activity.phoneEdit.getText().toString())
                || TextUtils.isEmpty(activity.passwordEdit.getText().toString())
                || TextUtils.isEmpty(activity.codeEdit.getText().toString())) {
            // All three fields are read on each change, whichever one changed. For example, with
            // phone and code filled and password empty, the button is gray and disabled.
            activity.nextButton.setBackgroundResource(R.drawable.selector_gray_btn);
            activity.nextButton.setEnabled(false);
        } else {
            activity.nextButton.setBackgroundResource(R.drawable.selector_lan_btn);
            activity.nextButton.setEnabled(true);
        }
    }
}
