/*
 * Serializable row with an item name, count and freeCount as ints, and completeCount as a String.
 * Because completeCount is text, comparing it with count means parsing it first. Unset ints stay
 * 0.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.io.Serializable;

public class OrderDetailTaocanContent implements Serializable {

    public String completeCount;
    public int count;
    public int freeCount;
    public String itemName;

    public String getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
