/*
 * Wraps a list of ConsultRecord in a public field with a getter and setter. Although it is
 * Serializable, Java serialization succeeds only if the list and every record in it are
 * serializable too.
 */
package com.share.kouxiaoer.model.onlinedoctor;

import java.io.Serializable;

import java.util.List;

public class OnlineUFRecord implements Serializable {

    public List<com.share.kouxiaoer.model.ConsultRecord> consultRecords;

    public List<com.share.kouxiaoer.model.ConsultRecord> getConsultRecords() {
        return consultRecords;
    }

    public void setConsultRecords(List<com.share.kouxiaoer.model.ConsultRecord> consultRecords) {
        this.consultRecords = consultRecords;
    }
}
