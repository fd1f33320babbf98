/*
 * Serializable holder for one String, orderNo, with a getter and setter that pass it through
 * unchanged.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.io.Serializable;

public class SigningProductOrderNo implements Serializable {

    public String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
