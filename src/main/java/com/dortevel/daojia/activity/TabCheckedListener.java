package com.dortevel.daojia.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.dortevel.daojia.R;

/**
 * Reacts to tab selection on the goods detail screen.
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final GoodsDetailActivity activity;

    TabCheckedListener(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        switch (checkedId) {
            case R.id.rb_goods_detail_comment:
            case R.id.rb_cart_count_button_checked:
                // Either comment tab checks both comment tabs, hides the detail web view and shows
                // the comment list.
                this.activity.commentTab.setChecked(true);
                this.activity.tabCountButton.setChecked(true);
                this.activity.detailWebView.setVisibility(View.GONE);
                this.activity.commentList.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_goods_detail_content:
            case R.id.goods_detail_bottom_cart_button:
                // Either detail tab checks the detail tab and cart button, shows the detail web view
                // and hides the comment list.
                this.activity.detailTab.setChecked(true);
                this.activity.cartButton.setChecked(true);
                this.activity.detailWebView.setVisibility(View.VISIBLE);
                this.activity.commentList.setVisibility(View.GONE);
            default:
        }
    }
}
