/*
 * Combines an id with a type string, both stored unchanged and sent alongside Req's code.
 */
package com.share.kouxiaoer.entity.req;

public class PhysiotherapyActionDetailParam extends Req {

    public String id;
    public String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
