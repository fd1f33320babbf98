/*
 * Holds one order tab's title, two type strings, a checked flag and a red-dot count, each public
 * with a getter and setter that only read or assign it.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class MyOrderTab {

    public String title;
    public String typeId;
    public String typeList;
    public boolean isChecked;
    /**
     * Starts at 0, the same as Java's default; setRedDotCount stores any int, negatives included,
     * with no clamping.
     */
    public int redDotCount = 0;

    public int getRedDotCount() {
        return redDotCount;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeId() {
         return typeId;
    }

    public String getTypeList() {
        return typeList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setRedDotCount(int redDotCount) {
        this.redDotCount = redDotCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeList(String typeList) {
        this.typeList = typeList;
    }
}
