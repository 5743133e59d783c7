/*
 * Read-only list adapter for the goods in an order confirmation. Each row shows a picture, name,
 * price, unit and quantity, and tapping anywhere on the row opens the goods detail screen. Images
 * use the cart list's sizing, a quarter of the screen wide with a 3:4 ratio. Every item must be a
 * CartGoodsBean.
 */
package com.dortevel.daojia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.utils.DisplayUtils;
import com.dortevel.daojia.utils.PriceTextUtils;
import com.dortevel.daojia.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class SimpleGoodsAdapter extends BaseAdapter {

    public SimpleGoodsAdapter(Context context1, ArrayList arraylist) {
        context = context1;
        goods = arraylist;
        // Integer division, so a 1080-pixel screen gives 270.
        imageWidth = DisplayUtils.getScreenWidth(context) / 4;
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
        CartGoodsBean item = (CartGoodsBean)goods.get(i);
        SimpleGoodsViewHolder holder;
        // Only a new row inflates the layout and looks up views, and a recycled one takes its
        // holder from the tag.
        if(view == null) {
            holder = new SimpleGoodsViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_goods_listview, viewgroup, false);
            holder.image = (ImageView)view.findViewById(R.id.img_cover_photo);
            holder.name = (TextView)view.findViewById(R.id.txt_name);
            holder.quantity = (TextView)view.findViewById(R.id.txt_quantity);
            holder.price = (TextView)view.findViewById(R.id.txt_price);
            holder.unit = (TextView)view.findViewById(R.id.txt_unit);
            view.setTag(holder);
        } else {
            holder = (SimpleGoodsViewHolder)view.getTag();
        }
        // Width is the quarter-screen value and height is width / 0.75, so 270 wide gives 360
        // high.
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)holder.image.getLayoutParams();
        layoutparams.width = imageWidth;
        layoutparams.height = (int)((double)imageWidth / 0.75D);
        holder.image.setLayoutParams(layoutparams);
        ImageDisplayUtils.displayImageWithListener(item.getPic(), holder.image, R.drawable.ic_default, ImageScaleType.EXACTLY);
        holder.name.setText(item.getGoodsName());
        holder.price.setText(PriceTextUtils.formatPrice(context, item.getPrice(), 22));
        // Unit value and name are joined with no space, so 500 and g give 500g.
        holder.unit.setText(item.getUnitValue() + item.getUnitName());
        // The quantity is shown with an x prefix, such as x3.
        holder.quantity.setText("x" + item.getQuantity());
        // The listener is replaced on every bind, so a recycled row opens the item it now shows.
        view.setOnClickListener(new GoodsDetailClickListener(this, item));
        return view;
    }

    private ArrayList goods;
    Context context;
    private int imageWidth;
}
