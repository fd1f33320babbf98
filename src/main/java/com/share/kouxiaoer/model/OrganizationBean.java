/*
 * Carries an organization's fields as public members with matching getters and setters, so direct
 * access and the accessors reach the same values. Every field is a String except status, an int
 * that reads 0 until it is set. It is Serializable without a declared serialVersionUID, so Java
 * derives one from the class layout, and changing the fields makes copies serialized before the
 * change unreadable.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class OrganizationBean implements Serializable {

    public String express;
    public String fullname;
    public String id;
    public String name;
    public String phone;
    public int status;
    public String xxdz;

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getXxdz() {
        return xxdz;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }
}
