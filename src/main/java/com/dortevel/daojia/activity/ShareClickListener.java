package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.R;

/**
 * Fills the share payload from the loaded goods and hands it to the share dialog; nothing happens
 * while goodsCart is null.
 */
class ShareClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    ShareClickListener(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        if (this.activity.goodsCart != null) {
            this.activity.goodsCart.setContent(this.activity.goodsInfo.getName());
            this.activity.goodsCart.setTitle(this.activity.getString(R.string.app_name));
            this.activity.goodsCart.setImageUrl(this.activity.goodsInfo.getImageUrl());
            // The share link ends with the goods id, so each item shares its own page.
            this.activity.goodsCart.setUrl("http://203.0.113.95/index.php/common/share_goods/" + this.activity.goodsId);
            this.activity.goodsCart.setGoodsId(this.activity.goodsId);
            this.activity.goodsCart.setShareType("good_detail_share");
            this.activity.shareDialog.toggleDialog(this.activity.goodsCart);
        }
    }
}
