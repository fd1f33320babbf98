package com.share.kouxiaoer.entity.req;

import java.util.List;

/**
 * Request parameter for a physiotherapist appointment. It carries a record id, an organization, a
 * package, a list of prediagnosis answer ids, present-illness text and a recipel number. All six
 * fields are public, and each has a getter and setter that only read or assign it.
 */
public class AppointmentPhysiotherapistParam extends Req {

    public String id;
    public String orgId;
    public String packageId;
    /**
     * Holds the answer ids as Strings. The list may be empty or null, and no de-duplication
     * happens.
     */
    public List<String> prediagnosisAnswerIds;
    public String presentIllness;
    public String recipelNo;

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPackageId() {
        return packageId;
    }

    public List<String> getPrediagnosisAnswerIds() {
        return prediagnosisAnswerIds;
    }

    public String getPresentIllness() {
        return presentIllness;
    }

    public String getRecipelNo() {
        return recipelNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPrediagnosisAnswerIds(List<String> prediagnosisAnswerIds) {
        this.prediagnosisAnswerIds = prediagnosisAnswerIds;
    }

    public void setPresentIllness(String presentIllness) {
        this.presentIllness = presentIllness;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }
}
