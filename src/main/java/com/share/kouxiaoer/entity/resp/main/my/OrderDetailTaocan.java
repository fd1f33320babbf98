/*
 * Holds one order record and a nested list of item records as public fields, with a plain getter
 * and setter for each. No method computes, checks or converts anything, so values come back
 * exactly as they were put in. Because the fields are public, code can read or write them directly
 * and skip the accessors. The accessor pairs give each field a JavaBeans property of the same
 * name.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every String and
 * the list null, and every int and id at 0.
 */
public class OrderDetailTaocan {

    public String age;
    public String agreementKey;
    public String birthday;
    public String createTime;
    public String desc;
    public String expireTime;
    /**
     * The id is a long here, while the other order detail classes in this package hold a String
     * id. Code that moves ids between these classes needs a conversion.
     */
    public long id;
    /**
     * Money amounts are kept as text, for example "12.50". Any arithmetic needs parsing first, and
     * parsing a null or empty value with Double.parseDouble or new BigDecimal throws.
     */
    public String money;
    public String orderAmount;
    public String orderNo;
    /**
     * orderStatus, status and statusName are three separate fields, and nothing here keeps them in
     * step. Setting one never updates the others, and an unset int reads as 0.
     */
    public int orderStatus;
    public String packageId;
    public String packageName;
    public String patientName;
    public String patientNo;
    public int payType;
    public String sex;
    public int status;
    public String statusName;
    public int ticketType;
    /**
     * The list is null, not empty, until setOrdersItems is called, so callers that iterate it must
     * check for null first.
     */
    public List<OrderDetailTaocanContent> ordersItems;

    public String getAge() {
        return age;
    }

    public String getAgreementKey() {
        return agreementKey;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public long getId() {
        return id;
    }

    public String getMoney() {
        return money;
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

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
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

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getTicketType() {
        return ticketType;
    }

    /**
     * Returns the same list object the field holds, not a copy, so adding to or removing from the
     * returned list changes this order's items.
     */
    public List<OrderDetailTaocanContent> getOrdersItems() {
        return ordersItems;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgreementKey(String agreementKey) {
        this.agreementKey = agreementKey;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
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

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up here.
     */
    public void setOrdersItems(List<OrderDetailTaocanContent> ordersItems) {
        this.ordersItems = ordersItems;
    }

}
