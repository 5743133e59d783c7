/*
 * Single click handler for the registration screen, chosen by view id. Clear icons empty a field
 * and restore its hint, and a tap on a field swaps its hint for a helper label. The send-code
 * button validates the phone number before asking the activity to send a code, and the submit
 * layout runs checkInput before registering. Both of these network actions show a toast and stop
 * when no network is available.
 */
package com.dortevel.daojia.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.NetworkUtil;
import com.dortevel.daojia.utils.PhoneUtil;
import com.dortevel.daojia.utils.ToastUtils;

class RegisterClickListener implements OnClickListener {

	final RegisterActivity activity;

	RegisterClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 清空手机号码
		case R.id.phone_clear_icon:
			activity.phoneEdit.setText("");
			activity.phoneEdit.setHint(activity
					.getString(R.string.register_phone_hint));

			// The helper label is hidden again so the restored hint is the only prompt in the
			// empty field.
			activity.hintText.setVisibility(View.INVISIBLE);
			break;
		// 手机号码输入框获取焦点
		case R.id.phone_number:
			activity.hintText.setVisibility(View.VISIBLE);
			activity.phoneEdit.setHint("");

			break;
		// 发送验证码
		case R.id.register_send_code:
			// Trimmed, so a number typed with surrounding spaces is checked and sent without them.
			String phone = activity.phoneEdit.getText().toString().trim();
			// Goes on only when the trimmed phone is non-empty and passes PhoneUtil.isMobileNumber;
			// otherwise the error toast below is shown.
			if (!(TextUtils.isEmpty(phone) || !PhoneUtil.isMobileNumber(phone))) {
				if (!NetworkUtil.isNetworkAvailable(activity)) {
					ToastUtils.showToast(activity,
							activity.getString(R.string.network_is_unavailable));
				} else {
					activity.sendRegisterCode(phone);
				}
			} else {
				ToastUtils.showToast(activity,
						activity.getString(R.string.activity_register_phone_error));
			}
			break;
		// 验证码输入框获取焦点
		case R.id.register_auth_code:
			activity.countdownText.setVisibility(View.VISIBLE);
			activity.codeEdit.setHint("");
			break;
		// 清空密码
		case R.id.register_password_clear_icon:
			activity.passwordEdit.setText("");
			activity.passwordEdit.setHint(activity
					.getString(R.string.register_password_hint));

			// loginText acts as the password field's helper label and is hidden when the field is
			// cleared.
			activity.loginText.setVisibility(View.INVISIBLE);
			break;
		// 密码输入框获取焦点
		case R.id.register_password:
			activity.loginText.setVisibility(View.VISIBLE);
			activity.passwordEdit.setHint("");

			break;
		// 提交注册
		case R.id.register_layout:
			// When checkInput returns false, no network check or submit happens.
			if (activity.checkInput()) {
				if (!NetworkUtil.isNetworkAvailable(activity)) {
					ToastUtils.showToast(activity,
							activity.getString(R.string.network_is_unavailable));
				} else {
					// The request sent is activity.registerRequest, whose remark SendCodeTask sets
					// to the key returned when the code was sent.
					activity.registerSubmit(activity.registerRequest);
				}
			}
			break;
		default:
			break;
		}
	}
}
