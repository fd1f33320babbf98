/*
 * Carries what is needed to request an SMS code for a bank card: patient numbers, organization,
 * card number, the holder's real name, certificate number and type, the bank-reserved phone and a
 * service id. Every value is a string except patientNos, and none is checked or normalized here.
 */
package com.share.kouxiaoer.entity.req;

import java.util.List;

public class SmsCodeBankCardParam extends Req {

    /**
     * The setter stores the given list itself, so the caller and this object share one list; null
     * stays null.
     */
    public List<String> patientNos;
    public String orgId;
    //银行卡号
    public String cardNo;
    //真实姓名
    public String certName;
    //证件号码
    public String certNo;
    //证件类型
    public String certType;
    //银行预留手机号码
    public String phone;
    //服务ID
    public String serviceId;

    public String getCardNo() {
        return cardNo;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public String getOrgId() {
        return orgId;
    }

    public List<String> getPatientNos() {
        return patientNos;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientNos(List<String> patientNos) {
        this.patientNos = patientNos;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
