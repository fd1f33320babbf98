/*
 * Lists a doctor's bookable visits from the caller's list, one inflated row each. It hands the
 * visit whose book button is tapped to the listener set by setOnAppointmentSelectListener. Each
 * row shows date and half-day, the hospital or, when that is null, the department, and the
 * remaining count.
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

/**
 * A doctor's bookable visits (date and half-day, hospital, numbers left); a row's button hands
 * its visit to the select listener, which books it.
 */
public class AppointmentListAdapter extends BaseAdapter {

	public interface OnAppointmentSelectListener {
		void onSelect(AppointmentBean bean);
	}

	private final Context context;
	private final ArrayList<AppointmentBean> list;
	private final LayoutInflater inflater;
	/**
	 * May be null or set after rows exist; each click reads it at tap time.
	 */
	private OnAppointmentSelectListener listener;

	public AppointmentListAdapter(Context context, ArrayList<AppointmentBean> list, AppointmentBean selected) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	public void setOnAppointmentSelectListener(OnAppointmentSelectListener listener) {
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
		// Recycled rows are reused, so every text and the click listener below are set again to
		// show this position's visit.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_appointment_select, parent, false);
		}
		// Final so the click listener captures this row's visit, not a position that a recycled
		// row may later hold.
		final AppointmentBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getJzrq() + " " + bean.getSwxw());
		((TextView) convertView.findViewById(R.id.tv_org)).setText(bean.getOrgName() != null ? bean.getOrgName() : bean.getDepName());
		((TextView) convertView.findViewById(R.id.tv_remain)).setText(context.getString(R.string.appointment_remain, bean.getSysl()));
		View book = convertView.findViewById(R.id.btn_book);
		book.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSelect(bean);
				}
			}
		});
		return convertView;
	}
}
