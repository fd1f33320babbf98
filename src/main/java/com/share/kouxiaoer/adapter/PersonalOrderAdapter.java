/*
 * Shows goods in ArrayAdapter's one-line row, with the title on the first line and "￥" plus the
 * preferential price on the second.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.PersonalOrderBean;

import java.util.List;

/** The goods of one type on ActPersonalOrder: title and price. */
public class PersonalOrderAdapter extends ArrayAdapter<PersonalOrderBean> {

	public PersonalOrderAdapter(List<PersonalOrderBean> orders, Context context) {
		super(context, android.R.layout.simple_list_item_1, orders);
	}

	/**
	 * A typed shortcut for getItem, so callers get the bean without a cast.
	 */
	public PersonalOrderBean getOrder(int position) {
		return getItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		PersonalOrderBean order = getItem(position);
		// The row text is rewritten on every call, which replaces ArrayAdapter's toString text and
		// any text left on a recycled row.
		view.setText(order.getNewsTitle() + "\n￥" + order.getPreferentialPrice());
		return view;
	}
}
