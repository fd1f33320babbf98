/*
 * Carries the revoker's IM id and the key of the message to revoke, both as strings that stay null
 * until set.
 */
package com.share.kouxiaoer.entity.req;

public class RevokeMessageParam extends Req {

    public String id;//撤回者IMID
    public String msgKey;//撤回消息的key

    public String getId() {
        return id;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }
}
