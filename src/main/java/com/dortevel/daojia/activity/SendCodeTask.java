/*
 * Asks UserApi to send a verification code to the given phone, then stores the returned key and
 * starts a countdown timer on the activity.
 */
package com.dortevel.daojia.activity;

import android.content.Context;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeTask extends BaseTask {

	final RegisterActivity activity;

	private final String phone;

	SendCodeTask(RegisterActivity activity, Context context,
			String processText, boolean autoCancel, String phone) {
		super(context, processText, autoCancel);
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public ResponseBean load() {
		UserApi mUserApi = new UserApi();
		return mUserApi.sendVerifyCode(phone);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		try {
			// The reply object is cast to a JSON string; its "key", empty if absent, becomes
			// registerRequest's remark. A parse error is only logged, and the timer and toast
			// still follow.
			JSONObject jsonObject = new JSONObject((String) response.getObject());
			String key = jsonObject.optString("key", "");
			activity.registerRequest.setRemark(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 启动倒计时
		activity.timer = new RegisterCodeCountDownTimer(activity, 61000, 1000);
		activity.timer.start();

		ToastUtils.showToast(activity,
				activity.getString(R.string.register_send_code_succuess));
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showToast(activity, response.getInfo());
	}
}
