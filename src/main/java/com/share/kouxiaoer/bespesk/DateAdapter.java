/*
 * Binds each DatesBean to a date bar cell, with the weekday above the day of the month. The cell
 * at selectedIndex gets an opaque coloured background and white text. Every other cell is
 * transparent with black text. setSelectedIndex only stores the index, so the caller must call
 * notifyDataSetChanged to redraw the bar.
 */
package com.share.kouxiaoer.bespesk;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.bean.DatesBean;

import java.util.List;

/** The booking date bar: weekday and day of each date, the selected one marked. */
public class DateAdapter extends BaseAdapter {

	private final List<DatesBean> dates;
	private final LayoutInflater inflater;
	/**
	 * A position with no cell, such as -1, leaves every cell unmarked.
	 */
	private int selectedIndex;

	public DateAdapter(Context context, List<DatesBean> dates, int selectedIndex) {
		this.dates = dates;
		this.selectedIndex = selectedIndex;
		inflater = LayoutInflater.from(context);
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return dates.size();
	}

	@Override
	public Object getItem(int position) {
		return dates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_date_day, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_week)).setText(dates.get(position).getWeek());
		TextView day = (TextView) convertView.findViewById(R.id.tv_date);
		day.setText(dates.get(position).getDay());
		// Both colours are set in both branches, so a recycled cell that was selected loses its
		// mark when it shows another date.
		convertView.setBackgroundColor(position == selectedIndex ? 0xFF0288CE : Color.TRANSPARENT);
		day.setTextColor(position == selectedIndex ? Color.WHITE : Color.BLACK);
		return convertView;
	}
}
