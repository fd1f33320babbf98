/*
 * Serializable record of an amount, an error message and an int state, with pass-through
 * accessors. state defaults to 0 if never set, and amount stays text for the caller to parse.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.io.Serializable;

public class DeductionRecord implements Serializable {

    public String amount;
    public String errMsg;
    public int state;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
