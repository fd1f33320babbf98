package com.share.kouxiaoer.bean;

/**
 * One bookable period of a doctor's schedule (old screens): the date, the hospital and the times.
 */
public class AppointmentDetati {

	private String date;

	private String orgName;

	private String startTime;

	private String endTime;

	private String shift;

	private String startEndTime;

	public String getDate() {
		return date;
	}

	public String getOrgName() {
		return orgName;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getShift() {
		return shift;
	}

	public String getStartEndTime() {
		return startEndTime;
	}

	public void setStartEndTime(String startEndTime) {
		this.startEndTime = startEndTime;
	}
}
