/*
 * Grid adapter for goods. Each cell shows a square image, the goods name and a formatted price,
 * and tapping it opens the detail screen through GoodsClickListener. setItems swaps in a new list
 * and redraws. Cell views are reused through a GoodsViewHolder stored as the cell's tag.
 */
package com.dortevel.daojia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.GoodsItem;
import com.dortevel.daojia.utils.DisplayUtils;
import com.dortevel.daojia.utils.PriceTextUtils;
import com.dortevel.daojia.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class GoodsGridAdapter extends BaseAdapter {

	/**
	 * Package-visible so that GoodsClickListener can read it to build its Bundle and start the
	 * activity.
	 */
	Context context = null;
	private ArrayList items;
	private int imageSize;
	public GoodsGridAdapter(Context c, ArrayList i) {
		context = c;
		items = i;
		// Half the screen width, computed once; a 1080 px wide screen gives 540 px square images.
		imageSize = DisplayUtils.getScreenWidth(context) / 2;
	}
	
	public void setItems(ArrayList data) {
		items = data;
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder = null;
		final GoodsItem goods = (GoodsItem)items.get(position);
		if (convertView == null) {
			holder = new GoodsViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.hot_goods_list_item, parent, false);
			holder.imageView = (ImageView) convertView.findViewById(R.id.goods_this_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.receiver_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.goods_price);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// The cast requires the image's parent in hot_goods_list_item to be a LinearLayout.
		android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
		params.width = imageSize;
		params.height = imageSize;
		holder.imageView.setLayoutParams(params);
		ImageDisplayUtils.displayImageWithListener(goods.getImageUrl(), holder.imageView, R.drawable.default_goods_icon, ImageScaleType.EXACTLY);
		holder.nameView.setText(goods.getName());
		holder.priceView.setText(PriceTextUtils.formatPrice(context, goods.getPrice(), 22));
		// A new listener is built on every bind, so a recycled cell opens the goods it currently
		// shows.
		convertView.setOnClickListener(new GoodsClickListener(this, goods));
		return convertView;
	}

}
