/*
 * Shows doctor names and narrows them by keyword. A copy of the starting doctors taken at
 * construction is the source of every filter. The caller's own list is the displayed one and is
 * rewritten in place by filter.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.DoctorBaseInfoBean;

import java.util.ArrayList;

/** The doctors to pick from, one name a row, narrowed in place (the caller's list, which its tap indexes) to those whose name holds a keyword. */
public class DoctorListAdapter2 extends BaseAdapter {

	private final ArrayList<DoctorBaseInfoBean> all;
	private final ArrayList<DoctorBaseInfoBean> shown;
	private final LayoutInflater inflater;

	public DoctorListAdapter2(Context context, ArrayList<DoctorBaseInfoBean> doctors) {
		// The copy is taken before any filtering, so a later filter can bring back doctors that an
		// earlier one removed.
		all = new ArrayList<DoctorBaseInfoBean>(doctors);
		// The caller's list itself is rewritten, so a tapped position indexes the caller's list
		// and this adapter alike.
		shown = doctors;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * contains is case-sensitive. With names "AB" and "BC", keyword "B" keeps both and "C" keeps
	 * only "BC". An empty keyword keeps every doctor with a name, a doctor with a null name never
	 * returns after any filter, and a null keyword throws from contains.
	 */
	public void filter(String keyword) {
		shown.clear();
		for (DoctorBaseInfoBean doctor : all) {
			if (doctor.getDoctorname() != null && doctor.getDoctorname().contains(keyword)) {
				shown.add(doctor);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public Object getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_doctor_type, parent, false);
		}
		((TextView) convertView).setText(shown.get(position).getDoctorname());
		return convertView;
	}
}
