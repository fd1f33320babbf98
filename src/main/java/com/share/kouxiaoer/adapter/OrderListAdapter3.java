/*
 * Shows orders with a name line, time, total price and state text, and a checkbox per row in edit
 * mode. The selection is kept as a list of order objects, separate from row positions, so it
 * survives scrolling and recycling. setEditMode(0) clears the selection, setOrders keeps only the
 * selected orders still present, and getSelectedOrders returns a copy.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.bean.OrderBean;

import java.util.ArrayList;

/**
 * Rows of the classified order lists. In edit mode (1) each row shows a checkbox; the
 * checked rows are what getSelectedOrders hands to the merged payment.
 */
public class OrderListAdapter3 extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Starts empty, so the list shows no rows before setOrders is called.
	 */
	private ArrayList<OrderBean> orders = new ArrayList<OrderBean>();
	/**
	 * Orders checked in edit mode; add and remove follow the checkbox, and lookups use the orders'
	 * equals.
	 */
	private ArrayList<OrderBean> selected = new ArrayList<OrderBean>();
	/**
	 * Only the value 1 shows the checkboxes.
	 */
	private int editMode = 0;

	public OrderListAdapter3(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the caller's list by reference and does not refresh, so the caller must notify the
	 * adapter; retainAll drops selected orders not equal to any order in the new list.
	 */
	public void setOrders(ArrayList<OrderBean> orders) {
		this.orders = orders;
		selected.retainAll(orders);
	}

	/** Mode 1 shows the checkboxes; 0 hides them and clears the selection. */
	public void setEditMode(int mode) {
		editMode = mode;
		// Only mode 0 clears; any other value than 1 also hides the checkboxes but keeps the
		// selection.
		if (mode == 0) {
			selected.clear();
		}
		notifyDataSetChanged();
	}

	public ArrayList<OrderBean> getSelectedOrders() {
		// A copy, so the caller can change it without affecting the checkboxes.
		return new ArrayList<OrderBean>(selected);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_order_list3, parent, false);
		}
		final OrderBean order = orders.get(position);
		((TextView) convertView.findViewById(R.id.tv_order_name)).setText(order.getContents() + "  " + order.getPatientName());
		((TextView) convertView.findViewById(R.id.tv_order_time)).setText(order.getCreateDate());
		((TextView) convertView.findViewById(R.id.tv_order_money)).setText("￥" + order.getTotalPrice());
		((TextView) convertView.findViewById(R.id.tv_order_state)).setText(stateText(order.getState()));
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.ck_order);
		// The recycled row's old listener would otherwise react to setChecked below and add or
		// remove the order of the row's previous item.
		checkBox.setOnCheckedChangeListener(null);
		// The checked state is rebuilt from the selection on every bind, so scrolling never loses
		// or moves a check.
		checkBox.setChecked(selected.contains(order));
		checkBox.setVisibility(editMode == 1 ? View.VISIBLE : View.GONE);
		// Each bind attaches a new listener bound to this row's order.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				if (checked) {
					selected.add(order);
				} else {
					selected.remove(order);
				}
			}
		});
		return convertView;
	}

	/**
	 * Maps the order state codes 0, 1, -1, -3, -8 and -9 to fixed labels; any other code shows an
	 * empty state.
	 */
	private static String stateText(int state) {
		switch (state) {
		case 0:
			return "未支付";
		case 1:
			return "已支付";
		case -1:
			return "支付失败";
		case -3:
			return "已取消";
		case -8:
			return "退费中";
		case -9:
			return "已退费";
		default:
			return "";
		}
	}
}
