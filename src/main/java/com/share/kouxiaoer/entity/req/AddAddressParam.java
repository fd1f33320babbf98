/*
 * Holds fields for saving an address: area and street, the contact's name and phone, the owning
 * userId and a def flag. The public fields and the getter and setter pairs hold the same values,
 * so either path can set them.
 */
package com.share.kouxiaoer.entity.req;

public class AddAddressParam extends Req {

    public String area;
    /**
     * def starts as false when it is never set.
     */
    public boolean def;
    public String name;
    public String phone;
    public String street;
    public String userId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
