/*
 * Opens WebViewActivity on the integral rule page when clicked. The bundle carries the title, a
 * web name and the page address, and each key is read from a string resource.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ActivityNavigator;

class IntegralRuleClickListener implements View.OnClickListener {

	final MyIntegralActivity activity;

	IntegralRuleClickListener(MyIntegralActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Bundle bundle = new Bundle();

		bundle.putString(activity.getString(R.string.title_name),
				activity.getString(R.string.integral_rule));
		bundle.putString(activity.getString(R.string.web_name), "integral_url");
		bundle.putString(activity.getString(R.string.web_url),
				"http://203.0.113.10/index.php/common/page/assets_rule");
		ActivityNavigator
				.startActivityWithBundle(activity, WebViewActivity.class,
						bundle);
	}

}
