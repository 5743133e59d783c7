/*
 * Routes clicks on the payment type row and the two action buttons of OrderDetailActivity. The
 * payment row opens PayOrderActivity for a result, with request code 15 and the payagain flag set
 * in the bundle. Each action button chooses its action from the current order's status.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

class OrderDetailClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	OrderDetailClickListener(OrderDetailActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.pay_type_layout: {
			Bundle bundle = new Bundle();
			bundle.putBoolean(activity.getString(R.string.payagain_bundle_key),
					true);
			ActivityNavigator.startActivityForResultClearTop(activity,
					PayOrderActivity.class, bundle,
					15);
			break;
		}
		case R.id.order_action1: {

			// First button: statuses 10 and 20 ask to cancel, 30 buys again, 40 opens a return;
			// other statuses, and a tap before the order has loaded (-1), do nothing.
			switch (activity.order == null ? -1 : activity.order.getStatus()) {

			case 10:
			case 20:
				activity.showCancelPopup(activity.actionButton1, activity.order);
				break;
			case 30:
				activity.buyAgain(activity.order);
				break;
			case 40:
				Bundle mbundle = new Bundle();
				mbundle.putString(
						activity.getString(R.string.orderid_bundle_key),
						activity.orderId);
				ActivityNavigator.startActivityWithBundle(activity,
						SaleReturnActivity.class, mbundle);
				break;
			}
			break;
		}
		case R.id.order_action2: {
			// Second button: statuses 0, 20 and 40 buy again, and 30 confirms receipt. Status 10
			// pays with the chosen payType, or warns with null_order_info_3 when no type has been
			// chosen yet.
			switch (activity.order == null ? -1 : activity.order.getStatus()) {
			case 0:
				activity.buyAgain(activity.order);
				break;
			case 10:

				if (TextUtils.isEmpty(activity.payType)) {

					ToastUtils.showPopup(activity,
							activity.getString(R.string.null_order_info_3),
							Gravity.CENTER, 0, 0, 0);
				} else {

					activity.startPayment();
				}

				break;
			case 20:
				activity.buyAgain(activity.order);
				break;
			case 30:
				activity.confirmReceipt(activity.order);
				break;
			case 40:
				activity.buyAgain(activity.order);
				break;
			}
			break;
		}

		}
	}

}
