/*
 * Holds one type string as its only field besides Req's code.
 */
package com.share.kouxiaoer.entity.req;

public class ProductDetailParam extends Req {

    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
