// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): a group member's info.
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
