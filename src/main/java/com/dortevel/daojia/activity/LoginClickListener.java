/*
 * Dispatches clicks on the login screen by view id. The login container validates and submits. The
 * two clear icons empty their field, restore its hint and hide the helper text. Two text views
 * open other screens. Clicks on the input fields reveal the helper text. Each case returns at
 * once, and ids not listed do nothing.
 */
package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ActivityNavigator;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.rl_login_container: {
                // Login is attempted only when validateInput returns true, using the phone and
                // password the activity holds.
                if (this.activity.validateInput()) {
                    this.activity.doLogin(this.activity.phone, this.activity.password);
                }
                return;
            }
            case R.id.iv_login_clear_account: {
                // Clearing the phone field undoes what a click on it did: the hint comes back and
                // the register text is hidden.
                this.activity.phoneInput.setText("");
                this.activity.phoneInput.setHint(this.activity.getString(R.string.hint_register_input_phone));
                this.activity.registerText.setVisibility(View.INVISIBLE);
                return;
            }
            case R.id.iv_login_clear_password: {
                // The password clear icon does the same for its field and the forgot-password
                // text.
                this.activity.passwordInput.setText("");
                this.activity.passwordInput.setHint(this.activity.getString(R.string.hint_register_input_password));
                this.activity.forgotPasswordText.setVisibility(View.INVISIBLE);
                return;
            }
            // Clicking this id opens RegisterActivity.
            case R.id.tv_login_show_password: {
                ActivityNavigator.startActivity(this.activity, RegisterActivity.class);
                return;
            }
            // Clicking this id opens ForgetPasswordActivity.
            case R.id.tv_login_agreement: {
                ActivityNavigator.startActivity(this.activity, ForgetPasswordActivity.class);
                return;
            }
            case R.id.et_login_account: {
                // A click on the phone field shows the register text and blanks the hint; the
                // clear icon reverses both.
                this.activity.registerText.setVisibility(View.VISIBLE);
                this.activity.phoneInput.setHint("");
                return;
            }
            case R.id.et_login_password: {
                // Matches PasswordFocusTouchListener's handling of the password field.
                this.activity.forgotPasswordText.setVisibility(View.VISIBLE);
                this.activity.passwordInput.setHint("");
                return;
            }
        }
    }
}
