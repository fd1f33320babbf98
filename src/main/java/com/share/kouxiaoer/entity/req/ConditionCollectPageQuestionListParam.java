/*
 * Pairs a consultId with a templId. The two strings are set independently, so a caller that fills
 * only one leaves the other null.
 */
package com.share.kouxiaoer.entity.req;

public class ConditionCollectPageQuestionListParam extends Req {

    public String consultId;
    public String templId;

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public String getTemplId() {
        return templId;
    }

    public void setTemplId(String templId) {
        this.templId = templId;
    }
}
