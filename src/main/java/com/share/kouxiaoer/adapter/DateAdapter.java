/*
 * Renders a row of date cells, each showing the day of the month and a week label. The image and
 * text colour of each cell come from its DateInfo's isSelect flag. The constructor formats today's
 * and yesterday's dates as yyyy-MM-dd strings. getView binds cells through a ViewHolder and sets
 * each cell's width to itemWidth.
 */
package com.share.kouxiaoer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.DateInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateAdapter extends BaseAdapter {

	private Context mContext;
	private List<DateInfo> mlist;
	private String currDateStr;
	private int itemWidth;
	private int itemHeight;
	/**
	 * Stored by setSelectedPosition. The highlight that getView draws comes from each DateInfo's
	 * isSelect flag.
	 */
	private int selectedPosition = 0;

	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	private String yesToaday;

	/**
	 * mlist may be null. getCount then returns 0, so getView is never asked for a row.
	 */
	public DateAdapter(Context mContext, List<DateInfo> mlist, int itemWidth, int itemHeight) {
		super();
		this.mContext = mContext;
		this.mlist = mlist;
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		Calendar cal = Calendar.getInstance();

		// Formats today first, then moves the same Calendar back one day for yesterday.
		// Calendar.add rolls over month and year boundaries.
		currDateStr = sdf.format(cal.getTime());

		cal.add(Calendar.DATE, -1);
		yesToaday = sdf.format(cal.getTime());

	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {
		return mlist != null ? mlist.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mlist != null ? mlist.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.dateview, null);

			holder.mTvweek = (TextView) convertView.findViewById(R.id.tv_week);
			holder.mTvtDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
			holder.img = (ImageView) convertView.findViewById(R.id.img_doc);
			// Only the width is fixed here, to itemWidth. The height wraps the content.
			holder.layout.setLayoutParams(new AbsListView.LayoutParams(itemWidth, AbsListView.LayoutParams.WRAP_CONTENT));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DateInfo date = mlist.get(position);

		// Date.getDate() gives the day of the month, 1 to 31. Concatenating it with "" turns it
		// into text.
		holder.mTvtDate.setText(date.getDate().getDate() + "");
		holder.mTvweek.setText(date.getWeekStr());

		// Image and colour are set in both branches so that recycled cells do not keep another
		// date's highlight.
		if (date.isSelect()) {
			holder.img.setImageResource(R.drawable.appointment_doc0);
			holder.mTvtDate.setTextColor(Color.WHITE);
		} else {
			holder.img.setImageResource(R.drawable.appointment_doc1);
			holder.mTvtDate.setTextColor(Color.BLACK);
		}

		return convertView;
	}

	static class ViewHolder {
		public TextView mTvweek;
		public TextView mTvtDate;
		private LinearLayout layout;
		private ImageView img;
	}

	/**
	 * Parses a yyyy-MM-dd string and returns "month.day". Date.getMonth() counts from 0, hence the
	 * +1, so the 5th of March gives "3.5".
	 */
	private String getStrDate(String dateStr) {

		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return (date.getMonth() + 1) + "." + date.getDate();
	}

}
