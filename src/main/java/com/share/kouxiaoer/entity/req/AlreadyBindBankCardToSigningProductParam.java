/*
 * Request parameter tying a bank card id and a service id to an organization and a list of patient
 * numbers. AlreadyBindBankCardToSigningProductTipParam extends it and inherits all four fields and
 * their accessors.
 */
package com.share.kouxiaoer.entity.req;

import java.util.List;

public class AlreadyBindBankCardToSigningProductParam extends Req {

    public String bankCardId;
    public String orgId;
    /**
     * Several patients can be listed. A null or empty list is stored unchanged.
     */
    public List<String> patientNos;
    public String serviceId;

    public String getBankCardId() {
        return bankCardId;
    }

    public String getOrgId() {
        return orgId;
    }

    public List<String> getPatientNos() {
        return patientNos;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientNos(List<String> patientNos) {
        this.patientNos = patientNos;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
