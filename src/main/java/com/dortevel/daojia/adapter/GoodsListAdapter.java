package com.dortevel.daojia.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.GoodsDetailActivity;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.DisplayUtils;
import com.dortevel.daojia.utils.PriceTextUtils;
import com.dortevel.daojia.utils.image.ImageDisplayUtils;
import com.dortevel.daojia.widget.QuantityEditText;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * Cart goods list. Check, quantity and remove events go to the handler as what 110, 111 and 112.
 * Taps on the name, image or price open the goods detail directly.
 */
public class GoodsListAdapter extends BaseAdapter {

    public GoodsListAdapter(Context context1, ArrayList arraylist, boolean flag, Handler handler1) {
        context = context1;
        goods = arraylist;
        editable = flag;
        handler = handler1;
        // Computed once at construction. For example, a 1080 px wide screen gives 270.
        imageWidth = DisplayUtils.getScreenWidth(context) / 4;
    }

    final void openGoodsDetail(String s) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), s);
        ActivityNavigator.startActivityWithBundle(context, GoodsDetailActivity.class, bundle);
    }

    /**
     * Replaces the list and the mode together, then redraws the visible rows.
     */
    public void updateGoods(ArrayList arraylist, boolean flag) {
        goods = arraylist;
        editable = flag;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int i) {
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        CartGoodsBean cartgoodsbean = (CartGoodsBean)goods.get(i);
        GoodsViewHolder2 goodsviewholder2;
        if(view == null) {
            goodsviewholder2 = new GoodsViewHolder2(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_cart_goods_listview, viewgroup, false);
            goodsviewholder2.image = (ImageView)view.findViewById(R.id.img_cover_photo);
            goodsviewholder2.name = (TextView)view.findViewById(R.id.txt_name);
            goodsviewholder2.checkBox = (CheckBox)view.findViewById(R.id.cbox_select);
            goodsviewholder2.price = (TextView)view.findViewById(R.id.txt_price);
            goodsviewholder2.quantity = (QuantityEditText)view.findViewById(R.id.view_quantity);
            goodsviewholder2.overlay = (RelativeLayout)view.findViewById(R.id.view_delete);
            view.setTag(goodsviewholder2);
        } else {
            goodsviewholder2 = (GoodsViewHolder2)view.getTag();
        }
        // a quarter of the screen wide, height at a 3:4 ratio
        android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)goodsviewholder2.image.getLayoutParams();
        layoutparams.width = imageWidth;
        // Continuing the example, 270 / 0.75 gives 360 px tall; the cast truncates any fraction.
        layoutparams.height = (int)((double)imageWidth / 0.75D);
        goodsviewholder2.image.setLayoutParams(layoutparams);
        ImageDisplayUtils.displayImageWithListener(cartgoodsbean.getPic(), goodsviewholder2.image, R.drawable.ic_default, ImageScaleType.EXACTLY);
        goodsviewholder2.name.setText(cartgoodsbean.getGoodsName());
        goodsviewholder2.price.setText(PriceTextUtils.formatPrice(context, cartgoodsbean.getPrice(), 22));
        goodsviewholder2.quantity.setText(cartgoodsbean.getQuantity());
        // The checked state always comes from the bean, so a recycled row shows the state of its
        // current item.
        goodsviewholder2.checkBox.setOnCheckedChangeListener(null);
        if (cartgoodsbean.isChecked())
            goodsviewholder2.checkBox.setChecked(true);
        else
            goodsviewholder2.checkBox.setChecked(false);
        // Editable mode hides the checkbox, shows the removal overlay and locks the
        // quantity. Normal mode reverses all three.
        if (editable) {
            goodsviewholder2.checkBox.setVisibility(View.GONE);
            goodsviewholder2.overlay.setVisibility(View.VISIBLE);
            goodsviewholder2.quantity.setEnabled(false);
        } else {
            goodsviewholder2.checkBox.setVisibility(View.VISIBLE);
            goodsviewholder2.overlay.setVisibility(View.GONE);
            goodsviewholder2.quantity.setEnabled(true);
        }
        // Listeners are rebuilt on every bind, so each one holds this row's bean and not the
        // previous item of a recycled row.
        goodsviewholder2.quantity.setItemClick(new QuantityChangeListener(this, goodsviewholder2, cartgoodsbean));
        goodsviewholder2.name.setOnClickListener(new GoodsTitleClickListener(this, cartgoodsbean));
        goodsviewholder2.image.setOnClickListener(new GoodsImageClickListener(this, cartgoodsbean));
        goodsviewholder2.price.setOnClickListener(new GoodsPriceClickListener(this, cartgoodsbean));
        goodsviewholder2.checkBox.setOnCheckedChangeListener(new GoodsCheckListener(this, cartgoodsbean));
        goodsviewholder2.overlay.setOnClickListener(new GoodsRemoveClickListener(this, cartgoodsbean));
        return view;
    }

    private ArrayList goods;
    private boolean editable;
    Context context;
    Handler handler;
    private int imageWidth;
}
