/*
 * Holds one entry for another hospital: a date, doctor code, hint and the hospital's code and
 * name, all Strings behind plain accessors.
 */
package com.share.kouxiaoer.bean;

public class OtherHospitalDetail {
	/** 日期 */
	private String date;
	/** 医生编码 */
	private String doctorNo;
	/** 提示备注 */
	private String hint;
	/** 医院编码 */
	private String orgId;
	/** 医院名称 */
	private String orgName;

	/**
	 * The date stays a raw string; nothing here parses it or checks its format.
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDoctorNo() {
		return doctorNo;
	}

	public void setDoctorNo(String doctorNo) {
		this.doctorNo = doctorNo;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

}
