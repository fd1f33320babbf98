// Stand-in for the EaseUI module of Easemob IM 2.x (com.easemob.easeui, not served by any registry): the chat keys (the app adds its own in a subclass).
package com.easemob.easeui;

public class EaseConstant {
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
}
