/*
 * Request parameter with a date, item, org, patient number and price, plus a boolean flag.
 */
package com.share.kouxiaoer.entity.req;

public class AlreadyBuyPhysiotherapyNumberParam extends Req {


    public String date;
    /**
     * The field is named getDefault, so the bean accessors are isGetDefault and setGetDefault. It
     * is false when unset.
     */
    public boolean getDefault;
    public String item;
    public String org;
    public String patientNo;
    /**
     * price is a String, so no numeric parsing or rounding happens here. A value such as "12.50"
     * comes back exactly as it was set.
     */
    public String price;

    public String getDate() {
        return date;
    }

    public String getItem() {
        return item;
    }

    public String getOrg() {
        return org;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getPrice() {
        return price;
    }

    public boolean isGetDefault() {
        return getDefault;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGetDefault(boolean getDefault) {
        this.getDefault = getDefault;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
