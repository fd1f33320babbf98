/*
 * Shows the caller's list of departments, one name per row, in a single-TextView row layout. A
 * recycled row is reused when the list view passes one.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.DoctorDepartmentBean;

import java.util.ArrayList;

/** The departments whose doctors are recommended, one name a row. */
public class DoctorDepartmentAdapter extends BaseAdapter {

	/**
	 * Held by reference: the caller's later changes appear once the adapter is notified, and a
	 * null list makes getCount throw.
	 */
	private final ArrayList<DoctorDepartmentBean> list;
	private final LayoutInflater inflater;

	public DoctorDepartmentAdapter(Context context, ArrayList<DoctorDepartmentBean> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The cast below needs this layout's root to be a TextView; the text is reset on each
			// call, so a recycled row shows the right name.
			convertView = inflater.inflate(R.layout.item_doctor_type, parent, false);
		}
		((TextView) convertView).setText(list.get(position).getDepartmentName());
		return convertView;
	}
}
