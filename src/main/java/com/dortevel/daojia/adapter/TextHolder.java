/*
 * Caches a row's name TextView for SimpleTextAdapter.getView, along with a reference back to that
 * adapter.
 */
package com.dortevel.daojia.adapter;

import android.widget.TextView;

class TextHolder {
    TextView nameText;

    final SimpleTextAdapter adapter;

    TextHolder(SimpleTextAdapter adapter) {
        this.adapter = adapter;
    }
}
