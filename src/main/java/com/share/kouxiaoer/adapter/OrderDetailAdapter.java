/*
 * Shows the goods of one order in ArrayAdapter's one-line row, rewriting each row's text from the
 * goods bean and a single order time.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.PersonalOrderDetailBean;

import java.util.List;

/** The goods of one shop order (ActOrderDetail): title, count and price, with the order's time. */
public class OrderDetailAdapter extends ArrayAdapter<PersonalOrderDetailBean> {
	/**
	 * One time for the whole order, repeated on every row.
	 */
	private final String orderTime;

	public OrderDetailAdapter(Context context, List<PersonalOrderDetailBean> goods, String orderTime) {
		super(context, android.R.layout.simple_list_item_1, goods);
		this.orderTime = orderTime;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		PersonalOrderDetailBean goods = getItem(position);
		// The text is the title, " ×", the count, two spaces, "￥" and the price, then a line break
		// and the order time, for example a title, ×2, ￥ and the price, with the time on the
		// second line.
		view.setText(goods.getNewsTitle() + " ×" + goods.getCount() + "  ￥" + goods.getPreferentialPrice() + "\n" + orderTime);
		return view;
	}
}
