/*
 * Shows each PersonalOrderTypeBean as one line of text holding its name, on the platform's
 * one-line list item.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.PersonalOrderTypeBean;

import java.util.List;

/** The goods types of ActPersonalOrderType, by name. */
public class PersonalOrderTypeAdapter extends ArrayAdapter<PersonalOrderTypeBean> {

	public PersonalOrderTypeAdapter(Context context, List<PersonalOrderTypeBean> types) {
		super(context, android.R.layout.simple_list_item_1, types);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The one-line layout's root is the TextView itself, so the cast holds; the toString text
		// that ArrayAdapter set is overwritten by the name.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).getName());
		return view;
	}
}
