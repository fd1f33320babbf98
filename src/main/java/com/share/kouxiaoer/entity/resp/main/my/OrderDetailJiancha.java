/*
 * Holds one detail record as public fields with plain getters and setters, so callers may use
 * either. Fees and order amounts are strings, orgId is a string here, and only orderStatus and
 * status are ints, both defaulting to 0. No field is derived from or checked against another.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class OrderDetailJiancha {
    /**
     * age is stored as a given string and is not computed from date or any other field.
     */
    public String     age            ;
    /**
     * barCode is stored verbatim; no format is checked.
     */
    public String     barCode        ;
    /**
     * checkFee and orderAmount are separate strings, and a change to one does not update the
     * other.
     */
    public String     checkFee       ;
    public String     checkProject   ;
    public String     date           ;
    public String     id             ;
    public String     orderAmount   ;
    public String     orderNo       ;
    /**
     * orderStatus and status are independent ints that read as 0 when never set.
     */
    public int        orderStatus   ;
    /**
     * orgId is a string in this class, unlike the int orgId in OrderDetailGaohao.
     */
    public String     orgId         ;
    public String     orgName       ;
    public String     patientName   ;
    public String     patientNo     ;
    public String     sampleType    ;
    /**
     * sendCheckDoctor and sendCheckDoctorName are a code/name pair kept in step only by the
     * caller.
     */
    public String     sendCheckDoctor ;
    public String     sendCheckDoctorName ;
    public String     sex            ;
    public int        status       ;

    public String getAge() {
        return age;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getCheckFee() {
        return checkFee;
    }

    public String getCheckProject() {
        return checkProject;
    }

    public String getDate() {
        return date;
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

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getSampleType() {
        return sampleType;
    }

    public String getSendCheckDoctor() {
        return sendCheckDoctor;
    }

    public String getSendCheckDoctorName() {
        return sendCheckDoctorName;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCheckFee(String checkFee) {
        this.checkFee = checkFee;
    }

    public void setCheckProject(String checkProject) {
        this.checkProject = checkProject;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    public void setSendCheckDoctor(String sendCheckDoctor) {
        this.sendCheckDoctor = sendCheckDoctor;
    }

    public void setSendCheckDoctorName(String sendCheckDoctorName) {
        this.sendCheckDoctorName = sendCheckDoctorName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
