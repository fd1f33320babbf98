/*
 * Groups an order, a doctor-info object and a record into one holder with plain getters and
 * setters. Each reference starts null and is stored exactly as passed, with no copying and no
 * checks.
 */
package com.share.kouxiaoer.model;

/**
 * @category online实体类
 * 
 */
public class ConsultDataBean {
	private ConsultOrder order;
	private OnlineDoctorInfoBean doctorInfo;
	private ConsultRecord record;

	public ConsultRecord getRecord() {
		return record;
	}

	public void setRecord(ConsultRecord record) {
		this.record = record;
	}

	public OnlineDoctorInfoBean getDoctorInfo() {
		return doctorInfo;
	}

	public void setDoctorInfo(OnlineDoctorInfoBean doctorInfo) {
		this.doctorInfo = doctorInfo;
	}

	public ConsultOrder getOrder() {
		return order;
	}

	public void setOrder(ConsultOrder order) {
		this.order = order;
	}

}
