/*
 * Carries just the consultId string, null until setConsultId runs or the field is assigned.
 */
package com.share.kouxiaoer.entity.req;

public class ConditionCollectPageTypeListParam extends Req {

    public String consultId;

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }
}
