/*
 * Switches the cart between browse and edit mode from the title bar's right button. Each click
 * redraws the list in the matching mode, swaps the button text, flips the owner's editing flag and
 * disables select-all and submit while editing.
 */
package com.dortevel.daojia.fragment;

import android.view.View;

import com.dortevel.daojia.R;

class CartEditClickListener implements View.OnClickListener {
    final CartFragment owner;

    CartEditClickListener(final CartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        // The flag is read before it is flipped, so each click moves to the other mode.
        if (!owner.editing) {
            owner.cartAdapter.updateGoods(owner.cartItems, true);
            owner.titleView.setRightBtnTxt(owner.getActivity().getString(
                    R.string.finish));
            owner.editing = true;
            owner.selectAllLayout.setEnabled(false);
            owner.submitButton.setEnabled(false);
        } else {
            owner.cartAdapter.updateGoods(owner.cartItems, false);
            owner.titleView.setRightBtnTxt(owner.getActivity().getString(
                    R.string.cart_rightEdit));
            owner.editing = false;
            owner.selectAllLayout.setEnabled(true);
            owner.submitButton.setEnabled(true);
        }
    }
}
