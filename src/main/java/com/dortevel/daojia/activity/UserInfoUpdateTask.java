/*
 * Saves the nickname, avatar path and sex through UserApi, then copies the server's reply into the
 * application's current user and updates the gender label.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.text.TextUtils;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

import org.json.JSONObject;

class UserInfoUpdateTask extends BaseTask {

	final UserInfoActivity activity;

	UserInfoUpdateTask(UserInfoActivity activity, Context context,
			String processText, boolean autoCancel) {
		super(context, processText, autoCancel);
		this.activity = activity;
	}

	@Override
	public ResponseBean load() {
		UserApi mUserApi = new UserApi();
		// Values are read when the task runs: the current nickname text, imagePath and sex.
		return mUserApi.editUserInfo(activity.nicknameView.getText()
				.toString(), activity.imagePath, activity.sex);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// The server's message is shown on success as well, before the reply is parsed.
		ToastUtils.showToast(activity, response.getInfo());

		// 更新修改后的用户数据
		try {
			// The reply is a JSON string; a missing or empty field leaves the stored user value
			// unchanged, so a partial reply updates only what it carries.
			JSONObject jsonUser = new JSONObject((String) response.getObject());
			String nickName = jsonUser.optString("nickname", "");
			String avatar = jsonUser.optString("avatar", "");
			String sex = jsonUser.optString("sex", "");

			if (!TextUtils.isEmpty(nickName)) {
				TApplication.currentUser.setNickname(nickName);
			}
			if (!TextUtils.isEmpty(avatar)) {
				TApplication.currentUser.setAvatar(avatar);
			}
			if (!TextUtils.isEmpty(sex)) {
				TApplication.currentUser.setSex(sex);
			}

			// The label follows the stored sex: "0" shows the male text, "1" the female text, and
			// any other value leaves the label as it was.
			if (TApplication.currentUser.getSex().equals("0")) {
				activity.genderView.setText(activity
						.getString(R.string.user_personal_male));
			} else if (TApplication.currentUser.getSex().equals("1")) {
				activity.genderView.setText(activity
						.getString(R.string.user_personal_female));
			}
		} catch (Exception e) {
			// Any exception here is only logged, after the toast has already been shown.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showToast(activity, response.getInfo());
	}

}
