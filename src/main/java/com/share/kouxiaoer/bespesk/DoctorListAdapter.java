/*
 * Shows one doctor per row. The row's title line holds the doctor's time period and is visible
 * only when that period is non-null, so it acts as a section header on the first row of each
 * group. Name and group name follow, and ShowAppointmentAdapter.addSlots fills the row's slot
 * container. Doctors of other hospitals get null in place of their period list. The listener
 * passes through unchanged and may still be null.
 */
package com.share.kouxiaoer.bespesk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.ShowAppointmentAdapter;
import com.share.kouxiaoer.bean.DoctorAppointmentDetati;

import java.util.List;

/**
 * A hospital's doctors of the chosen day under their section titles (morning, afternoon, other
 * hospitals), each with its bookable periods.
 */
public class DoctorListAdapter extends BaseAdapter {

	/**
	 * Adds no methods, so any OnDoctorClickListener can be handed to addSlots wherever the
	 * register listener is expected.
	 */
	public interface OnDoctorClickListener extends ShowAppointmentAdapter.OnRegisterClickListener {
	}

	private final List<DoctorAppointmentDetati> list;
	private final LayoutInflater inflater;
	private OnDoctorClickListener listener;

	public DoctorListAdapter(Context context, List<DoctorAppointmentDetati> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	public void setOnDoctorClickListener(OnDoctorClickListener listener) {
		this.listener = listener;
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
			convertView = inflater.inflate(R.layout.item_register_slots, parent, false);
		}
		DoctorAppointmentDetati doctor = list.get(position);
		TextView title = (TextView) convertView.findViewById(R.id.tv_title);
		title.setText(doctor.getTime_period());
		// Visibility is reset on every bind, so a recycled row that showed a header hides it when
		// the period is null.
		title.setVisibility(doctor.getTime_period() == null ? View.GONE : View.VISIBLE);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(doctor.getDoctorName());
		((TextView) convertView.findViewById(R.id.tv_sub)).setText(doctor.getGroupName());
		// Other-hospital doctors pass null rather than their period list, so their slots come from
		// addSlots' handling of a null list.
		ShowAppointmentAdapter.addSlots((LinearLayout) convertView.findViewById(R.id.ll_slots),
				doctor.isOtherOrg() ? null : doctor.getAppointmentDetailList(), doctor.getDoctorNo(), listener);
		return convertView;
	}
}
