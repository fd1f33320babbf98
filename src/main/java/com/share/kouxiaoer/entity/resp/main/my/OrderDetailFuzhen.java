/*
 * Carries one detail record as public fields, each with a getter and setter that only read or
 * assign it, so field access and accessor calls can be mixed freely. Money values such as amount
 * and orderAmount are strings. orderStatus, payType, status and type are ints that read as 0 when
 * never set. Nothing links the fields to each other or validates them.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class OrderDetailFuzhen {
    /**
     * amount and orderAmount are held separately, and neither is computed from the other here. A
     * change to one leaves the other as it was.
     */
    public String         amount ;
    public String         createDate;
    /**
     * doctorLevel and doctorLevelName are two independent strings, as are doctorNo and doctorName.
     * Keeping each code in step with its display name is up to the caller.
     */
    public String         doctorLevel;
    public String         doctorLevelName;
    public String         doctorName;
    public String         doctorNo;
    public String         id;
    public String         orderAmount;
    public String         orderNo;
    /**
     * orderStatus and status are separate ints. Setting one never touches the other, and both
     * default to 0.
     */
    public int            orderStatus;
    public String         patientName;
    public String         patientNo;
    /**
     * payType is an int, so an unset value is 0 rather than null, and callers cannot tell
     * "missing" from an explicit 0.
     */
    public int            payType;
    public String         phi;
    public int            status;
    public String         templId;
    /**
     * type is another independent int with a default of 0.
     */
    public int            type;
    /**
     * workingHours, like createDate, is kept as an unparsed string, so any time comparison needs
     * parsing by the caller.
     */
    public String         workingHours;

    public String getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDoctorLevel() {
        return doctorLevel;
    }

    public String getDoctorLevelName() {
        return doctorLevelName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public String getId() {
        return id;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public int getPayType() {
        return payType;
    }

    public String getPhi() {
        return phi;
    }

    public int getStatus() {
        return status;
    }

    public String getTemplId() {
        return templId;
    }

    public int getType() {
        return type;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDoctorLevel(String doctorLevel) {
        this.doctorLevel = doctorLevel;
    }

    public void setDoctorLevelName(String doctorLevelName) {
        this.doctorLevelName = doctorLevelName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPhi(String phi) {
        this.phi = phi;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplId(String templId) {
        this.templId = templId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }
}
