/*
 * Describes one line item of OrderDetailLiliao's projectList through public fields with plain
 * getters and setters. The seven counters are ints that default to 0. Codes, names, the discount
 * and the unit price are strings.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class OrderDetailLiliaoContent {
    /**
     * count, exeCount, giveCount, payCount, refundCount, surCount and totalCount are independent
     * ints. totalCount is not computed from the others, and no counter is kept from going
     * negative.
     */
    public int         count ;
    public String      discount;
    public int         exeCount;
    /**
     * feeCode, feeName and feeType are stored verbatim, and none is looked up from another.
     */
    public String      feeCode;
    public String      feeName;
    public String      feeType;
    public int         giveCount;
    public int         payCount;
    public int         refundCount;
    public int         surCount;
    public int         totalCount;
    /**
     * unitPrice and discount are strings, so a line amount such as 3 × "12.50" needs the caller to
     * parse the price and choose which counter to multiply by.
     */
    public String      unitPrice;

    public int getCount() {
        return count;
    }

    public String getDiscount() {
        return discount;
    }

    public int getExeCount() {
        return exeCount;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public String getFeeName() {
        return feeName;
    }

    public String getFeeType() {
        return feeType;
    }

    public int getGiveCount() {
        return giveCount;
    }

    public int getPayCount() {
        return payCount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public int getSurCount() {
        return surCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setExeCount(int exeCount) {
        this.exeCount = exeCount;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setGiveCount(int giveCount) {
        this.giveCount = giveCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public void setSurCount(int surCount) {
        this.surCount = surCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
