package com.share.kouxiaoer.model.onlinedoctor;

public class OnlineUFRecord {

    public String consultRecords;

    public String getConsultRecords() {
        return consultRecords;
    }

    public void setConsultRecords(String consultRecords) {
        this.consultRecords = consultRecords;
    }
}
