/*
 * Holds one order row with 24 fields, mostly Strings, plus plain accessors and a toString that
 * prints every field. Prices and counts stay as text, so this class does no arithmetic or
 * validation and callers must parse them. RevisitedOrderEntity groups instances in its rows list.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class RevisitedOrderBean implements Serializable {

	/**
	 * Explicit so serialized copies stay loadable while the value is unchanged; changing it makes
	 * previously serialized data fail to load. Every field is a String or an int, so serializing
	 * an instance needs no extra handling.
	 */
	private static final long serialVersionUID = 1056L;
	
	/**
	 * TotalPrice, UnitPrice and Counts are separate strings; nothing here keeps TotalPrice equal
	 * to UnitPrice times Counts, so each must be set on its own.
	 */
	private String TotalPrice; // 总价格
	private String OrderTime;
	private String ShareOrderId;
	private String CreateDate;
	/**
	 * CompanyId, ConsID and State are ints, so unlike the String fields they read 0 rather than
	 * null until set.
	 */
	private int CompanyId;
	private String tkje; // 退款金额
	private String AccountNumber;
	private int ConsID;
	private String PaymentNo;
	private String ConsCreateTime;
	private String ConsContent;
	private String PatientName;
	/**
	 * A raw int with no label method in this class; turning it into display text is left to
	 * callers.
	 */
	private int State; // 状态
    private String DoctorName;
    private String KxerOrderId;
    private String TypeId;
    private String PatientNo;
    private String UserId;
    private String UnitPrice; // 单价
    private String Counts; // 数量
    private String Remark;
    private String Contents;
    private String LogId;
    private String PayType;

	
	public String getTotalPrice() {
		return TotalPrice;
	}
	/**
	 * Field names start with a capital letter, so setters assign without a this prefix because the
	 * lowercase parameter does not shadow the field.
	 */
	public void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}
	public String getOrderTime() {
		return OrderTime;
	}
	public void setOrderTime(String orderTime) {
		OrderTime = orderTime;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public String getShareOrderId() {
		return ShareOrderId;
	}
	public void setShareOrderId(String shareOrderId) {
		ShareOrderId = shareOrderId;
	}
	public int getCompanyId() {
		return CompanyId;
	}
	public void setCompanyId(int companyId) {
		CompanyId = companyId;
	}
	public String getTkje() {
		return tkje;
	}
	public void setTkje(String tkje) {
		this.tkje = tkje;
	}
	public String getAccountNumber() {
		return AccountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		AccountNumber = accountNumber;
	}
	public int getConsID() {
		return ConsID;
	}
	public void setConsID(int consID) {
		ConsID = consID;
	}
	public String getPaymentNo() {
		return PaymentNo;
	}
	public void setPaymentNo(String paymentNo) {
		PaymentNo = paymentNo;
	}
	public String getConsCreateTime() {
		return ConsCreateTime;
	}
	public void setConsCreateTime(String consCreateTime) {
		ConsCreateTime = consCreateTime;
	}
	public String getConsContent() {
		return ConsContent;
	}
	public void setConsContent(String consContent) {
		ConsContent = consContent;
	}
	public String getPatientName() {
		return PatientName;
	}
	public void setPatientName(String patientName) {
		PatientName = patientName;
	}
	public String getDoctorName() {
		return DoctorName;
	}
	public void setDoctorName(String doctorName) {
		DoctorName = doctorName;
	}
	public int getState() {
		return State;
	}
	public void setState(int state) {
		State = state;
	}
	public String getKxerOrderId() {
		return KxerOrderId;
	}
	public void setKxerOrderId(String kxerOrderId) {
		KxerOrderId = kxerOrderId;
	}
	public String getTypeId() {
		return TypeId;
	}
	public void setTypeId(String typeId) {
		TypeId = typeId;
	}
	public String getPatientNo() {
		return PatientNo;
	}
	public void setPatientNo(String patientNo) {
		PatientNo = patientNo;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getUnitPrice() {
		return UnitPrice;
	}
	public void setUnitPrice(String unitPrice) {
		UnitPrice = unitPrice;
	}
	public String getCounts() {
		return Counts;
	}
	public void setCounts(String counts) {
		Counts = counts;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getContents() {
		return Contents;
	}
	public void setContents(String contents) {
		Contents = contents;
	}
	public String getLogId() {
		return LogId;
	}
	public void setLogId(String logId) {
		LogId = logId;
	}
	public String getPayType() {
		return PayType;
	}
	public void setPayType(String payType) {
		PayType = payType;
	}
	
	/**
	 * Concatenates all 24 fields in declaration order. A null field prints as the text null, and a
	 * field added to the class appears here only if it is added to this string as well.
	 */
	@Override
	public String toString() {
		return "RevisitedOrderBean [TotalPrice=" + TotalPrice + ", OrderTime="
				+ OrderTime + ", ShareOrderId=" + ShareOrderId
				+ ", CreateDate=" + CreateDate + ", CompanyId=" + CompanyId
				+ ", tkje=" + tkje + ", AccountNumber=" + AccountNumber
				+ ", ConsID=" + ConsID + ", PaymentNo=" + PaymentNo
				+ ", ConsCreateTime=" + ConsCreateTime + ", ConsContent="
				+ ConsContent + ", PatientName=" + PatientName + ", State="
				+ State + ", DoctorName=" + DoctorName + ", KxerOrderId="
				+ KxerOrderId + ", TypeId=" + TypeId + ", PatientNo="
				+ PatientNo + ", UserId=" + UserId + ", UnitPrice="
				+ UnitPrice + ", Counts=" + Counts + ", Remark=" + Remark
				+ ", Contents=" + Contents + ", LogId=" + LogId + ", PayType="
				+ PayType + "]";
	}
}
