/*
 * Carries one person's record as twelve public String fields. Each has a getter and setter that
 * read or write the same field without checks, so any field never set is null. It is Serializable
 * and declares no serialVersionUID, so Java computes one from the class layout. Adding, removing
 * or renaming a field changes that value, and copies serialized before the change then fail to
 * load.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class PersonalBean implements Serializable {

    /**
     * Keep the field names exactly as they stand, since renaming one changes its accessor names
     * and the computed serialization id.
     */
    public String brlb;
    public String cardid2;
    public String csrq;
    public String jgbm;
    public String jhr;
    public String jhrgx;
    public String jtzz;
    public String lxdh;
    /**
     * operateType is stored like every other field, and the class neither limits nor checks the
     * text it holds.
     */
    public String operateType;
    public String sfzh;
    public String xb;
    public String xm;

    public String getBrlb() {
        return brlb;
    }

    public void setBrlb(String brlb) {
        this.brlb = brlb;
    }

    public String getCardid2() {
        return cardid2;
    }

    public void setCardid2(String cardid2) {
        this.cardid2 = cardid2;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getJgbm() {
        return jgbm;
    }

    public void setJgbm(String jgbm) {
        this.jgbm = jgbm;
    }

    public String getJhr() {
        return jhr;
    }

    public void setJhr(String jhr) {
        this.jhr = jhr;
    }

    public String getJhrgx() {
        return jhrgx;
    }

    public void setJhrgx(String jhrgx) {
        this.jhrgx = jhrgx;
    }

    public String getJtzz() {
        return jtzz;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
