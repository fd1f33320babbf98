/*
 * Shows orders in ArrayAdapter's one-line row, replacing its default text with the order's fields
 * on two lines.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.OrderListBean;

import java.util.List;

/** The shop orders of ActOrderList: order number, time, pieces and money. */
public class OrderListAdapter extends ArrayAdapter<OrderListBean> {

	public OrderListAdapter(Context context, List<OrderListBean> orders) {
		super(context, android.R.layout.simple_list_item_1, orders);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		OrderListBean order = getItem(position);
		// First line: order id, two spaces, order time; second line: the piece count with "件", two
		// spaces, "￥" and the money.
		view.setText(order.getOrderID() + "  " + order.getOrderTime() + "\n" + order.getCounts() + "件  ￥" + order.getOrderMoney());
		return view;
	}
}
