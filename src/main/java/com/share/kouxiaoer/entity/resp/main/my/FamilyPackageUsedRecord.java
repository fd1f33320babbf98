/*
 * Holds one usage entry as four String fields and an int orderType, each public and reachable
 * through a getter and setter that only read or assign it.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class FamilyPackageUsedRecord {

    public String createTime;
    public String desc;
    public String itemName;
    public String orderNo;
    /**
     * orderType is 0 until set, and the setter accepts any int, so no range of values is enforced
     * here.
     */
    public int orderType;

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getItemName() {
        return itemName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

}
