/*
 * Request parameter for adding feedback: text, images, patient id and HIS record number, all plain
 * Strings with no checks.
 */
package com.share.kouxiaoer.entity.req;

public class AddConditionFeedbackParam extends Req {



    public String fknr ;//反馈内容
    public String tp;//反馈图片（这里传输格式是一组以逗号分隔的图片链接）

    public String xh;//患者ID
    public String mBah;//HIS病历号

    public String getFknr() {
        return fknr;
    }

    public String getTp() {
        return tp;
    }

    public String getXh() {
        return xh;
    }

    /**
     * The accessor names keep the field's lowercase m, as getmBah and setmBah.
     */
    public String getmBah() {
        return mBah;
    }

    public void setFknr(String fknr) {
        this.fknr = fknr;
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
