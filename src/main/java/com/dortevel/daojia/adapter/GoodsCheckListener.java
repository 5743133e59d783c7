/*
 * Forwards a cart row's checkbox change to the adapter's handler as message 110, with the new
 * checked state and the cart item's id in a bundle under resource-string keys.
 */
package com.dortevel.daojia.adapter;

import android.os.Bundle;
import android.os.Message;
import android.widget.CompoundButton;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.CartGoodsBean;

class GoodsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final GoodsListAdapter adapter;
    private final CartGoodsBean item;

    GoodsCheckListener(GoodsListAdapter goodslistadapter, CartGoodsBean cartgoodsbean) {
        adapter = goodslistadapter;
        item = cartgoodsbean;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putBoolean(adapter.context.getResources().getString(R.string.intent_key_boolean), flag);
        // This is the item's own id, not the goods id that the detail listeners pass.
        bundle.putString(adapter.context.getResources().getString(R.string.intent_key_id), item.getId());
        message.setData(bundle);
        // The handler tells row events apart by what: 110 here, 111 for quantity and 112 for
        // removal.
        message.what = 110;
        adapter.handler.sendMessage(message);
    }
}
