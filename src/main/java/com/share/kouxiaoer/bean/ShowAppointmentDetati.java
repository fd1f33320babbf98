/*
 * Groups one doctor's bookable periods for one row: a type, a title, the doctor id, the hospital
 * name, and the list of AppointmentDetati periods.
 */
package com.share.kouxiaoer.bean;

import java.util.ArrayList;
import java.util.List;

/** A doctor's bookable periods of one day at one hospital, as one row of the doctor's screen. */
public class ShowAppointmentDetati {

	private int type;
	private String title;
	private String doctorId;
	private String orgName;
	/**
	 * Created empty with the object and never replaced, so callers add periods through the live
	 * list that getAppointmentDetatis returns.
	 */
	private final List<AppointmentDetati> appointmentDetatis = new ArrayList<>();

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public List<AppointmentDetati> getAppointmentDetatis() {
		return appointmentDetatis;
	}
}
