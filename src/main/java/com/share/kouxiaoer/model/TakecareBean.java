/*
 * Carries an order's number, amount, status and patient fields as public members with matching
 * getters and setters. amount and orderNo are strings, and orderStatus is an int that reads 0 when
 * unset. It is a separate class from the other beans of the same shape here, so a change to one
 * does not reach the others.
 */
package com.share.kouxiaoer.model;

public class TakecareBean {

    public String amount;
    public String orderNo;
    public int orderStatus;
    public String patientName;
    public String patientNo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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
