/*
 * Request parameter with a recipel number and a cancel flag.
 */
package com.share.kouxiaoer.entity.req;

public class ChooseJianyaoParam extends Req {

    public String recipelNo;
    /**
     * A primitive boolean, so it is false when unset.
     */
    public boolean cancel;

    public String getRecipelNo() {
        return recipelNo;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }
}
