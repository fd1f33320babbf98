package com.share.kouxiaoer.dateselect;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates of the date wheels as text.
 */
public class DateUtils {

	/** Today, "yyyy-MM-dd". */
	public static String currentMonth() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** A date text written again in the pattern; the text as it is when it does not fit. */
	public static String formateStringH(String date, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		try {
			return format.format(format.parse(date));
		} catch (Exception e) {
			return date;
		}
	}
}
