/*
 * Sends a list of order numbers with Req's code.
 */
package com.share.kouxiaoer.entity.req;

import java.util.List;

public class MergePayResultParam extends Req {

    public List<String> orderNos;

    public List<String> getOrderNos() {
        return orderNos;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setOrderNos(List<String> orderNos) {
        this.orderNos = orderNos;
    }
}
