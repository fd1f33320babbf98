/*
 * Holds one order record as public Strings and ints, each with a plain getter and setter and no
 * logic, so values come back exactly as set. An unset String is null and an unset int is 0.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class OrderDetailYanghu {

    /**
     * amount, originAmount, discount and orderAmount are separate Strings. Nothing here computes
     * one from the others, so they can disagree.
     */
    public String amount;
    /**
     * completeCount is text while count is an int. Comparing them, for example "3" against 5,
     * needs completeCount parsed first, and parsing throws on null or an empty string.
     */
    public String completeCount;
    public int count;
    public String createTime;
    public String discount;
    public String expireTime;
    /**
     * The id is a String, as in OrderDetailWuliu, not a long as in OrderDetailTaocan.
     */
    public String id;
    public String orderAmount;
    public String orderNo;
    /**
     * orderStatus and status are separate ints, both 0 until set, and nothing here keeps them in
     * step.
     */
    public int orderStatus;
    public String originAmount;
    public String patientName;
    public String patientNo;
    public int payType;
    public String projectName;
    public int status;

    public String getAmount() {
        return amount;
    }

    public String getCompleteCount() {
        return completeCount;
    }

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiscount() {
        return discount;
    }

    public String getExpireTime() {
        return expireTime;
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

    public String getOriginAmount() {
        return originAmount;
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

    public String getProjectName() {
        return projectName;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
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

    public void setOriginAmount(String originAmount) {
        this.originAmount = originAmount;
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

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
