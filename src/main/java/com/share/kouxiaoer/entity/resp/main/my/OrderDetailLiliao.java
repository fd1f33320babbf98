/*
 * Holds one detail record together with a list of OrderDetailLiliaoContent line items in
 * projectList. Every field is public and has a plain getter and setter. Fees are strings, pay is a
 * boolean, and orderStatus and payType are ints defaulting to 0. The list is stored and returned
 * by reference, so the record and its caller share the same list object.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.util.List;

public class OrderDetailLiliao {

    public String                age        ;
    public String                birthday   ;
    /**
     * cureFee, drugFee and discount are strings, and no total is computed from them or from
     * projectList here.
     */
    public String                cureFee    ;
    public String                discount   ;
    public String                drugFee    ;
    public String                expTime    ;
    public String                orderNo    ;
    public int                   orderStatus;
    public String                patientName;
    public String                patientNo  ;
    /**
     * pay is a boolean with an isPay() getter, so it reads false until set. The same name is a
     * string in OrderDetailGaohao.
     */
    public boolean               pay         ;
    public int                   payType;
    /**
     * projectList is null until set. It holds the line items, and nothing here checks that their
     * prices add up to the fee fields.
     */
    public List<OrderDetailLiliaoContent>    projectList  ;
    /**
     * recipelNo, recipelStatus and recipelTime are independent strings, so the status is compared
     * with equals, not ==.
     */
    public String                recipelNo   ;
    public String                recipelStatus ;
    public String                recipelTime   ;
    /**
     * Spelled securityCode with a capital C, unlike securitycode in OrderDetailGaohao.
     */
    public String                securityCode  ;

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCureFee() {
        return cureFee;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDrugFee() {
        return drugFee;
    }

    public String getExpTime() {
        return expTime;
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

    /**
     * Returns the stored reference itself, so a caller that edits the list changes this record's
     * items, and a null comes back as null.
     */
    public List<OrderDetailLiliaoContent> getProjectList() {
        return projectList;
    }

    public String getRecipelNo() {
        return recipelNo;
    }

    public String getRecipelStatus() {
        return recipelStatus;
    }

    public String getRecipelTime() {
        return recipelTime;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public boolean isPay() {
        return pay;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCureFee(String cureFee) {
        this.cureFee = cureFee;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDrugFee(String drugFee) {
        this.drugFee = drugFee;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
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

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Keeps the given reference without copying, so later edits to the caller's list show up here.
     */
    public void setProjectList(List<OrderDetailLiliaoContent> projectList) {
        this.projectList = projectList;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }

    public void setRecipelStatus(String recipelStatus) {
        this.recipelStatus = recipelStatus;
    }

    public void setRecipelTime(String recipelTime) {
        this.recipelTime = recipelTime;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
