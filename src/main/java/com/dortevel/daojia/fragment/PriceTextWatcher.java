/*
 * Colours the cart's total price label red when the amount in it is above zero and black_2
 * otherwise, checking again on each text change.
 */
package com.dortevel.daojia.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dortevel.daojia.R;

class PriceTextWatcher implements TextWatcher {
    final CartFragment owner;

    PriceTextWatcher(final CartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        if (!TextUtils.isEmpty(s.toString())) {
            CharSequence tempCharSeq = s.toString().replace("\u00a5", "");
            if (Float.parseFloat(tempCharSeq.toString()) > 0) {
                owner.totalPriceText.setTextColor(owner.getActivity().getResources()
                        .getColor(R.color.red));
            } else {
                owner.totalPriceText.setTextColor(owner.getActivity().getResources()
                        .getColor(R.color.black_2));
            }
        }
    }
}
