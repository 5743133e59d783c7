/*
 * Watches one login input field. It shows that field's clear icon only while the field has text.
 * It enables the login container only when both the phone and password fields are non-empty. Each
 * field gets its own instance with its own clear button, and all instances drive the same login
 * button.
 */
package com.dortevel.daojia.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.dortevel.daojia.R;

class LoginTextWatcher implements TextWatcher {
    private final ImageView clearButton;
    final LoginActivity activity;

    LoginTextWatcher(final LoginActivity activity, final ImageView clearButton) {
        this.activity = activity;
        this.clearButton = clearButton;
    }

    public void afterTextChanged(final Editable editable) {
    }

    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Only the changed text decides this watcher's own clear icon.
        if (TextUtils.isEmpty(charSequence.toString())) {
            this.clearButton.setVisibility(View.GONE);
        }
        else {
            this.clearButton.setVisibility(View.VISIBLE);
        }
        // Both fields are re-read from the activity rather than relying on the changed text,
        // because either field's watcher must judge the pair. For example, a filled phone with an
        // empty password leaves login disabled with dimmed text.
        if (TextUtils.isEmpty(this.activity.phoneInput.getText().toString()) || TextUtils.isEmpty(this.activity.passwordInput.getText().toString())) {
            this.activity.loginButton.setTextColor(this.activity.getResources().getColor(R.color.font_white50));
            this.activity.loginContainer.setEnabled(false);
        }
        else {
            this.activity.loginButton.setTextColor(this.activity.getResources().getColor(R.color.font_white));
            this.activity.loginContainer.setEnabled(true);
        }
    }
}
