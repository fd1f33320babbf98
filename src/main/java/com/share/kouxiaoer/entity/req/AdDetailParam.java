/*
 * Request parameter carrying one ad id, set and read without any checks.
 */
package com.share.kouxiaoer.entity.req;

public class AdDetailParam extends Req {

    public String adId;             //广告活动的id(唯一)

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
