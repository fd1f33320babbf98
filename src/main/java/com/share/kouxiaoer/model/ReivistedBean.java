/*
 * Carries an order's amount, creation date, status and patient fields as public members with
 * matching getters and setters. amount and createDate are kept as text, so summing or sorting
 * needs a parse first. orderStatus is an int that reads 0 until it is set, and the class does not
 * implement Serializable.
 */
package com.share.kouxiaoer.model;

public class ReivistedBean {

    public String amount;
    public String createDate;
    public int orderStatus;
    public String patientName;
    public String patientNo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }
}
