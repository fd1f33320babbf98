/*
 * Holds one order record: fees and totals as Strings (except additionalFee, an int), several
 * statuses as ints or Strings, and yes/no flags as booleans. Each field has a plain accessor pair
 * and no logic. The boolean fields use is-prefixed getters, so their JavaBeans property names drop
 * the prefix, such as canTisane or self. Nothing here derives one field from another, so totals,
 * fees and statuses agree only if whoever fills the object makes them agree.
 */
package com.share.kouxiaoer.entity.resp.main.my;

/**
 * A fresh instance has every String null, every int 0 and every boolean false until filled, so
 * false and 0 also mean "never set".
 */
public class OrderDetailWuliuOrYaopin {

    /**
     * additionalFee is the only fee held as an int; the other fees are Strings. Adding it to them
     * needs those Strings parsed first, and an unset value reads as 0.
     */
    public int additionalFee;
    public String addr;
    /**
     * bagFee, packingFee, logisticFee, tisaneFee, discount and totalAmount are separate text
     * fields. Nothing here sums the fees into totalAmount, so the fees and the total can disagree.
     */
    public String bagFee;
    public boolean canTisane;
    public String discount;
    public boolean dispatching;
    public boolean express;
    public boolean modifySelfTake;
    public String name;
    /**
     * orderStatus, recipelStatus and logisticsOrderStatus are ints that read 0 when unset, while
     * logisticsStatus is a String. Each is set on its own, and none updates another.
     */
    public int orderStatus;
    public int orgId;
    public String orgName;
    public String orgTake;
    public String orgTakeName;
    public String packingFee;// 药品包装费
    public String pay;
    public String pharmacy;
    public String phone;
    /**
     * recipelNo and recipelNos are two independent Strings. Nothing here splits one into the other
     * or checks that they match.
     */
    public String recipelNo;
    public String recipelNos;
    public int recipelStatus;
    /**
     * self, express and dispatching are independent booleans, and each can be true or false
     * regardless of the others.
     */
    public boolean self;
    public boolean tisane;
    public String totalAmount;
    public String expressCom;
    public String expressNumber;
    public String hot;
    public String logisticFee;
    public String logisticsId;
    /**
     * The logistics flag is separate from logisticsId, logisticsType and the logistics order
     * fields, so a true flag does not mean those fields are filled.
     */
    public boolean logistics;
    public String fzPay;
    public String logisticsOrderNo;
    public int logisticsOrderStatus;
    public String logisticsStatus;
    public int logisticsType;
    public String thbz;

    /**
     * tisaneFee is text like the other fees. The tisane and canTisane flags do not set or clear
     * it.
     */
    public String tisaneFee;
    public String patientName;
    public String patientNo;
    public String orderNo;

    /**
     * Returns the int as stored. Unlike the other fee getters, there is no String form.
     */
    public int getAdditionalFee() {
        return additionalFee;
    }

    public String getAddr() {
        return addr;
    }

    public String getBagFee() {
        return bagFee;
    }

    public String getDiscount() {
        return discount;
    }

    public String getExpressCom() {
        return expressCom;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getFzPay() {
        return fzPay;
    }

    public String getHot() {
        return hot;
    }

    public String getLogisticFee() {
        return logisticFee;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public int getLogisticsOrderStatus() {
        return logisticsOrderStatus;
    }

    public String getLogisticsStatus() {
        return logisticsStatus;
    }

    public int getLogisticsType() {
        return logisticsType;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgTake() {
        return orgTake;
    }

    public String getOrgTakeName() {
        return orgTakeName;
    }

    public String getPackingFee() {
        return packingFee;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getPay() {
        return pay;
    }

    public String getPharmacy() {
        return pharmacy;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecipelNo() {
        return recipelNo;
    }

    public String getRecipelNos() {
        return recipelNos;
    }

    public int getRecipelStatus() {
        return recipelStatus;
    }

    public String getThbz() {
        return thbz;
    }

    public String getTisaneFee() {
        return tisaneFee;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public boolean isCanTisane() {
        return canTisane;
    }

    public boolean isDispatching() {
        return dispatching;
    }

    public boolean isExpress() {
        return express;
    }

    public boolean isLogistics() {
        return logistics;
    }

    public boolean isModifySelfTake() {
        return modifySelfTake;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isTisane() {
        return tisane;
    }

    public void setAdditionalFee(int additionalFee) {
        this.additionalFee = additionalFee;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBagFee(String bagFee) {
        this.bagFee = bagFee;
    }

    public void setCanTisane(boolean canTisane) {
        this.canTisane = canTisane;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDispatching(boolean dispatching) {
        this.dispatching = dispatching;
    }

    public void setExpress(boolean express) {
        this.express = express;
    }

    public void setExpressCom(String expressCom) {
        this.expressCom = expressCom;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public void setFzPay(String fzPay) {
        this.fzPay = fzPay;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setLogisticFee(String logisticFee) {
        this.logisticFee = logisticFee;
    }

    public void setLogistics(boolean logistics) {
        this.logistics = logistics;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public void setLogisticsOrderNo(String logisticsOrderNo) {
        this.logisticsOrderNo = logisticsOrderNo;
    }

    public void setLogisticsOrderStatus(int logisticsOrderStatus) {
        this.logisticsOrderStatus = logisticsOrderStatus;
    }

    public void setLogisticsStatus(String logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public void setLogisticsType(int logisticsType) {
        this.logisticsType = logisticsType;
    }

    public void setModifySelfTake(boolean modifySelfTake) {
        this.modifySelfTake = modifySelfTake;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgTake(String orgTake) {
        this.orgTake = orgTake;
    }

    public void setOrgTakeName(String orgTakeName) {
        this.orgTakeName = orgTakeName;
    }

    public void setPackingFee(String packingFee) {
        this.packingFee = packingFee;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPharmacy(String pharmacy) {
        this.pharmacy = pharmacy;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }

    public void setRecipelNos(String recipelNos) {
        this.recipelNos = recipelNos;
    }

    public void setRecipelStatus(int recipelStatus) {
        this.recipelStatus = recipelStatus;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setThbz(String thbz) {
        this.thbz = thbz;
    }

    public void setTisane(boolean tisane) {
        this.tisane = tisane;
    }

    public void setTisaneFee(String tisaneFee) {
        this.tisaneFee = tisaneFee;
    }

    /**
     * Stores the total as given. No setter in this class recomputes it when a fee changes.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
