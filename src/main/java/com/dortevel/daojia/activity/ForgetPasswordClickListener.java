/*
 * Single click listener for the forget-password screen that branches on the clicked view's id.
 * Clear icons empty a field, restore its hint and hide the label tied to it. Clicks on the fields
 * show that label and blank the hint. The send-code and next buttons check input and network state
 * before calling requestCode or requestVerify on the activity.
 */
package com.dortevel.daojia.activity;

import android.text.TextUtils;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.NetworkUtil;
import com.dortevel.daojia.utils.PhoneUtil;
import com.dortevel.daojia.utils.ToastUtils;

class ForgetPasswordClickListener implements View.OnClickListener {

    private final ForgetPasswordActivity activity;

    ForgetPasswordClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        String phone;
        switch (v.getId()) {

            case R.id.phoneClearIcon:
                activity.phoneEdit.setText("");
                // Clearing the phone restores the hint and hides hintText, the reverse of the
                // phoneEdit case below.
                activity.phoneEdit.setHint(activity.getString(R.string.prompt_phone_number));
                activity.hintText.setVisibility(View.INVISIBLE);
                break;
            case R.id.phoneEdit:
                activity.hintText.setVisibility(View.VISIBLE);
                activity.phoneEdit.setHint("");
                break;
            case R.id.passwordEdit:
                activity.errorText.setVisibility(View.VISIBLE);
                activity.passwordEdit.setHint("");
                break;
            case R.id.codeClearIcon:
                activity.codeEdit.setText("");
                // The code field gets the prompt_password string as its hint, and agreementText is
                // the label tied to that field.
                activity.codeEdit.setHint(activity.getString(R.string.prompt_password));
                activity.agreementText.setVisibility(View.INVISIBLE);
                break;

            case R.id.codeEdit:
                activity.agreementText.setVisibility(View.VISIBLE);
                activity.codeEdit.setHint("");
                break;
            case R.id.sendCodeText:
                phone = activity.phoneEdit.getText().toString().trim();
                // An empty or non-mobile phone number stops here with the verify_phone toast, and
                // no code is requested.
                if(TextUtils.isEmpty(phone) || !PhoneUtil.isMobileNumber(phone)){
                    ToastUtils.showToast(activity,activity.getString(R.string.verify_phone));
                }else{
                    // Without a network, only the net_error_tip toast is shown.
                    if(NetworkUtil.isNetworkAvailable(activity)){
                        activity.requestCode(phone);
                    }else{
                        ToastUtils.showToast(activity,activity.getString(R.string.net_error_tip));
                    }
                }
                break;

            // 下一步
            case R.id.nextButton:
                // checkInput returns whether the form passes. Only then is accountValidator sent,
                // and only when the network is up.
                if (activity.checkInput()) {

                    if(NetworkUtil.isNetworkAvailable(activity)){
                        activity.requestVerify(activity.accountValidator);
                    }else{
                        ToastUtils.showToast(activity,activity.getString(R.string.net_error_tip));
                    }
                }
                break;
            default:
                break;
        }
    }
}
