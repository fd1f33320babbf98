package com.share.kouxiaoer.view;

/**
 * What PayMentView pays: the amount, the gift money taken off it, the order and its state, the
 * patient the order is for and the chosen channel ("ALIPAY" unless "WECHATPAY" is picked).
 */
public class PayInfo {
    private String money;
    private double giveMoney;
    private String orderNo;
    private int orderState;
    private String patientNo;
    private String payType = "ALIPAY";

    public String getMoney() {
        return money;
    }

    public void setAmount(String money) {
        this.money = money;
    }

    public double getGiveMoney() {
        return giveMoney;
    }

    public void setDiscount(double giveMoney) {
        this.giveMoney = giveMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setPayState(int orderState) {
        this.orderState = orderState;
    }

    /** The patient number, which the payment request carries as the order info. */
    public String getOrderInfo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
