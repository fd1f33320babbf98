/*
 * Holds seven String properties, each null until set, with a toString that prints all of them. The
 * fields use capitalized names, so every setter can assign without this because its parameter
 * differs only in the case of its first letter. Values such as CreateDate and TotalPrice are
 * stored as Strings without checking or conversion.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class VipUpdateBean implements Serializable {
	/**
	 * Fixed at 1L so earlier serialized instances stay readable; changing it breaks
	 * deserialization of them.
	 */
	private static final long serialVersionUID = 1L;
	private String CreateDate;
	private String LogId;
	private String OrderId;
	private String PatientNo;
	private String ShareOrderId;
	private String State;
	private String TotalPrice;

	public String getCreateDate() {
		return CreateDate;
	}

	/**
	 * The parameter starts lowercase and the field uppercase, so no this qualifier is needed.
	 * Renaming either one so that they match would make this line assign the parameter to itself.
	 */
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getLogId() {
		return LogId;
	}

	public void setLogId(String logId) {
		LogId = logId;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public String getPatientNo() {
		return PatientNo;
	}

	public void setPatientNo(String patientNo) {
		PatientNo = patientNo;
	}

	public String getShareOrderId() {
		return ShareOrderId;
	}

	public void setShareOrderId(String shareOrderId) {
		ShareOrderId = shareOrderId;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	/**
	 * Returned as a String, so any arithmetic on it needs parsing by the caller, which also has to
	 * handle null.
	 */
	public String getTotalPrice() {
		return TotalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}

	@Override
	public String toString() {
		// Prints all seven fields in declaration order, showing unset ones as "null".
		return "VipUpdateBean [CreateDate=" + CreateDate + ", LogId=" + LogId
				+ ", OrderId=" + OrderId + ", PatientNo=" + PatientNo
				+ ", ShareOrderId=" + ShareOrderId + ", State=" + State
				+ ", TotalPrice=" + TotalPrice + "]";
	}

}
