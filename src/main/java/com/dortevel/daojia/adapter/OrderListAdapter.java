/*
 * Adapter for the order list. Each row shows the order number, status text and amount, a nested
 * list of the order's goods, and up to two action buttons whose labels depend on the status.
 * Button taps go to OrderPrimaryClickListener and OrderSecondaryClickListener, which call back
 * into the package-private actions here: cancel and delete popups, the pay page, and background
 * tasks on TaskExecutor. CancelOrderTask and DeleteOrderTask edit the items field in place and
 * then call setItems to redraw.
 */
package com.dortevel.daojia.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.PayOrderActivity;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.DisplayUtils;
import com.dortevel.daojia.utils.PriceTextUtils;
import com.dortevel.daojia.widget.AutoSizeListView;
import com.dortevel.daojia.widget.FullScreenPopupWindow;

import java.util.ArrayList;

@SuppressLint("InflateParams")
@TargetApi(Build.VERSION_CODES.KITKAT)
public class OrderListAdapter extends BaseAdapter {

	/**
	 * Package-visible so the tasks and listeners in this package can use the context and change
	 * items in place.
	 */
	Context context = null;
	ArrayList items;
	public OrderListAdapter(Context c, ArrayList i, String filter) {
		context = c;
		items = i;
	}

	
	/**
	 * 取消订单的弹窗
	 */
	final void showCancelPopup(TextView view, OrderBean order) {
		// Inflated with a null parent because the view goes into a popup, not a list; this is why
		// InflateParams is suppressed on the class.
		View mView = LayoutInflater.from(context).inflate(R.layout.order_pay_dialog_layout, null);
		TextView cancelView = (TextView) mView.findViewById(R.id.goto_cancel);
		TextView confirmView = (TextView) mView.findViewById(R.id.goto_confirm);
		FullScreenPopupWindow dialog = new FullScreenPopupWindow(context, mView);
		dialog.showAtLocation(view, Gravity.CENTER, 0, 0);
		// Both listeners receive this popup instance, and the confirm listener also receives the
		// order.
		cancelView.setOnClickListener(new DismissDialogListener(this, dialog));
		confirmView.setOnClickListener(new ConfirmDialogListener(this, order, dialog));
	}
	
	final void cancelOrder(OrderBean order) {
		// Every task built in this class gets the same processing message and a false flag for
		// BaseTask. On success, CancelOrderTask sets the order's status to 0 in place.
		TaskExecutor.executeTask(new CancelOrderTask(this, context, context.getString(R.string.tprocessing_request), false, order));
	}
	
	/**
	 * 点击删除订单的弹窗
	 */
	final void showDeletePopup(TextView view, OrderBean order) {
		View mView = LayoutInflater.from(context).inflate(R.layout.confirm_order_dialog_layout, null);
		TextView cancelView = (TextView) mView.findViewById(R.id.goto_cancel);
		TextView confirmView = (TextView) mView.findViewById(R.id.goto_confirm);
		FullScreenPopupWindow dialog = new FullScreenPopupWindow(context, mView);
		dialog.showAtLocation(view, Gravity.CENTER, 0, 0);
		// Confirm runs deleteOrder and then closes this popup; see OrderConfirmListener.
		cancelView.setOnClickListener(new CloseDialogListener(this, dialog));
		confirmView.setOnClickListener(new OrderConfirmListener(this, order, dialog));
	}
	
	/**
	 * 跳转去付款页面
	 */
	final void openPayPage(OrderBean order) {
		Bundle data = new Bundle();
		// The pay page receives the order id under the product_id key.
		data.putString(context.getString(R.string.product_id), order.getId());
		ActivityNavigator.startActivityWithBundle(context, PayOrderActivity.class, data);
	}
	
	final void buyAgain(OrderBean order) {
		TaskExecutor.executeTask(new LoadConfirmOrderTask(this, context, context.getString(R.string.tprocessing_request), false, order));
	}
	
	/**
	 * 删除订单
	 */
	final void deleteOrder(OrderBean order) {
		TaskExecutor.executeTask(new DeleteOrderTask(this, context, context.getString(R.string.tprocessing_request), false, order));
	}
	
	final void confirmReceive(OrderBean order) {
		TaskExecutor.executeTask(new ConfirmReceiveTask(this, context, context.getString(R.string.tprocessing_request), false, order));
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
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final OrderBean order = (OrderBean)items.get(position);
		OrderViewHolder holder = null;
		if (convertView == null) {
			holder = new OrderViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.order_list_custom_item, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.order_no);
			holder.statusText = (TextView) convertView.findViewById(R.id.order_status);
			holder.amountText = (TextView) convertView.findViewById(R.id.goods_price);
			holder.primaryButton = (TextView) convertView.findViewById(R.id.goods_total_price);
			holder.secondaryButton = (TextView) convertView.findViewById(R.id.goods_status);
			holder.productList = (AutoSizeListView) convertView.findViewById(R.id.product_list_view);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		// Visibility, background and text colour are reset on every bind. Status 0, status 30 and
		// the default branch change them, so a recycled row would otherwise keep another order's
		// look.
		holder.primaryButton.setVisibility(View.VISIBLE);
		holder.secondaryButton.setVisibility(View.VISIBLE);
		holder.primaryButton.setBackgroundResource(R.drawable.payed_button_background);
		holder.primaryButton.setTextColor(context.getResources().getColor(R.color.green_text_color));
		holder.title.setText(order.getOrderNo());
		holder.statusText.setText(order.getStatusTxt());
		// The amount starts as the order total, drawn at size 18; status 10 below replaces it with
		// waitPayTotal.
		holder.amountText.setText(PriceTextUtils.formatPrice(context, order.getOrderTotal(), 18));
		// A new CartItemAdapter is built on every bind over this order's goods list.
		CartItemAdapter cartAdapter = new CartItemAdapter(context, order.getGoods());
		holder.productList.setAdapter(cartAdapter);
		// Both labels start empty, so an unknown status leaves blank text on buttons that the
		// default branch hides anyway.
		String primaryLabel = "", secondLabel = "";
		// Labels by status (the text the strings hold): 0 has buy again only; 10 has cancel and pay;
		// 20 has cancel and buy again; 30 has buy again and confirm receipt; 40 has delete and buy
		// again.
		switch (order.getStatus()) {
		// Only the secondary button is shown, and tapping it calls buyAgain.
		case 0:
			holder.primaryButton.setVisibility(View.GONE);
			secondLabel = context.getString(R.string.toperation_delete);
			break;
		// The amount shows what is still to pay. The primary button opens the cancel popup and the
		// secondary button opens the pay page.
		case 10:
			holder.amountText.setText(PriceTextUtils.formatPrice(context, order.getWaitPayTotal(), 18));
			primaryLabel = context.getString(R.string.tgoto_refund);
			secondLabel = context.getString(R.string.tgoto_pay);
			break;
		// The primary button opens the cancel popup and the secondary button calls buyAgain.
		case 20:
			primaryLabel = context.getString(R.string.tgoto_refund);
			secondLabel = context.getString(R.string.toperation_delete);
			break;
		// The primary button is restyled with 10 dp of padding on the left and right. It calls
		// buyAgain, and the secondary button calls confirmReceive.
		case 30:
			holder.primaryButton.setBackgroundResource(R.drawable.user_icon_base_shape);
			holder.primaryButton.setTextColor(context.getResources().getColor(R.color.button_solid_color));
			holder.primaryButton.setPadding(DisplayUtils.dpToPx(context, 10.0F), 0, DisplayUtils.dpToPx(context, 10.0F), 0);
			primaryLabel = context.getString(R.string.toperation_delete);
			secondLabel = context.getString(R.string.tgoto_evaluate);
			break;
		// The primary button opens the delete popup and the secondary button calls buyAgain.
		case 40:
			primaryLabel = context.getString(R.string.tdelivery_finished);
			secondLabel = context.getString(R.string.toperation_delete);
			break;
		default:
			holder.primaryButton.setVisibility(View.GONE);
			holder.secondaryButton.setVisibility(View.GONE);
		}
		holder.primaryButton.setText(primaryLabel);
		holder.secondaryButton.setText(secondLabel);
		// The listeners receive the holder so that popups can be anchored on this row's primary
		// button.
		holder.primaryButton.setOnClickListener(new OrderPrimaryClickListener(this, order, holder));
		holder.secondaryButton.setOnClickListener(new OrderSecondaryClickListener(this, order, holder));
		convertView.setOnClickListener(new OrderItemClickListener(this, order));
		// Taps on the nested goods list go to an OrderGoodsClickListener for this order.
		holder.productList.setOnItemClickListener(new OrderGoodsClickListener(this, order));
		return convertView;
	}

}
