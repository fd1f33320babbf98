/*
 * Lists ShowAppointmentDetati days, each row showing a title, an organisation name and a column of
 * buttons, one for each AppointmentDetati period. getView fills the row and passes the buttons to
 * the static addSlots, which other code can also call on its own LinearLayout. A tap on a button
 * calls OnRegisterClickListener with the day's doctor id and that period's date and shift.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.bean.AppointmentDetati;
import com.share.kouxiaoer.bean.ShowAppointmentDetati;

import java.util.List;

/**
 * A doctor's bookable days, one hospital a row, each period with its button; a tap hands the
 * doctor, the date and the period's shift to the register listener.
 */
public class ShowAppointmentAdapter extends BaseAdapter {

	public interface OnRegisterClickListener {
		void onRegisterClick(String doctorNo, String date, String shift);
	}

	private final List<ShowAppointmentDetati> list;
	private final LayoutInflater inflater;
	/**
	 * Null until set. It is read when a row is bound, so buttons made before
	 * setOnRegisterClickListener keep the listener they were bound with until the row is bound
	 * again.
	 */
	private OnRegisterClickListener listener;

	public ShowAppointmentAdapter(Context context, int type, List<ShowAppointmentDetati> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	public void setOnRegisterClickListener(OnRegisterClickListener listener) {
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
		ShowAppointmentDetati day = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(day.getTitle());
		((TextView) convertView.findViewById(R.id.tv_name)).setText(day.getOrgName());
		addSlots((LinearLayout) convertView.findViewById(R.id.ll_slots), day.getAppointmentDetatis(), day.getDoctorId(), listener);
		return convertView;
	}

	/** One button a period, for the listener. */
	public static void addSlots(LinearLayout slots, List<AppointmentDetati> details, final String doctorNo, final OnRegisterClickListener listener) {
		// Rows are recycled, so the previous day's buttons are cleared first; otherwise each
		// rebind would append another set.
		slots.removeAllViews();
		// A null period list gives no buttons instead of a NullPointerException.
		for (final AppointmentDetati detail : details == null ? java.util.Collections.<AppointmentDetati>emptyList() : details) {
			Button slot = new Button(slots.getContext());
			slot.setText(slots.getContext().getString(R.string.register_slot, detail.getStartEndTime()));
			// A focusable button inside a ListView row would take the row's clicks and focus, so
			// it is made non-focusable.
			slot.setFocusable(false);
			slot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener, a tap does nothing.
					if (listener != null) {
						listener.onRegisterClick(doctorNo, detail.getDate(), detail.getShift());
					}
				}
			});
			slots.addView(slot);
		}
	}
}
