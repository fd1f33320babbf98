/*
 * Describes one project of a waiting patient: counts, prices, times, organization lists and ticket
 * data, all held as Strings, plus two boolean flags. The accessors only read or write fields;
 * nothing converts the counts or checks that they agree.
 */
package com.share.kouxiaoer.entity.resp.main.my;

/**
 * 项目列表
 */

public class AppointmentWaitProject {

    /**
     * The explicit false matches the Java default, so removing the initializer changes nothing.
     * setAdvice writes this field.
     */
    public boolean isAdvice = false;  //是否是跳诊的提示
    /**
     * use stays false until setUse is called.
     */
    public boolean use;  //跳诊使用的记录

    public String buyTime;
    public String cfh;
    /**
     * completeCount, count, freeCount and surplusCount are strings, and the class never checks
     * that they add up. A caller computing, say, count minus completeCount must parse both and
     * handle null.
     */
    public String completeCount;
    public String count;
    public String desc;
    public String freeCount;
    public String fyShowType;
    public String fyUnitPrice;
    public String fybm;
    public String fymc;
    /**
     * orgIds and orgNames are single strings, not lists. Any splitting into separate ids is left
     * to callers, and the class does not keep the two aligned.
     */
    public String orgIds;
    public String orgNames;
    /**
     * patientName and patientNo repeat, at project level, the fields of the AppointmentWaitPatient
     * that holds this project in its list; nothing here keeps them in step.
     */
    public String patientName;
    public String patientNo;
    public String surplusCount;
    /**
     * ticketId and ticketName belong together but are set independently.
     */
    public String ticketId;
    public String ticketName;
    /**
     * useStartTime and useEndTime are unparsed strings; the class does not check that the start
     * comes before the end.
     */
    public String useEndTime;
    public String useStartTime;
    /**
     * weeks is also a String, so its format is whatever the code that fills it uses.
     */
    public String weeks;

    /**
     * The getters run in alphabetical order of field name, followed by the two boolean getters;
     * the setters form one alphabetical run.
     */
    public String getBuyTime() {
        return buyTime;
    }

    public String getCfh() {
        return cfh;
    }

    public String getCompleteCount() {
        return completeCount;
    }

    public String getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getFreeCount() {
        return freeCount;
    }

    public String getFyShowType() {
        return fyShowType;
    }

    public String getFyUnitPrice() {
        return fyUnitPrice;
    }

    public String getFybm() {
        return fybm;
    }

    public String getFymc() {
        return fymc;
    }

    public String getOrgIds() {
        return orgIds;
    }

    public String getOrgNames() {
        return orgNames;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getSurplusCount() {
        return surplusCount;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getWeeks() {
        return weeks;
    }

    public boolean isAdvice() {
        return isAdvice;
    }

    public boolean isUse() {
        return use;
    }

    public void setAdvice(boolean advice) {
        isAdvice = advice;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setCfh(String cfh) {
        this.cfh = cfh;
    }

    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFreeCount(String freeCount) {
        this.freeCount = freeCount;
    }

    public void setFyShowType(String fyShowType) {
        this.fyShowType = fyShowType;
    }

    public void setFyUnitPrice(String fyUnitPrice) {
        this.fyUnitPrice = fyUnitPrice;
    }

    public void setFybm(String fybm) {
        this.fybm = fybm;
    }

    public void setFymc(String fymc) {
        this.fymc = fymc;
    }

    public void setOrgIds(String orgIds) {
        this.orgIds = orgIds;
    }

    public void setOrgNames(String orgNames) {
        this.orgNames = orgNames;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }
}
