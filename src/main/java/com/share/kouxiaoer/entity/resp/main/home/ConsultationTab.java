/*
 * Holds one tab title string in a Serializable object, null until set.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class ConsultationTab implements Serializable {

    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
