/*
 * Lists saved addresses with name, phone, a default marker and the full address. setAddresses
 * adopts the given list by reference, so clearAddress empties that same list before redrawing.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.MyAddressBean;

import java.util.ArrayList;

public class MyAddressAdapter extends BaseAdapter {

	private ArrayList<MyAddressBean> mBeans = new ArrayList<MyAddressBean>();
	private LayoutInflater inflater;
	public MyAddressAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Null is ignored, keeping the current list.
	 */
	public void setAddresses(ArrayList<MyAddressBean> beans) {
		if(beans != null) {
			mBeans = beans;
			notifyDataSetChanged();
		}
	}
	
	public void clearAddress() {
		mBeans.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mBeans.size();
	}

	@Override
	public MyAddressBean getItem(int position) {
		return mBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The ViewHolder caches the four TextViews in the row's tag, so recycled rows skip
		// findViewById.
		ViewHolder vh;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_my_address, null);
			vh = new ViewHolder();
			vh.mName = (TextView) convertView.findViewById(R.id.item_address_name);
			vh.mPhone = (TextView) convertView.findViewById(R.id.item_address_phone);
			vh.mDefault = (TextView) convertView.findViewById(R.id.item_address_default);
			vh.mAddress = (TextView) convertView.findViewById(R.id.item_address);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		MyAddressBean bean = mBeans.get(position);
		vh.mName.setText(bean.getName());
		vh.mPhone.setText(bean.getPhone());
		// Only an isdefault value of 1 shows the marker; GONE removes it from the layout for every
		// other value.
		if(bean.getIsdefault() == 1) {
			vh.mDefault.setVisibility(View.VISIBLE);
		} else {
			vh.mDefault.setVisibility(View.GONE);
		}
		// Region name and door plate are joined with no separator between them.
		vh.mAddress.setText(bean.getSys_dataclass_fullname() + bean.getDoorplate());
		return convertView;
	}
	
	class ViewHolder {
		TextView mName;
		TextView mPhone;
		TextView mDefault;
		TextView mAddress;
	}
}
