/*
 * Shows the caller's list of doctors in the register-slots row layout. Each row sets the doctor's
 * name and group name and hides the row's title view.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.DoctorNewInfoBean;

import java.util.List;

/** The doctors with a newest schedule, one name and department a row. */
public class DoctorListAdapter3 extends BaseAdapter {

	private final List<DoctorNewInfoBean> list;
	private final LayoutInflater inflater;

	public DoctorListAdapter3(Context context, List<DoctorNewInfoBean> list) {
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
			// The row layout is shared; it supplies the tv_title, tv_name and tv_sub views used
			// below.
			convertView = inflater.inflate(R.layout.item_register_slots, parent, false);
		}
		// Hidden on every bind, so a recycled row never shows its title.
		convertView.findViewById(R.id.tv_title).setVisibility(View.GONE);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getDoctorName());
		((TextView) convertView.findViewById(R.id.tv_sub)).setText(list.get(position).getGroupName());
		return convertView;
	}
}
