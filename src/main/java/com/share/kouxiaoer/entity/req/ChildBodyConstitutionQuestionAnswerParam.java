/*
 * Request parameter with a patient id, a patient name and a map of answers.
 */
package com.share.kouxiaoer.entity.req;

import java.util.Map;

public class ChildBodyConstitutionQuestionAnswerParam extends Req {

    /**
     * Although it is named list, this is a Map from String keys to Integer values, for example
     * {"q1": 2}. Keys are unique, so a repeated key keeps only its last value.
     */
    public Map<String, Integer> list;
    public String patientId;
    public String patientName;

    public Map<String, Integer> getList() {
        return list;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setList(Map<String, Integer> list) {
        this.list = list;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
}
