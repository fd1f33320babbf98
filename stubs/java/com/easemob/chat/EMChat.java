// Stand-in for the Easemob IM SDK 2.x (com.easemob, not served by any registry; IM is a host service not rebuilt here): the SDK entry; logged in once EMChatManager has logged a user in.
package com.easemob.chat;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }
}
