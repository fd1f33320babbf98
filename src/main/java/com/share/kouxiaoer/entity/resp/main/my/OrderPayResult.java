/*
 * Holds one payment record as public Strings plus an int state, each with a plain getter and
 * setter and no logic, so values come back exactly as set.
 */
package com.share.kouxiaoer.entity.resp.main.my;

/**
 * A fresh instance has every String null and state at 0.
 */
public class OrderPayResult {

    public String consID;
    public String contents;
    /**
     * counts, unitPrice and totalPrice are all text. Nothing here multiplies counts by unitPrice
     * or checks the product against totalPrice. Doing so needs parsing, which throws on null or an
     * empty string.
     */
    public String counts;
    public String createDate;
    public String logId;
    public String patientNo;
    /**
     * payType is a String here, while the order detail classes hold payType as an int, so values
     * need conversion before they can be compared.
     */
    public String payType;
    public String paymentNo;
    public String remark;
    /**
     * state is the only int here. It reads 0 when unset, so 0 cannot be told apart from a missing
     * value.
     */
    public int state;
    public String tkje;
    public String totalPrice;
    public String typeId;
    public String unitPrice;
    public String userId;

    public String getConsID() {
        return consID;
    }

    public String getContents() {
        return contents;
    }

    public String getCounts() {
        return counts;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLogId() {
        return logId;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public String getTkje() {
        return tkje;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUserId() {
        return userId;
    }

    public void setConsID(String consID) {
        this.consID = consID;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTkje(String tkje) {
        this.tkje = tkje;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
