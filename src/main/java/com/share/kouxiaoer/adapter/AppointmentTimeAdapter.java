/*
 * Feeds a list view from the caller's list of appointment beans, one row per bean. A recycled row
 * is reused when the list view passes one, and only the text is rewritten. The list is held by
 * reference, so the caller's changes show once the adapter is notified.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.AppointmentBean;

import java.util.ArrayList;

/** A doctor's visit times: date, half-day and the numbers left, one a row. */
public class AppointmentTimeAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<AppointmentBean> list;
	private final LayoutInflater inflater;

	public AppointmentTimeAdapter(Context context, ArrayList<AppointmentBean> list) {
		this.context = context;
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
			// Inflated only when no recycled row is passed, and the cast below needs this layout's
			// root to be a TextView. The text is the visit date, a space, the half-day, two
			// spaces, then the appointment_remain string formatted with the remaining count.
			convertView = inflater.inflate(R.layout.item_doctor_type, parent, false);
		}
		AppointmentBean bean = list.get(position);
		((TextView) convertView).setText(bean.getJzrq() + " " + bean.getSwxw() + "  "
				+ context.getString(R.string.appointment_remain, bean.getSysl()));
		return convertView;
	}
}
