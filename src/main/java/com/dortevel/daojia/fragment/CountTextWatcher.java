/*
 * Enables the cart's submit button and colours it blue when the count in its own text is above
 * zero. Otherwise it disables the button and colours it gray_7.
 */
package com.dortevel.daojia.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dortevel.daojia.R;

class CountTextWatcher implements TextWatcher {
    final CartFragment owner;

    CountTextWatcher(final CartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Empty text is ignored. The count is taken from index 3 up to the last character, so a
        // text such as "abc12d" gives 12. The submit label must keep that shape or the parse
        // fails.
        if (!TextUtils.isEmpty(s.toString())) {
            int countInt = Integer.parseInt(s.toString().substring(3, s.toString().length() - 1));
            if (countInt > 0) {
                owner.submitButton.setEnabled(true);
                owner.submitButton.setBackgroundColor(owner.getActivity().getResources()
                        .getColor(R.color.blue));
            } else {
                owner.submitButton.setEnabled(false);
                owner.submitButton.setBackgroundColor(owner.getActivity().getResources()
                        .getColor(R.color.gray_7));
            }
        }
    }
}
