/*
 * Request parameter with an orgTake String and a recipel number. Both are stored and returned as
 * given, with no checks.
 */
package com.share.kouxiaoer.entity.req;

public class ChooseSelfTakeParam extends Req {

    public String orgTake;
    public String recipelNo;

    public String getOrgTake() {
        return orgTake;
    }

    public String getRecipelNo() {
        return recipelNo;
    }

    public void setOrgTake(String orgTake) {
        this.orgTake = orgTake;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }
}
