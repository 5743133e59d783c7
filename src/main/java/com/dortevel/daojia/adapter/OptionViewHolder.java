/*
 * Caches the label and check-mark views of one option row.
 */
package com.dortevel.daojia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OptionViewHolder {
    final OptionAdapter adapter;

    OptionViewHolder(OptionAdapter optionadapter) {
        adapter = optionadapter;
    }

    TextView label;
    ImageView icon;
}
