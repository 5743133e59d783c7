/*
 * Opens other screens from clicks on the account screen's views, chosen by view id. The orders,
 * me_pending_count and address entries first check for a signed-in user, meaning a non-null
 * current user with a non-empty token, and open login when there is none. The other entries open
 * their screen directly. Two entries pass a bundle holding a key name and a page URL under the
 * resultKey and resultUrl keys.
 */
package com.dortevel.daojia.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.activity.FeedbackActivity;
import com.dortevel.daojia.activity.LoginActivity;
import com.dortevel.daojia.activity.MyIntegralActivity;
import com.dortevel.daojia.activity.MyOrdersActivity;
import com.dortevel.daojia.activity.RegisterActivity;
import com.dortevel.daojia.activity.ShippingAddressActivity;
import com.dortevel.daojia.activity.UserInfoActivity;
import com.dortevel.daojia.activity.WebViewActivity;
import com.dortevel.daojia.utils.ActivityNavigator;

class MenuClickListener implements View.OnClickListener {
	final AccountFragment owner;

	MenuClickListener(final AccountFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		// The first button opens login, while the name text below opens the profile.
		case R.id.me_action_primary:
			ActivityNavigator.startActivity(owner.getActivity(),
					LoginActivity.class);
			break;
		// The second action button opens registration.
		case R.id.me_action_secondary:
			ActivityNavigator.startActivity(owner.getActivity(),
					RegisterActivity.class);
			break;
		// The user name and the avatar both open the same profile screen.
		case R.id.me_name:
		case R.id.me_avatar:
			ActivityNavigator.startActivity(owner.getActivity(),
					UserInfoActivity.class);
			break;
		// Without a token, a tap on orders leads to login instead of the order list.
		case R.id.me_orders:
			if (TApplication.currentUser == null
					|| TextUtils.isEmpty(TApplication.currentUser.getUserToken())) {
				ActivityNavigator.startActivity(owner.getActivity(),
						LoginActivity.class);
			} else {
				ActivityNavigator.startActivity(owner.getActivity(),
						MyOrdersActivity.class);
			}
			break;
		// Opens MyIntegralActivity with the key "integral_url" and its page URL.
		case R.id.me_pending_count:
			if (TApplication.currentUser == null
					|| TextUtils.isEmpty(TApplication.currentUser.getUserToken())) {
				ActivityNavigator.startActivity(owner.getActivity(),
						LoginActivity.class);
			} else {
				final Bundle bundle = new Bundle();
				bundle.putString(owner.getString(R.string.resultKey), "integral_url");
				bundle.putString(owner.getString(R.string.resultUrl), "http://203.0.113.10/index.php/common/page/assets_rule");
				ActivityNavigator.startActivityWithBundle(owner.getActivity(),
						MyIntegralActivity.class,bundle);
			}
			break;
		case R.id.me_addresses:
			if (TApplication.currentUser == null
					|| TextUtils.isEmpty(TApplication.currentUser.getUserToken())) {
				ActivityNavigator.startActivity(owner.getActivity(),
						LoginActivity.class);
			} else {
				ActivityNavigator.startActivity(owner.getActivity(),
						ShippingAddressActivity.class);
			}
			break;
		// This id opens the feedback screen.
		case R.id.me_delivering_count:
			ActivityNavigator.startActivity(owner.getActivity(),
					FeedbackActivity.class);
			break;
		// Opens the generic web view without any sign-in check, with the about-button text as
		// title, the key "about_url" and the about page URL.
		case R.id.me_completed_count:
			final Bundle bundle = new Bundle();
			bundle.putString(owner.getString(R.string.resultTitle), owner.getString(R.string.account_aboutBtn));
			bundle.putString(owner.getString(R.string.resultKey), "about_url");
			bundle.putString(owner.getString(R.string.resultUrl), "http://203.0.113.10/index.php/common/page/about");
			ActivityNavigator.startActivityWithBundle(owner.getActivity(),
					WebViewActivity.class,bundle);
			break;
		default:
			break;
		}
	}
}
