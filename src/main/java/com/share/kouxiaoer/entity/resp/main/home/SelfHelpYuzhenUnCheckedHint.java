/*
 * Bundles an isHaveUnCheck flag, a hint text, an isChild flag and a position int, all plain fields
 * with accessors.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class SelfHelpYuzhenUnCheckedHint {

    public boolean isHaveUnCheck;

    public String hintContent;

    public boolean isChild;

    /**
     * Defaults to 0, which is also a valid first position, so an unset value cannot be told apart
     * from position zero; compare the -1 default in RemoteConsultationQuick.
     */
    public int showCurrentPostion;


    public String getHintContent() {
        return hintContent;
    }

    public int getShowCurrentPostion() {
        return showCurrentPostion;
    }

    public boolean isChild() {
        return isChild;
    }

    public boolean isHaveUnCheck() {
        return isHaveUnCheck;
    }

    public void setChild(boolean child) {
        isChild = child;
    }

    public void setHaveUnCheck(boolean haveUnCheck) {
        isHaveUnCheck = haveUnCheck;
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }

    public void setShowCurrentPostion(int showCurrentPostion) {
        this.showCurrentPostion = showCurrentPostion;
    }
}
