/*
 * Carries the fields for submitting a physiotherapy action order as plain strings, on top of
 * whatever Req defines. Each field is public and also has a matching getter and setter. Each
 * accessor only reads or writes its own field, so both paths give the same value. Nothing is
 * validated or converted here, and any field left unset stays null.
 */
package com.share.kouxiaoer.entity.req;

public class PhysiotherapyActionSubmitOrderParam extends Req {

    public String packageId;
    public String patientId;

    //下次上线时间
    public String nextOnlineTime;

    //下次就诊时间
    public String nextVisitTime;

    //推拿项目下单的必传
    public String typeId;
    public String ticketId;
    public String createUserId;
    public String payUserId;
    public String trackUserId;
    /**
     * money and totalMoney are kept as text, so parsing amounts, or checking that one fits the
     * other, is left to whoever reads them.
     */
    public String money;
    public String totalMoney;

    /**
     * The accessors below are in alphabetical order, not field order, and each touches exactly one
     * field.
     */
    public String getCreateUserId() {
        return createUserId;
    }

    public String getMoney() {
        return money;
    }

    public String getNextOnlineTime() {
        return nextOnlineTime;
    }

    public String getNextVisitTime() {
        return nextVisitTime;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTrackUserId() {
        return trackUserId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNextOnlineTime(String nextOnlineTime) {
        this.nextOnlineTime = nextOnlineTime;
    }

    public void setNextVisitTime(String nextVisitTime) {
        this.nextVisitTime = nextVisitTime;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTrackUserId(String trackUserId) {
        this.trackUserId = trackUserId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
