package com.share.kouxiaoer.model;

/**
 * A question of a revisit template (getremotetemp on /Service/ConsultationRecord.ashx); text holds
 * the answer label or the typed answer.
 */
public class RevisitQuestion {
    private String id;
    private String name;
    private String note;
    private String edittype;
    private String parentid;
    private String isend;
    private String text;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getEdittype() {
        return edittype;
    }

    public String getParentid() {
        return parentid;
    }

    public String getIsend() {
        return isend;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
