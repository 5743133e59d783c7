/*
 * Caches the icon and label views of one grid cell, so recycled cells skip the view lookups.
 */
package com.dortevel.daojia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconTextViewHolder {
    final IconTextAdapter adapter;

    IconTextViewHolder(IconTextAdapter icontextadapter) {
        adapter = icontextadapter;
    }

    public ImageView icon;
    public TextView label;
}
