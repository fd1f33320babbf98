/*
 * Serializable login result holding an integer expire value and three strings: session, sid and
 * uid.
 */
package com.share.kouxiaoer.entity.resp;

import java.io.Serializable;

public class WXLogin implements Serializable {

    /**
     * expire is an int with no unit fixed here; it reads 0 when unset, and the string fields read
     * null.
     */
    public int expire;
    public String session;
    public String sid;
    public String uid;

    public int getExpire() {
        return expire;
    }

    public String getSession() {
        return session;
    }

    public String getSid() {
        return sid;
    }

    public String getUid() {
        return uid;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
