/*
 * Handles a quantity change on a cart row by sending message 111 to the adapter's handler with the
 * item's goods id and the new quantity text.
 */
package com.dortevel.daojia.adapter;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.widget.OnQuantityChangeListener;

class QuantityChangeListener implements OnQuantityChangeListener {
    final GoodsListAdapter adapter;
    private final GoodsListViewHolder holder;
    private final CartGoodsBean item;

    QuantityChangeListener(GoodsListAdapter goodslistadapter, GoodsListViewHolder holder, CartGoodsBean cartgoodsbean) {
        adapter = goodslistadapter;
        this.holder = holder;
        item = cartgoodsbean;
    }

    @Override
    public void onQuantityChanged(ImageView imageview, String s) {
        // At a value of 1 the field is rewritten to "1" and the reduce button gets its unselected
        // image, so "01" shows as "1". A non-numeric string throws here.
        if (Integer.valueOf(s).intValue() == 1) {
            s = "1";
            holder.quantity.setText("1");
            imageview.setImageResource(R.drawable.btn_reduce_unselect);
        }
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString(adapter.context.getString(R.string.intent_key_id), item.getGoodsId());
        // The quantity stays a string and is stored through putSerializable.
        bundle.putSerializable(adapter.context.getString(R.string.intent_key_number), s);
        message.setData(bundle);
        message.what = 111;
        adapter.handler.sendMessage(message);
    }
}
