/*
 * Serializable bean with public id, status, type and name Strings plus a checked flag, each
 * reached through pass-through getters and setters. status and type stay text, so callers compare
 * them as strings.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class SymptomType implements Serializable {

    /**
     * The only boolean here; false until setChecked(true) is called.
     */
    public boolean checked;
    public String id;
    public String status;
    public String type;
    public String name;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
