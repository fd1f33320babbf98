/*
 * Holds three int counts and an item name as public fields, each with a getter and setter that
 * only read or assign it.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class FamilyPackage {

    /**
     * The counts are not tied to each other here; completeCount may exceed count, since each
     * setter stores any int.
     */
    public int completeCount;
    public int count;
    public int freeCount;
    public String itemName;

    public int getCompleteCount() {
        return completeCount;
    }

    public int getCount() {
        return count;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

}
