package com.share.kouxiaoer.dateselect;

import java.text.SimpleDateFormat;

/**
 * Whether a text is a date in a pattern.
 */
public class JudgeDate {

	public static boolean isDate(String text, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		try {
			format.parse(text);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
