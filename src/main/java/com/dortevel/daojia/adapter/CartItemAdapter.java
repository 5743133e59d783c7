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
import com.dortevel.daojia.base.CartItem;
import com.dortevel.daojia.utils.DisplayUtils;
import com.dortevel.daojia.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class CartItemAdapter extends BaseAdapter {

	private Context context = null;
	private ArrayList items;
	private int imageSize;
	public CartItemAdapter(Context c, ArrayList i) {
		context = c;
		items = i;
		// The side length is computed once, as a quarter of the screen width; a 1080 px wide
		// screen gives 270 px square images.
		imageSize = DisplayUtils.getScreenWidth(context) / 4;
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
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartItemViewHolder holder = null;
		CartItem item = (CartItem)items.get(position);
		if (convertView == null) {
			holder = new CartItemViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.cart_list_custom_item, parent, false);
			holder.imageView = (ImageView) convertView.findViewById(R.id.goods_this_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.receiver_name);
			holder.countView = (TextView) convertView.findViewById(R.id.goods_count);
			holder.priceView = (TextView) convertView.findViewById(R.id.goods_price);
			convertView.setTag(holder);
		} else {
			holder = (CartItemViewHolder) convertView.getTag();
		}
		// The cast requires the image's parent in cart_list_custom_item to be a RelativeLayout.
		// The size is applied on every bind, for fresh and recycled rows alike.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
		params.width = imageSize;
		params.height = imageSize;
		holder.imageView.setLayoutParams(params);
		ImageDisplayUtils.displayImageWithListener(item.getImageUrl(), holder.imageView, R.drawable.default_goods_icon, ImageScaleType.EXACTLY);
		// The price is appended unformatted after the yuan sign, so a price of 12.5 shows as
		// ¥12.5.
		String text = "¥" + item.getPrice();
		// A name of Apple with a spec of 500g shows as "Apple (500g)".
		holder.nameView.setText(item.getName() + " (" + item.getSpec() + ")");
		holder.priceView.setText(text);
		// A count of 3 shows as "x3".
		holder.countView.setText( "x" + item.getCount());
		return convertView;
	}

}
