/*
 * Carries a full address record for editing: an id to target, account, name, phone, area and
 * street strings, and a def flag, all beside Req's code.
 */
package com.share.kouxiaoer.entity.req;

public class ModifyAddressParam extends Req {

    public String account;
    public String area;
    /**
     * def is a primitive boolean, so leaving it unset sends false, never null; its getter follows
     * the isDef naming used for booleans.
     */
    public boolean def;
    public String id;
    public String name;
    public String phone;
    public String street;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean isDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
