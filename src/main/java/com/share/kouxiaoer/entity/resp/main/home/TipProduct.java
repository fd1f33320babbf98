/*
 * Plain holder, not Parcelable, for a product tip: an amount, an organisation, a service, and
 * three lists of ids, patient names and patient numbers. Every field is public with a getter and
 * setter. Nothing here ties the lengths or positions of the three lists together.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.util.List;

public class TipProduct {
    public String amount;
    public List<String> ids;
    public String orgId;
    public String orgName;
    public List<String> patientNames;
    public List<String> patientNos;
    public String serviceId;
    public String serviceName;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<String> getIds() {
        return ids;
    }

    /**
     * Stores the caller's list reference without copying it and accepts null. Later changes the
     * caller makes to that list show up through getIds, and the other list setters here behave the
     * same way.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public List<String> getPatientNames() {
        return patientNames;
    }

    public void setPatientNames(List<String> patientNames) {
        this.patientNames = patientNames;
    }

    public List<String> getPatientNos() {
        return patientNos;
    }

    public void setPatientNos(List<String> patientNos) {
        this.patientNos = patientNos;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
