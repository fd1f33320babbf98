/*
 * Request parameter with an address id, a logistics type, a patient number and a recipel number.
 */
package com.share.kouxiaoer.entity.req;

public class ChooseSongyaoParam extends Req {


    public String addrId; // 地址id
    /**
     * An int, so an unset value reads 0, and the setter accepts any number.
     */
    public int logisticsType; // 1或者2
    public String patientNo;
    public String recipelNo;

    public String getAddrId() {
        return addrId;
    }

    public int getLogisticsType() {
        return logisticsType;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getRecipelNo() {
        return recipelNo;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public void setLogisticsType(int logisticsType) {
        this.logisticsType = logisticsType;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }
}
