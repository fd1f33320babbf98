/*
 * Shows each address search result in a one-line system list row, as the full area name followed
 * by the detail address.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.AddressSearchBean;

import java.util.List;

/** The results of the system address search: the area found and the detail typed. */
public class AddressSearchAdapter extends ArrayAdapter<AddressSearchBean> {

	public AddressSearchAdapter(Context context, List<AddressSearchBean> results) {
		super(context, android.R.layout.simple_list_item_1, results);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		AddressSearchBean result = getItem(position);
		// A null area name becomes empty, so the row shows only the detail instead of "null" plus
		// the detail. The two parts are joined without a space.
		view.setText((result.getSys_dataclass_fullname() == null ? "" : result.getSys_dataclass_fullname()) + result.getDetailadd());
		return view;
	}
}
