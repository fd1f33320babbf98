/*
 * Describes one payment option with its title, type code and name, two image URLs, a web URL, an
 * item id, a number and a doctor level, plus checked and enable flags.
 */
package com.share.kouxiaoer.entity.resp.main;

import java.io.Serializable;

public class PayType implements Serializable {

    /**
     * Both booleans default to false, so a new instance is unchecked and not enabled until a
     * setter or a direct field write changes it.
     */
    public boolean checked;
    /**
     * disableImgUrl and imgUrl are independent strings; no method here chooses between them based
     * on enable.
     */
    public String disableImgUrl;
    /**
     * The int fields doctorLevel, number and type default to 0 when never assigned.
     */
    public int doctorLevel;
    public boolean enable;
    public String h5Url;
    public String imgUrl;
    public String itemId;
    public int number;
    public String title;
    public int type;
    /**
     * typeName is stored separately from type; nothing here keeps the two consistent.
     */
    public String typeName;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDisableImgUrl() {
        return disableImgUrl;
    }

    public void setDisableImgUrl(String disableImgUrl) {
        this.disableImgUrl = disableImgUrl;
    }

    public int getDoctorLevel() {
        return doctorLevel;
    }

    public void setDoctorLevel(int doctorLevel) {
        this.doctorLevel = doctorLevel;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
