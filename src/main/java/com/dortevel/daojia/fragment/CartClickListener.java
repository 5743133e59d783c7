/*
 * Handles the cart screen's shop, select-all and submit clicks, choosing the action by the clicked
 * view's id. The shop click asks the main screen to switch through a broadcast, select-all is
 * passed back to the owning fragment, and submit opens order confirmation with the selected ids.
 */
package com.dortevel.daojia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.ConfirmOrderActivity;
import com.dortevel.daojia.constants.BroadcastActions;
import com.dortevel.daojia.utils.ActivityNavigator;

class CartClickListener implements View.OnClickListener {
    final CartFragment owner;

    CartClickListener(final CartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.cart_shopBtn:
                // The broadcast carries the value 0 under the key read from the resultId string.
                final Intent intent = new Intent(BroadcastActions.actionChangeMain);
                intent.putExtra(owner.getActivity().getString(R.string.resultId), 0);
                owner.getActivity().sendBroadcast(intent);
                break;
            case R.id.cart_selectAllLayout:
                owner.toggleSelectAll();
                break;
            case R.id.cart_submitBtn:
                // Submitting with a null or empty selection does nothing, so the confirmation
                // screen is only opened with at least one id.
                if (null != owner.selectedIds && owner.selectedIds.size() > 0) {
                    final Bundle selectedBundle = new Bundle();
                    selectedBundle.putStringArrayList(
                            owner.getActivity().getString(R.string.resultList),
                            owner.selectedIds);
                    ActivityNavigator.startActivityWithBundle(
                            owner.getActivity(), ConfirmOrderActivity.class,
                            selectedBundle);
                }
                break;

            default:
                break;
        }
    }
}
