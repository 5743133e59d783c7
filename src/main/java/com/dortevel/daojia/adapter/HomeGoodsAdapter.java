/*
 * Binds goods items to list rows and starts add-to-cart requests. getView inflates row_goods_2
 * only when no row is recycled and keeps its views in a GoodsHolder tag. On every bind it sizes
 * the image to itemWidth and loads the image, name, price and ranks, then attaches fresh click
 * listeners. addToCart is package-visible and gives this adapter to AddToCartTask, which
 * TaskExecutor runs.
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
import com.dortevel.daojia.base.GoodsItem;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.DisplayUtils;
import com.dortevel.daojia.utils.PriceTextUtils;
import com.dortevel.daojia.utils.image.ImageDisplayUtils;
import com.dortevel.daojia.widget.AutoSizeGridView;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * Goods list rows: a square image, name, price, a rank grid and an add-to-cart button. Elements
 * must be GoodsItem.
 */
public class HomeGoodsAdapter extends BaseAdapter {

    /**
     * Raw list; getView casts each element, so an element that is not a GoodsItem throws
     * ClassCastException on bind.
     */
    private ArrayList items;
    /**
     * Package-visible; HomeGoodsClickListener reads it to start the detail screen.
     */
    Context context = null;
    /**
     * Side length in pixels of each row's square image.
     */
    private int itemWidth;

    public HomeGoodsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        // Computed once, so the image is a third of the screen width at construction time. For
        // example, 1080 px wide gives 360 x 360 px.
        itemWidth = DisplayUtils.getScreenWidth(context) / 3;
    }

    /**
     * allowCancel is false, so the loading hint cannot be dismissed while the request runs.
     */
    void addToCart(GoodsItem goods) {
        AddToCartTask task = new AddToCartTask(this, context,
                context.getString(R.string.hint_loading), false, goods);
        TaskExecutor.executeTask(task);
    }

    /**
     * Replaces the list reference rather than copying, then redraws.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    public int getCount() {
        // A null items list throws here, since the constructor and setItems store whatever they
        // are given.
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are positions, so they change when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        GoodsItem item = (GoodsItem) items.get(position);
        GoodsHolder holder;
        // A null view means no row to recycle, so a new one is inflated with its holder;
        // attachToRoot is false so that the row is only returned here, not added to parent.
        if (view == null) {
            holder = new GoodsHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.row_goods_2,
                    parent, false);
            holder.image = (ImageView) view.findViewById(R.id.image_goods);
            holder.title = (TextView) view.findViewById(R.id.text_name);
            holder.gridView = (AutoSizeGridView) view
                    .findViewById(R.id.gridview_rank);
            holder.priceText = (TextView) view.findViewById(R.id.text_price);
            holder.addButton = (TextView) view.findViewById(R.id.text_add);
            view.setTag(holder);
        } else {
            // Recycled rows carry their holder in the tag, which skips the findViewById lookups.
            holder = (GoodsHolder) view.getTag();
        }
        // The cast requires the image's parent in row_goods_2 to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        holder.image.setLayoutParams(params);
        // ImageScaleType.EXACTLY tells Universal Image Loader to decode down to the target size,
        // here itemWidth square.
        ImageDisplayUtils.displayImageWithListener(item.getImageUrl(), holder.image,
                R.drawable.image_def_3, ImageScaleType.EXACTLY);
        holder.title.setText(item.getName());
        holder.priceText.setText(PriceTextUtils.formatPrice(context,
                item.getPrice(), 22));
        // A new rank adapter is built on every bind, so recycled rows never show the previous
        // item's ranks.
        RankListAdapter adapter = new RankListAdapter(context, item.getRankList());
        holder.gridView.setAdapter(adapter);
        // Listeners are replaced on every bind because recycled rows would otherwise act on the
        // item they showed before.
        holder.addButton.setOnClickListener(new AddToCartClickListener(this,
                item));
        view.setOnClickListener(new HomeGoodsClickListener(this, item));
        return view;
    }
}
