/*
 * Holds one condition-feedback record as six String fields with plain accessors and no checks.
 */
package com.share.kouxiaoer.entity.resp.main.my;

/**
 * 病情反馈类型
 */

public class ConditionFeedback {

    public String fknr;
    public String id;
    public String rq;
    public String tp;
    public String xh;
    /**
     * The accessors for mBah are getmBah and setmBah, with a lower-case m after get and set, so a
     * lookup for getMBah will not find them.
     */
    public String mBah;

    public String getFknr() {
        return fknr;
    }

    public String getId() {
        return id;
    }

    public String getRq() {
        return rq;
    }

    public String getTp() {
        return tp;
    }

    public String getXh() {
        return xh;
    }

    public String getmBah() {
        return mBah;
    }

    public void setFknr(String fknr) {
        this.fknr = fknr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setmBah(String mBah) {
        this.mBah = mBah;
    }
}
