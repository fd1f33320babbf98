/*
 * Carries a hint for unanswered items on a condition-collection screen: the hint text, an x and y
 * scroll position, and two flags.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class ConDitionCollectUnCheckedHint {
    public String hintContent;
    /**
     * Plain int offsets that this class never clamps or checks, so negative values are kept.
     */
    public int scrollX;
    public int scrollY;
    public boolean isHaveUnCheck;
    public boolean isChild;

    public String getHintContent() {
        return hintContent;
    }

    public int getScrollX() {
        return scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    public boolean isChild() {
        return isChild;
    }

    public boolean isHaveUnCheck() {
        return isHaveUnCheck;
    }

    /**
     * Bean setter for the property child; it writes the is-prefixed field that isChild() returns.
     */
    public void setChild(boolean child) {
        isChild = child;
    }

    /**
     * Bean setter for the property haveUnCheck; it writes isHaveUnCheck, which isHaveUnCheck()
     * returns.
     */
    public void setHaveUnCheck(boolean haveUnCheck) {
        isHaveUnCheck = haveUnCheck;
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }

    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }
}
