/*
 * Carries the data for signing a product with a bank card: organization, card id, SMS validation
 * code, system order number, the service id returned by the previous call, and a list of patient
 * numbers. SigningProductTipParam extends it with one more field.
 */
package com.share.kouxiaoer.entity.req;

import java.util.List;

public class SigningProductParam extends Req {

    public String orgId;
    public String bankCardId;
    //验证码
    public String validateCode;
    //系统签约流水号
    public String orderNo;
    //服务ID ，上一个接口的返回值
    public String serviceId;
    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show up here.
     */
    public List<String> patientNos;

    public String getBankCardId() {
        return bankCardId;
    }

    public String getOrderNo() {
        return orderNo;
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

    public String getValidateCode() {
        return validateCode;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
