/*
 * Carries a physiotherapy project order: an id, the chosen prediagnosis answer ids, a symptom id,
 * present illness text, patient id, an fyCode and a count.
 */
package com.share.kouxiaoer.entity.req;

import java.util.List;

public class SubmitPhysiotherapyProjectOrderParam extends Req {

    public String id;
    /**
     * The setter stores the given list without copying it, and an empty list and null are both
     * kept as they are.
     */
    public List<String> prediagnosisAnswerIds;
    public String symptomId;
    public String presentIllness;
    public String patientId;
    public String fyCode;
    /**
     * count is a string, so a quantity such as 3 arrives as "3", and any conversion or range check
     * happens outside this class.
     */
    public String count;

    public String getCount() {
        return count;
    }

    public String getFyCode() {
        return fyCode;
    }

    public String getId() {
        return id;
    }

    public String getPatientId() {
        return patientId;
    }

    public List<String> getPrediagnosisAnswerIds() {
        return prediagnosisAnswerIds;
    }

    public String getPresentIllness() {
        return presentIllness;
    }

    public String getSymptomId() {
        return symptomId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFyCode(String fyCode) {
        this.fyCode = fyCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPrediagnosisAnswerIds(List<String> prediagnosisAnswerIds) {
        this.prediagnosisAnswerIds = prediagnosisAnswerIds;
    }

    public void setPresentIllness(String presentIllness) {
        this.presentIllness = presentIllness;
    }

    public void setSymptomId(String symptomId) {
        this.symptomId = symptomId;
    }
}
