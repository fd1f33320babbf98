/*
 * Serializable result with three public Strings, orderId, payId and state, and accessors that pass
 * them through unchanged. Because state is text, any check on it is a string comparison.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class PhysiotherapyActionSubmitOrder implements Serializable {

    public String orderId;
    public String payId;
    public String state;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
