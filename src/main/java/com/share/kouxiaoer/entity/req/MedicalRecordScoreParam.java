/*
 * Bundles two float scores, pjFwtd and pjZlxg, with the text pjnr and the string keys xh, ylzh and
 * ysbm, on top of Req's code.
 */
package com.share.kouxiaoer.entity.req;

public class MedicalRecordScoreParam extends Req {

    /**
     * Both scores are primitive floats with no range check, so an unset score is 0.0 rather than
     * absent.
     */
    public float pjFwtd;
    public float pjZlxg;
    public String pjnr;
    public String xh;
    public String ylzh;
    public String ysbm;

    public float getPjFwtd() {
        return pjFwtd;
    }

    public void setPjFwtd(float pjFwtd) {
        this.pjFwtd = pjFwtd;
    }

    public float getPjZlxg() {
        return pjZlxg;
    }

    public void setPjZlxg(float pjZlxg) {
        this.pjZlxg = pjZlxg;
    }

    public String getPjnr() {
        return pjnr;
    }

    public void setPjnr(String pjnr) {
        this.pjnr = pjnr;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getYlzh() {
        return ylzh;
    }

    public void setYlzh(String ylzh) {
        this.ylzh = ylzh;
    }

    public String getYsbm() {
        return ysbm;
    }

    public void setYsbm(String ysbm) {
        this.ysbm = ysbm;
    }
}
