/*
 * Asks the adapter's handler to remove a cart item by sending message 112 with the whole item in a
 * bundle, stored as a serializable under the resource-string key.
 */
package com.dortevel.daojia.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.CartGoodsBean;

class GoodsRemoveClickListener implements android.view.View.OnClickListener {
    final GoodsListAdapter adapter;
    private final CartGoodsBean item;

    GoodsRemoveClickListener(GoodsListAdapter goodslistadapter, CartGoodsBean cartgoodsbean) {
        adapter = goodslistadapter;
        item = cartgoodsbean;
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        // The full bean is sent instead of an id, so the receiver gets all of its fields.
        bundle.putSerializable(adapter.context.getResources().getString(R.string.intent_key_serializable), item);
        message.setData(bundle);
        message.what = 112;
        adapter.handler.sendMessage(message);
    }
}
