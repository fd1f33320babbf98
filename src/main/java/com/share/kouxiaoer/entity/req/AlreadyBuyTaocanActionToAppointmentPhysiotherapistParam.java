/*
 * Holds three strings sent together: id, orgId and recipelNo. Each stays null until its setter
 * runs or its public field is assigned, and nothing here checks that they agree with one another.
 */
package com.share.kouxiaoer.entity.req;

public class AlreadyBuyTaocanActionToAppointmentPhysiotherapistParam extends Req {

    public String id;
    public String orgId;
    public String recipelNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getRecipelNo() {
        return recipelNo;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }
}
