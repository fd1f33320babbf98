/*
 * Plain holder with the same fields as TipProduct plus an orderNos list, all public with getters
 * and setters. It does not implement Parcelable, so unlike Symptom, Tip and TipGuahao it cannot be
 * written to a Parcel through this class.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.util.List;

public class TipYuBao {
    public String amount;
    /**
     * All four lists start null. Nothing here checks that ids, orderNos, patientNames and
     * patientNos have matching lengths, so callers that pair them by index must check this
     * themselves.
     */
    public List<String> ids;
    public List<String> orderNos;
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

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getOrderNos() {
        return orderNos;
    }

    /**
     * Keeps the caller's list reference without copying it, so edits to that list remain visible
     * through getOrderNos.
     */
    public void setOrderNos(List<String> orderNos) {
        this.orderNos = orderNos;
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
