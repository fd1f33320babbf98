/*
 * Request parameter holding a single patient number, readable through the field or through its
 * getter and setter.
 */
package com.share.kouxiaoer.entity.req;

/**
 * 检查患者未完成的远程会诊
 */
public class CheckRemoteConsultationNotCompleteParam extends Req {

    public String patientNo;

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }
}
