/*
 * Holds one patient card record as plain mutable fields, with one getter and one setter for each
 * field. Setters store the value exactly as passed, with no checks and no conversion, and no field
 * is derived from another.
 */
package com.share.kouxiaoer.bean.registerlogin;

public class CardInfo {

    /**
     * Every String field reads null until its setter is called; jzcs, the only int field, reads 0
     * instead.
     */
    private String ylzh;//医疗证号
    private String cardno;//卡号
    private String xm;//姓名
    private String xb;//性别
    /**
     * Age is stored as its own string and is not computed from csrq, so the two fields can
     * disagree if a caller sets only one of them.
     */
    private String nl;//年龄
    /**
     * Date fields such as csrq, yxrq and authenticityTime are kept as raw strings; no format is
     * parsed or enforced here.
     */
    private String csrq;//出生日期
    private String jgbm;//籍贯
    private String sfzh;//身份证号码
    private String jtzz;//家庭住址
    private String jhr;//监护人
    private String jhrgx;//监护人关系
    private String yxrq;//有效日期
    private String cxd;//创建端
    private String cardid2;//医保卡号
    /**
     * Being a primitive int, jzcs cannot express "unknown", so an unset count and a real count of
     * zero both read 0.
     */
    private int jzcs;//就诊次数
    private String authenticity;//认证状态
    private String authenticityUserid;//认证人
    private String authenticityTime;//认证时间

    public String getYlzh() {
        return ylzh;
    }

    public void setYlzh(String ylzh) {
        this.ylzh = ylzh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getNl() {
        return nl;
    }

    public void setNl(String nl) {
        this.nl = nl;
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

    public String getJtzz() {
        return jtzz;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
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

    public String getCxd() {
        return cxd;
    }

    public void setCxd(String cxd) {
        this.cxd = cxd;
    }

    public String getYxrq() {
        return yxrq;
    }

    public void setYxrq(String yxrq) {
        this.yxrq = yxrq;
    }

    public String getCardid2() {
        return cardid2;
    }

    public void setCardid2(String cardid2) {
        this.cardid2 = cardid2;
    }

    public int getJzcs() {
        return jzcs;
    }

    /**
     * Accepts any int, including negative values, without checking.
     */
    public void setJzcs(int jzcs) {
        this.jzcs = jzcs;
    }

    public String getAuthenticity() {
        return authenticity;
    }

    public void setAuthenticity(String authenticity) {
        this.authenticity = authenticity;
    }

    public String getAuthenticityUserid() {
        return authenticityUserid;
    }

    public void setAuthenticityUserid(String authenticityUserid) {
        this.authenticityUserid = authenticityUserid;
    }

    public String getAuthenticityTime() {
        return authenticityTime;
    }

    public void setAuthenticityTime(String authenticityTime) {
        this.authenticityTime = authenticityTime;
    }
}
