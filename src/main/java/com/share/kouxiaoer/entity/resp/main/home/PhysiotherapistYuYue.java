/*
 * Serializable pair of two public Strings, czy and id, with getters and setters that store and
 * return them unchanged.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class PhysiotherapistYuYue implements Serializable {

    public String czy;
    public String id;

    public String getCzy() {
        return czy;
    }

    public void setCzy(String czy) {
        this.czy = czy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
