/*
 * Carries four strings, date, item, org and type, beside Req's code; each is stored exactly as
 * passed and stays null until set.
 */
package com.share.kouxiaoer.entity.req;

public class NextActionParam extends Req {

    /**
     * date is a String, so no format is enforced here.
     */
    public String date;
    public String item;
    public String org;
    public String type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
