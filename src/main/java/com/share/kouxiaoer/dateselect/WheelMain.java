/*
 * Drives the year, month, day, hour and minute NumberPickers found in a popup view. The hour and
 * minute wheels are hidden when time is not wanted. initDateTimePicker must be called before
 * getTime. It sets each wheel's range and value and wires year and month changes to resize the day
 * wheel. getTime then formats the wheels' current values.
 */
package com.share.kouxiaoer.dateselect;

import android.view.View;
import android.widget.NumberPicker;

import com.share.kouxiaoer.R;

import java.util.Calendar;

/**
 * Date and time wheels of a popup: year, month, day and, with hasSelectTime, hour and minute.
 */
public class WheelMain {
	public int screenheight;
	private final boolean hasSelectTime;
	private final NumberPicker year, month, day, hour, min;

	public WheelMain(View view, boolean hasSelectTime) {
		this.hasSelectTime = hasSelectTime;
		year = (NumberPicker) view.findViewById(R.id.year);
		month = (NumberPicker) view.findViewById(R.id.month);
		day = (NumberPicker) view.findViewById(R.id.day);
		hour = (NumberPicker) view.findViewById(R.id.hour);
		min = (NumberPicker) view.findViewById(R.id.min);
		// The hour and minute wheels still receive ranges in initDateTimePicker, but getTime
		// ignores them without hasSelectTime.
		hour.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);
		min.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);
	}

	/** month is zero-based, as Calendar.MONTH. */
	public void initDateTimePicker(int y, int m, int d, int h, int mi) {
		// The year wheel spans ten years either side of the given year: 2024 gives 2014 to 2034.
		range(year, y - 10, y + 10, y);
		range(month, 1, 12, m + 1);
		range(hour, 0, 23, h);
		range(min, 0, 59, mi);
		NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// The calendar is set to day 1 of the chosen month so that getActualMaximum gives
				// its length: February 2024 yields 29, February 2023 yields 28.
				Calendar c = Calendar.getInstance();
				c.set(year.getValue(), month.getValue() - 1, 1);
				day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
			}
		};
		year.setOnValueChangedListener(days);
		month.setOnValueChangedListener(days);
		// The day wheel gets its full range first, so the listener call below has a wheel to
		// shrink to the month's real length.
		range(day, 1, 31, d);
		days.onValueChange(month, 0, 0);
		// d is applied again because lowering the maximum can move the current value. For a 31
		// requested in April, the wheel is held within 1 to 30.
		day.setValue(d);
	}

	/** The picked time, "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd" without time). */
	public String getTime() {
		// Month and day are padded to two digits: year 2024, month 3 and day 5 give "2024-03-05",
		// and with hour 9 and minute 5 the result is "2024-03-05 09:05".
		String date = String.format("%d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
		return hasSelectTime ? date + String.format(" %02d:%02d", hour.getValue(), min.getValue()) : date;
	}

	/**
	 * The minimum and maximum are set before the value, so the value falls inside the new range.
	 */
	private static void range(NumberPicker picker, int from, int to, int value) {
		picker.setMinValue(from);
		picker.setMaxValue(to);
		picker.setValue(value);
	}
}
