/*
 * Holds an id and a payId string, both null until set, with plain getters and setters.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class AddConsultationRecord2 implements Serializable {

    public String id;
    public String payId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }
}
