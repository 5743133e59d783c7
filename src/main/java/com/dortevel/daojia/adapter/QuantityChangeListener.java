package com.dortevel.daojia.adapter;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;

import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.widget.OnQuantityChangeListener;

/**
 * Reports a quantity change to the adapter's handler as message 111, carrying the goods id and the
 * new quantity.
 */
class QuantityChangeListener implements OnQuantityChangeListener {
    final GoodsListAdapter adapter;
    private final GoodsViewHolder2 holder;
    private final CartGoodsBean item;

    QuantityChangeListener(GoodsListAdapter goodslistadapter, GoodsViewHolder2 goodsviewholder2, CartGoodsBean cartgoodsbean) {
        adapter = goodslistadapter;
        holder = goodsviewholder2;
        item = cartgoodsbean;
    }

    @Override
    public void onQuantityChanged(ImageView imageview, String s) {
        // s must be a plain integer string, or Integer.valueOf throws. A value of 1 written as
        // "01" or "+1" is normalised to "1".
        if (Integer.valueOf(s).intValue() == 1) {
            s = "1";
            holder.quantity.setText("1");
            imageview.setImageResource(0x7f02001e);
        }
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString(adapter.context.getString(0x7f09001a), item.getGoodsId());
        // The quantity is sent as a serializable string, not an int.
        bundle.putSerializable(adapter.context.getString(0x7f090020), s);
        message.setData(bundle);
        message.what = 111;
        adapter.handler.sendMessage(message);
    }
}
