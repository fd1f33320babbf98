/*
 * Describes one booked appointment together with its recipe and item details. All twenty-two
 * fields are Strings, including counts, prices and times. The accessors only store and return
 * them, so parsing, formatting and null checks fall to callers.
 */
package com.share.kouxiaoer.entity.resp.main.my;

/**
 * 已预约预约
 */

public class AppointmentAlready {

    /**
     * buyNum, giftNum, surplusNum and totalNum are strings, so summing or comparing them needs
     * parsing first; compared as text, "10" sorts before "9".
     */
    public String buyNum;
    public String consumeCode;
    public String czyName;
    public String czyPhoto;
    public String fyCode;
    public String fyName;
    /**
     * fyTotal and fyUnitPrice are also strings, and the class does not check that they agree with
     * any count.
     */
    public String fyTotal;
    public String fyUnitPrice;
    public String giftNum;
    public String id;
    public String orgName;
    public String patientName;
    /**
     * recipeDiscountAmount and recipeTotalAmount arrive as separate strings; nothing here derives
     * one from the other.
     */
    public String recipeDiscountAmount;
    public String recipeExpiration;
    public String recipeNo;
    /**
     * recipeTime is read and written only through its public field, since no accessor is declared
     * for it.
     */
    public String recipeTime;
    public String recipeTotalAmount;
    public String surplusNum;
    /**
     * time and yuyueCreateTime are plain strings with no format set by this class.
     */
    public String time;
    public String totalNum;
    public String yuyueCreateTime;
    /**
     * yuyueType is a String rather than a number, so comparing it to a type code needs equals, not
     * ==.
     */
    public String yuyueType;

    /**
     * The getters, and then the setters, each follow the alphabetical order of the field names.
     */
    public String getBuyNum() {
        return buyNum;
    }

    public String getConsumeCode() {
        return consumeCode;
    }

    public String getCzyName() {
        return czyName;
    }

    public String getCzyPhoto() {
        return czyPhoto;
    }

    public String getFyCode() {
        return fyCode;
    }

    public String getFyName() {
        return fyName;
    }

    public String getFyTotal() {
        return fyTotal;
    }

    public String getFyUnitPrice() {
        return fyUnitPrice;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getId() {
        return id;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getRecipeDiscountAmount() {
        return recipeDiscountAmount;
    }

    public String getRecipeExpiration() {
        return recipeExpiration;
    }

    public String getRecipeNo() {
        return recipeNo;
    }

    public String getRecipeTotalAmount() {
        return recipeTotalAmount;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public String getTime() {
        return time;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getYuyueCreateTime() {
        return yuyueCreateTime;
    }

    public String getYuyueType() {
        return yuyueType;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setConsumeCode(String consumeCode) {
        this.consumeCode = consumeCode;
    }

    public void setCzyName(String czyName) {
        this.czyName = czyName;
    }

    public void setCzyPhoto(String czyPhoto) {
        this.czyPhoto = czyPhoto;
    }

    public void setFyCode(String fyCode) {
        this.fyCode = fyCode;
    }

    public void setFyName(String fyName) {
        this.fyName = fyName;
    }

    public void setFyTotal(String fyTotal) {
        this.fyTotal = fyTotal;
    }

    public void setFyUnitPrice(String fyUnitPrice) {
        this.fyUnitPrice = fyUnitPrice;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setRecipeDiscountAmount(String recipeDiscountAmount) {
        this.recipeDiscountAmount = recipeDiscountAmount;
    }

    public void setRecipeExpiration(String recipeExpiration) {
        this.recipeExpiration = recipeExpiration;
    }

    public void setRecipeNo(String recipeNo) {
        this.recipeNo = recipeNo;
    }

    public void setRecipeTotalAmount(String recipeTotalAmount) {
        this.recipeTotalAmount = recipeTotalAmount;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setYuyueCreateTime(String yuyueCreateTime) {
        this.yuyueCreateTime = yuyueCreateTime;
    }

    public void setYuyueType(String yuyueType) {
        this.yuyueType = yuyueType;
    }
}
