package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.AddressSearchBean;

import java.util.ArrayList;

/**
 * Addresses found by a search: the detail address over its area.
 */
public class AddressSearchAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final ArrayList<AddressSearchBean> addresses;

	public AddressSearchAdapter(Context context, ArrayList<AddressSearchBean> addresses) {
		inflater = LayoutInflater.from(context);
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public AddressSearchBean getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		AddressSearchBean address = addresses.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(address.getDetailadd());
		String area = address.getSys_dataclass_fullname();
		((TextView) convertView.findViewById(android.R.id.text2)).setText(TextUtils.isEmpty(area) ? "" : area);
		return convertView;
	}
}
