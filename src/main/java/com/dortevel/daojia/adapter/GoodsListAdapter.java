/*
 * List adapter for cart rows, each showing an item's picture, name, price, quantity and checkbox,
 * plus a removal overlay in editable mode. Row events don't change the list here. The checkbox,
 * quantity and removal listeners send messages to the caller's handler, and taps on the name,
 * image or price open the goods detail screen through openGoodsDetail. The caller swaps data and
 * mode together through updateGoods, which redraws the rows. The context and handler have package
 * access so those listener classes can reach them.
 */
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

public class GoodsListAdapter extends BaseAdapter {

    /**
     * The image width is fixed here at a quarter of the screen width, using integer division, so a
     * 1080-pixel screen gives 270.
     */
    public GoodsListAdapter(Context context1, ArrayList arraylist, boolean flag, Handler handler1) {
        context = context1;
        goods = arraylist;
        editable = flag;
        handler = handler1;
        imageWidth = DisplayUtils.getScreenWidth(context) / 4;
    }

    /**
     * Shared by the name, image and price listeners, with s being the goods id placed under the
     * resource-string id key.
     */
    final void openGoodsDetail(String s) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), s);
        ActivityNavigator.startActivityWithBundle(context, GoodsDetailActivity.class, bundle);
    }

    /**
     * Swaps the list reference and the mode before notifying, so every visible row is rebound in
     * the new mode.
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
        // Row ids are positions, so they shift when items before them are removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // Each item must be a CartGoodsBean, or this cast fails.
        CartGoodsBean item = (CartGoodsBean)goods.get(i);
        GoodsListViewHolder holder;
        // Only a new row inflates the layout and looks up its views, and a recycled row takes its
        // holder from the tag.
        if(view == null) {
            holder = new GoodsListViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_cart_goods_listview, viewgroup, false);
            holder.image = (ImageView)view.findViewById(R.id.img_cover_photo);
            holder.name = (TextView)view.findViewById(R.id.txt_name);
            holder.checkBox = (CheckBox)view.findViewById(R.id.cbox_select);
            holder.price = (TextView)view.findViewById(R.id.txt_price);
            holder.quantity = (QuantityEditText)view.findViewById(R.id.view_quantity);
            holder.overlay = (RelativeLayout)view.findViewById(R.id.view_delete);
            view.setTag(holder);
        } else {
            holder = (GoodsListViewHolder)view.getTag();
        }
        // a quarter of the screen wide, height at a 3:4 ratio
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)holder.image.getLayoutParams();
        layoutparams.width = imageWidth;
        // For a 270-pixel width, 270 / 0.75 makes the height 360.
        layoutparams.height = (int)((double)imageWidth / 0.75D);
        holder.image.setLayoutParams(layoutparams);
        ImageDisplayUtils.displayImageWithListener(item.getPic(), holder.image, R.drawable.ic_default, ImageScaleType.EXACTLY);
        holder.name.setText(item.getGoodsName());
        holder.price.setText(PriceTextUtils.formatPrice(context, item.getPrice(), 22));
        holder.quantity.setText(item.getQuantity());
        // The old listener is cleared before the box is set, because otherwise restoring a
        // recycled row's state would fire the previous item's listener and send a stray message
        // 110.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (item.isChecked())
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);
        // Editable mode hides the checkbox, shows the removal overlay and locks the
        // quantity. Normal mode reverses all three.
        if (editable) {
            holder.checkBox.setVisibility(View.GONE);
            holder.overlay.setVisibility(View.VISIBLE);
            holder.quantity.setEnabled(false);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.overlay.setVisibility(View.GONE);
            holder.quantity.setEnabled(true);
        }
        // New listeners are attached on every bind, so a recycled row reports events for the item
        // it now shows.
        holder.quantity.setItemClick(new QuantityChangeListener(this, holder, item));
        holder.name.setOnClickListener(new GoodsTitleClickListener(this, item));
        holder.image.setOnClickListener(new GoodsImageClickListener(this, item));
        holder.price.setOnClickListener(new GoodsPriceClickListener(this, item));
        holder.checkBox.setOnCheckedChangeListener(new GoodsCheckListener(this, item));
        holder.overlay.setOnClickListener(new GoodsRemoveClickListener(this, item));
        return view;
    }

    private ArrayList goods;
    /**
     * True while rows show the removal overlay, and set only by the constructor and updateGoods.
     */
    private boolean editable;
    Context context;
    Handler handler;
    /**
     * Quarter of the screen width in pixels, shared by every row.
     */
    private int imageWidth;
}
