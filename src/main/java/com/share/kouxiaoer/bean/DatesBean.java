package com.share.kouxiaoer.bean;

/** One day of the booking date bar: the date (yyyy-MM-dd), its day of the month and weekday. */
public class DatesBean {

	private String date;
	private String day;
	private String week;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}
}
