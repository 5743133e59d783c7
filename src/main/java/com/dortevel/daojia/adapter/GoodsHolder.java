/*
 * Holds the widget references of one goods row plus the owning HomeGoodsAdapter, with no logic of
 * its own.
 */
package com.dortevel.daojia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dortevel.daojia.widget.AutoSizeGridView;

class GoodsHolder {
    public AutoSizeGridView gridView;

    final HomeGoodsAdapter adapter;

    public ImageView image;

    public TextView priceText;

    public TextView addButton;

    public TextView title;

    GoodsHolder(HomeGoodsAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
