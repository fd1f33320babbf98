/*
 * Names the address to remove by its id string, alongside Req's code.
 */
package com.share.kouxiaoer.entity.req;

public class DeleteAddressParam extends Req {

    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
