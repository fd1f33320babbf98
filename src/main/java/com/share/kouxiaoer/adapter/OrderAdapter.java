package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.CombinationOrdersBean;

import java.util.List;

/**
 * The items of a package order (CombinationOrderDetail): name and times; a paid order also shows
 * how many are done.
 */
public class OrderAdapter extends ArrayAdapter<CombinationOrdersBean.Item> {
	private final boolean paid;

	public OrderAdapter(Context context, List<CombinationOrdersBean.Item> items, boolean paid) {
		super(context, android.R.layout.simple_list_item_1, items);
		this.paid = paid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		CombinationOrdersBean.Item item = getItem(position);
		view.setText(item.itemName + "  " + item.count + "次" + (paid ? "，已完成" + item.completeCount + "次" : ""));
		return view;
	}
}
