/*
 * Holds one doctor's profile and scheduling state for appointment booking: identity, group,
 * resume, photo, rating counts and scores, a list of appointment details, an optional
 * other-hospital record and display flags. The accessors read and assign fields directly. clone
 * gives a shallow copy, so the flag fields can differ between copies while the list and the
 * other-hospital object stay shared.
 */
package com.share.kouxiaoer.bean;

import java.util.List;

public class DoctorAppointmentDetati implements Cloneable{

	private String doctorNo;

	private String doctorName;

	private String groupName;

	/**
	 * resume starts as an empty string, so getResume returns non-null unless setResume(null) is
	 * called; the other strings start as null.
	 */
	private String resume = "";

	private String photo;

	/**
	 * rest and isDoctorRest are separate flags; setting one does not change the other.
	 */
	private boolean rest;

	/**
	 * Each score is stored beside its quantity, but no average or total is computed here from the
	 * pair.
	 */
	private int serviceAttitudeQuantity;

	private double serviceAttitudeScore;

	private int cureResultQuantity;

	private double cureResultScore;

	private String time_period;


	private List<AppointmentDetati> appointmentDetailList;
	private OtherHospitalDetail otherHospital;
	private boolean isShowRegister = false;
	private boolean isDoctorRest = false;

	private boolean isOtherOrg=false; //true，是其他医院医生；default false

	public String getDoctorNo() {
		return doctorNo;
	}

	public void setDoctorNo(String doctorNo) {
		this.doctorNo = doctorNo;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public boolean isRest() {
		return rest;
	}

	public void setRest(boolean rest) {
		this.rest = rest;
	}

	public int getServiceAttitudeQuantity() {
		return serviceAttitudeQuantity;
	}

	public void setServiceAttitudeQuantity(int serviceAttitudeQuantity) {
		this.serviceAttitudeQuantity = serviceAttitudeQuantity;
	}

	public double getServiceAttitudeScore() {
		return serviceAttitudeScore;
	}

	public void setServiceAttitudeScore(double serviceAttitudeScore) {
		this.serviceAttitudeScore = serviceAttitudeScore;
	}

	public int getCureResultQuantity() {
		return cureResultQuantity;
	}

	public void setCureResultQuantity(int cureResultQuantity) {
		this.cureResultQuantity = cureResultQuantity;
	}

	public double getCureResultScore() {
		return cureResultScore;
	}

	public void setCureResultScore(double cureResultScore) {
		this.cureResultScore = cureResultScore;
	}

	public List<AppointmentDetati> getAppointmentDetailList() {
		return appointmentDetailList;
	}

	public void setAppointmentDetailList(
			List<AppointmentDetati> appointmentDetailList) {
		this.appointmentDetailList = appointmentDetailList;
	}


	public OtherHospitalDetail getOtherHospital() {
		return otherHospital;
	}

	public void setOtherHospital(OtherHospitalDetail otherHospital) {
		this.otherHospital = otherHospital;
	}

	public boolean isShowRegister() {
		return isShowRegister;
	}

	public void setShowRegister(boolean isShowRegister) {
		this.isShowRegister = isShowRegister;
	}

	public String getTime_period() {
		return time_period;
	}

	public void setTime_period(String time_period) {
		this.time_period = time_period;
	}

	public boolean isDoctorRest() {
		return isDoctorRest;
	}

	public void setDoctorRest(boolean isDoctorRest) {
		this.isDoctorRest = isDoctorRest;
	}

	public boolean isOtherOrg() {
		return isOtherOrg;
	}

	public void setOtherOrg(boolean otherOrg) {
		isOtherOrg = otherOrg;
	}


	/**
	 * super.clone copies every field by reference, so the copy shares appointmentDetailList and
	 * otherHospital with the original; adding to or editing that list through either object shows
	 * up in both.
	 */
	@Override
	public DoctorAppointmentDetati clone(){
		DoctorAppointmentDetati result = null;
		try{
			// The class implements Cloneable, so this cast succeeds in normal use; if the
			// exception were thrown, it would be printed and null returned.
			result=(DoctorAppointmentDetati) super.clone();
		}catch(CloneNotSupportedException e){
			System.out.println(e.toString());
		}
		return result;
	}
}
