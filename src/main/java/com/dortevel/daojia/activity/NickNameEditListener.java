/*
 * Opens EditNickNameActivity, passing the nickname currently shown on the user info screen.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ActivityNavigator;

class NickNameEditListener implements OnClickListener {
	final UserInfoActivity activity;

	NickNameEditListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// The key is the text of a string resource, so EditNickNameActivity has to read the extra
		// under that same resource text.
		bundle.putString(activity.getString(R.string.user_personal_old_nickname),
				activity.nicknameView.getText().toString());

		ActivityNavigator.startActivityWithBundle(
				activity, EditNickNameActivity.class, bundle);
	}
}
