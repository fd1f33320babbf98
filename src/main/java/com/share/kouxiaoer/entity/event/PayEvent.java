/*
 * Immutable payment-result event holding eventType, an int payStatus and an error message. All
 * three are fixed at construction, and nothing here ties errMsg to payStatus, so receivers read
 * both.
 */
package com.share.kouxiaoer.entity.event;

/**
 * 支付结果事件：eventType 为发起支付的页面，payStatus 为 0 时支付成功
 */
public class PayEvent {
    private final String eventType;
    private final int payStatus;
    private final String errMsg;

    public PayEvent(String eventType, int payStatus, String errMsg) {
        this.eventType = eventType;
        this.payStatus = payStatus;
        this.errMsg = errMsg;
    }

    public String getEventType() {
        return eventType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
