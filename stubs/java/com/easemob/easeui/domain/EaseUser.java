// Stand-in for the EaseUI module of Easemob IM 2.x (com.easemob.easeui, not served by any registry): a chat user.
package com.easemob.easeui.domain;

public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
