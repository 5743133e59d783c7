/*
 * Handles a tap on the agreement link of the registration screen by opening WebViewActivity with a
 * title, an id and a fixed page address.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.widget.OnLinkClickListener;

class RegisterAgreementListener implements OnLinkClickListener {

	final RegisterActivity activity;

	RegisterAgreementListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLinkClick(String url) {
		Bundle bundle = new Bundle();
		// All three keys are string resource texts, so WebViewActivity has to read its extras
		// under the same resources.
		bundle.putString(activity.getString(R.string.intent_name),
				activity.getString(R.string.register_statement_title));
		bundle.putString(activity.getString(R.string.intent_id),
				"register_statement_url");
		bundle.putString(activity.getString(R.string.intent_url),
				"http://203.0.113.10/index.php/common/page/licence");

		ActivityNavigator.startActivityWithBundle(activity,
				WebViewActivity.class, bundle);
	}
}
