package com.dortevel.daojia.activity;

import android.view.View;
import android.widget.RadioGroup;

/**
 * Reacts to tab selection on the goods detail screen.
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final GoodsDetailActivity activity;

    TabCheckedListener(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        switch (n) {
            case 2131427385:
            case 2131427395:
                // Either comment tab checks both comment tabs, hides the detail web view and shows
                // the comment list.
                this.activity.commentTab.setChecked(true);
                this.activity.tabCountButton.setChecked(true);
                this.activity.detailWebView.setVisibility(View.GONE);
                this.activity.commentList.setVisibility(View.VISIBLE);
                break;
            case 2131427384:
            case 2131427394:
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
