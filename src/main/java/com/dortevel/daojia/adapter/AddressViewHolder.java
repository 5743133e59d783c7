/*
 * Holds the name, phone, detail and checkbox views of one address row, so a recycled row can reuse
 * them.
 */
package com.dortevel.daojia.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class AddressViewHolder {
    final CheckableListAdapter adapter;

    AddressViewHolder(CheckableListAdapter checkablelistadapter) {
        adapter = checkablelistadapter;
    }

    TextView name;
    TextView phone;
    TextView detail;
    CheckBox checkBox;
}
