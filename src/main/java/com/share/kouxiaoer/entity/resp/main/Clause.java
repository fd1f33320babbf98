/*
 * Wraps a single agreement string in a Serializable object with a getter and setter.
 */
package com.share.kouxiaoer.entity.resp.main;

import java.io.Serializable;

public class Clause implements Serializable {

    public String agreement;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
}
