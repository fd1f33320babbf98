/*
 * Carries a single key string, null until setKey runs.
 */
package com.share.kouxiaoer.entity.req;

public class ClauseParam extends Req {

    public String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
