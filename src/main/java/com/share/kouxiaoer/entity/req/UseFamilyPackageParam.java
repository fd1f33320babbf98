/*
 * Carries the item to use and the order number it is used under, for a family package request;
 * both strings stay null until set.
 */
package com.share.kouxiaoer.entity.req;

public class UseFamilyPackageParam extends Req{
    //使用项目
    public String itemId;
    //使用的订单号
    public String orderNo;

    public String getItemId() {
        return itemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
