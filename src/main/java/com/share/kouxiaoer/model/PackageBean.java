/*
 * Carries a package order's money, status, package name and patient fields as public members with
 * matching getters and setters. money is kept as text rather than a number, and orderStatus is an
 * int that reads 0 until it is set. The class does not implement Serializable, so Java
 * serialization rejects it with NotSerializableException.
 */
package com.share.kouxiaoer.model;

public class PackageBean {

    public String money;
    public int orderStatus;
    public String packageName;
    public String patientName;
    public String patientNo;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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
