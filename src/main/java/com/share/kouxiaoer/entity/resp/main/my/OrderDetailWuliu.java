/*
 * Carries one record as public Strings plus an int type, each with a plain getter and setter and
 * no logic, so any value set is returned unchanged.
 */
package com.share.kouxiaoer.entity.resp.main.my;

/**
 * A fresh instance has every String null and type at 0 until setters or direct field writes fill
 * them.
 */
public class OrderDetailWuliu {

    /**
     * The amount is text, not a number. Summing or comparing amounts needs parsing, which throws
     * on null or an empty string.
     */
    public String amount;
    public String areaName;
    public String consignee;
    public String expressNumber;
    /**
     * The id is a String here, while OrderDetailTaocan holds a long id, so the two cannot be
     * compared without conversion.
     */
    public String id;
    public String patientName;
    public String patientNo;
    public String phone;
    public String recipelOrderNo;
    /**
     * status is a String in this class, unlike the int status of the other order detail classes.
     * statusName is stored separately, and nothing ties the two together.
     */
    public String status;
    public String statusName;
    public String streetName;
    /**
     * type is an int and typeName a separate String. Setting one never changes the other, and an
     * unset type reads as 0.
     */
    public int type;
    public String typeName;

    public String getAmount() {
        return amount;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getId() {
        return id;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecipelOrderNo() {
        return recipelOrderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStreetName() {
        return streetName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecipelOrderNo(String recipelOrderNo) {
        this.recipelOrderNo = recipelOrderNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
