/*
 * Serializable holder for one String, sign, with a getter and setter that pass it through
 * unchanged.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.io.Serializable;

public class PayOrder implements Serializable {

    public String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
