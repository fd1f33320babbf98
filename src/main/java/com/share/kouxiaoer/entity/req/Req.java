package com.share.kouxiaoer.entity.req;

/**
 * Base of every request body posted to "/main": code names the server method (e.g. "app.getMenu").
 */
public class Req {

    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
