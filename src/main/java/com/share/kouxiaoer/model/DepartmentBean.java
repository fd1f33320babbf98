/*
 * Carries a department's id, name and fullname as public String fields with matching getters and
 * setters, so direct access and the accessors reach the same values. It is Serializable but
 * declares no serialVersionUID.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class DepartmentBean implements Serializable {

    public String fullname;
    public String id;
    public String name;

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
}
