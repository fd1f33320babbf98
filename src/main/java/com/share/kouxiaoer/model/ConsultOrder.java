/*
 * Read-only holder of six String fields for a consultation order, exposed through getters, with no
 * setters or constructor. totalPrice and createDate stay text, so callers parse any amount or date
 * themselves.
 */
package com.share.kouxiaoer.model;

/**
 * The order of an online consultation (app.doConsult).
 */
public class ConsultOrder {
    private String paymentNo;
    private String createDate;
    private String totalPrice;
    private String kxerOrderId;
    private String shareOrderId;
    private String patientNo;

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getKxerOrderId() {
        return kxerOrderId;
    }

    public String getShareOrderId() {
        return shareOrderId;
    }

    public String getPatientNo() {
        return patientNo;
    }
}
