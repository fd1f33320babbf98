package com.share.kouxiaoer.model;

/**
 * The payment order of a consultation (addorder on /Service/ConsultationRecord.ashx); state "0" is unpaid.
 */
public class ConsultationOrder {
    private String logid;
    private String state;
    private String remark;
    private String contents;
    private String totalprice;

    public String getLogid() {
        return logid;
    }

    public String getState() {
        return state;
    }

    public String getRemark() {
        return remark;
    }

    public String getContents() {
        return contents;
    }

    public String getTotalprice() {
        return totalprice;
    }
}
