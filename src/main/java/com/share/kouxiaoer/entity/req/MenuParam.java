/*
 * Sends a page string and an int type; type defaults to 0 when its setter is never called.
 */
package com.share.kouxiaoer.entity.req;

public class MenuParam extends Req {

    public String page;
    public int type;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
