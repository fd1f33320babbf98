/*
 * Wraps a single type string in a Serializable object; it is null until set.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class ChatMenu implements Serializable {

    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
