/*
 * Plain holder of counts, time strings, a level, a URL and item and package identifiers. Each
 * value is a public field that also has a getter and setter reading or writing it directly with no
 * checks, so a value written one way is seen the other way.
 */
package com.share.kouxiaoer.entity.resp;

public class FamilyPayInfo {

    public int completeCount;
    /**
     * Under JavaBeans naming, the pair isShow()/setShow describes a property called show, while
     * the field itself is named isShow. Field access and property access therefore use different
     * names for this one value, which is false until set.
     */
    public boolean isShow;
    public int count;
    public String createTime;
    public int doctorLevel;
    public String expireTime;
    public int freeCount;
    public String h5Url;

    public int getCompleteCount() {
        return completeCount;
    }

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDoctorLevel() {
        return doctorLevel;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDoctorLevel(int doctorLevel) {
        this.doctorLevel = doctorLevel;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String itemId;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String packageName;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
