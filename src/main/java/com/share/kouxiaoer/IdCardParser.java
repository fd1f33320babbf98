package com.share.kouxiaoer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the birth date out of an ID number: digits 7-14 (yyyyMMdd) of an 18-digit number,
 * 7-12 (yyMMdd, 19yy) of a 15-digit one. A number that holds no real date throws.
 */
public class IdCardParser {
	private final Date birthday;

	public IdCardParser(String idCard) throws ParseException {
		String digits = idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		birthday = format.parse(digits);
	}

	public Date getBirthday() {
		return birthday;
	}

	public Date parseBirthday() {
		return birthday;
	}
}
