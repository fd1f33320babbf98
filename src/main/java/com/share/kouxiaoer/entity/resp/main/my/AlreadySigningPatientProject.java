/*
 * Describes one signed project of a patient: amounts and times as strings, bank card and
 * organization details, an int state, two flags, and a nested ProductDesc with content and
 * subtitle. Every field is public and has plain accessors, so nothing is checked or converted on
 * the way in or out.
 */
package com.share.kouxiaoer.entity.resp.main.my;

/**
 * 已签约患者的项目
 */

public class AlreadySigningPatientProject {

    public String agreement;
    /**
     * amount and originAmount are kept as strings, so any arithmetic needs the caller to parse
     * them first. A null or non-numeric value would fail at that parse, not here.
     */
    public String amount;
    /**
     * Each project carries its own bankCardId, bankName and cardNo, so projects under one patient
     * can name different cards.
     */
    public String bankCardId;
    public String bankName;
    public String cardNo;
    public String certName;
    /**
     * The time fields are plain strings with no format set by this class, so ordering or comparing
     * them needs parsing by the caller.
     */
    public String createTime;
    /**
     * desc is null until set, so code reading getDesc().getContent() must check it first.
     */
    public ProductDesc desc;
    public String endTime;
    /**
     * forced and delCard are false until set.
     */
    public boolean forced;
    /**
     * id is held apart from orderNo and serviceId, and the class does not tie them together.
     */
    public String id;
    public String nextTime;
    public String orderNo;
    public String orgId;
    public String orgName;
    public String originAmount;
    public String serviceId;
    public String serviceName;
    public String startTime;
    /**
     * state is 0 until set, and the shown code attaches no meaning to its values.
     */
    public int state;
    public boolean delCard;

    public boolean isDelCard() {
        return delCard;
    }

    public void setDelCard(boolean delCard) {
        this.delCard = delCard;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(String originAmount) {
        this.originAmount = originAmount;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public ProductDesc getDesc() {
        return desc;
    }

    public void setDesc(ProductDesc desc) {
        this.desc = desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNextTime() {
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Static, so it can be built without an outer project instance; it holds only the content and
     * subtitle strings.
     */
    public static class ProductDesc {

        public String content;
        public String subtitle;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
