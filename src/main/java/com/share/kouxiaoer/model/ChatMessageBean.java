/*
 * Read-only holder of one chat message. No setter or constructor sets its nine private String
 * fields, so they stay null unless filled by field access, and getters read them. type, isread and
 * createtime stay Strings, so checks such as type against "1" are string comparisons.
 */
package com.share.kouxiaoer.model;

/**
 * A message of an older consultation chat (act=message / addmessage on
 * /Service/ConsultationRecord.ashx). type: 1 text, 2 picture, 3 a system notice.
 */
public class ChatMessageBean {
    private String id;
    private String contents;
    private String type;
    private String fromimid;
    private String fromname;
    private String toimid;
    private String toname;
    /**
     * Kept as text; any ordering by time needs parsing by the caller.
     */
    private String createtime;
    private String isread;

    public String getId() {
        return id;
    }

    public String getContents() {
        return contents;
    }

    public String getType() {
        return type;
    }

    public String getFromimid() {
        return fromimid;
    }

    public String getFromname() {
        return fromname;
    }

    public String getToimid() {
        return toimid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getIsread() {
        return isread;
    }
}
