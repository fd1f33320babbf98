/*
 * Serializable bean with a name, a photo string, a wait in minutes, a checked flag and a nested
 * ExpandableStatus. Every field is public and can also be reached through getters and setters that
 * store and return it unchanged.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class Physiotherapist implements Serializable {

    /**
     * Starts false until setChecked is called.
     */
    public boolean checked;
    public String czyName;
    public Physiotherapist.ExpandableStatus expandableStatus;
    public String photo;
    /**
     * Whole minutes as an int; 0 when never set.
     */
    public int waitMinute;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCzyName() {
        return czyName;
    }

    public void setCzyName(String czyName) {
        this.czyName = czyName;
    }

    public Physiotherapist.ExpandableStatus getExpandableStatus() {
        return expandableStatus;
    }

    public void setExpandableStatus(Physiotherapist.ExpandableStatus expandableStatus) {
        this.expandableStatus = expandableStatus;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getWaitMinute() {
        return waitMinute;
    }

    public void setWaitMinute(int waitMinute) {
        this.waitMinute = waitMinute;
    }

    /**
     * Expanded or folded state of one doctor's row.
     */
    public static class ExpandableStatus implements Serializable {
    }
}
