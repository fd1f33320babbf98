/*
 * Carries a single templId for a question-list request; it stays null until set.
 */
package com.share.kouxiaoer.entity.req;

public class SelfHelpYuzhenQuestionListParam extends Req {

    public String templId;

    public String getTemplId() {
        return templId;
    }

    public void setTemplId(String templId) {
        this.templId = templId;
    }
}
