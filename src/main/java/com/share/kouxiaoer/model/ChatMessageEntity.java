/*
 * Wraps a list of ChatMessageBean with an int state and a message behind getters only, so a reply
 * without a data array leaves getData returning null.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

/** The messages of an older consultation chat: {"state":1,"msg":..,"data":[...]}. */
public class ChatMessageEntity {
    private int state;
    private String msg;
    private ArrayList<ChatMessageBean> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<ChatMessageBean> getData() {
        return data;
    }
}
