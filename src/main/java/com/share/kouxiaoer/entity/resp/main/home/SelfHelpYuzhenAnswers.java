/*
 * Holds one answer choice with an id, a title, a separate showTitle and a selection flag;
 * SelfHelpYuzhenQuestion keeps a list of these.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class SelfHelpYuzhenAnswers {

    public String showTitle;

    /**
     * The field is named isLocalChecked, but its accessors are isLocalChecked and setLocalChecked,
     * so bean tools see the property as localChecked.
     */
    public boolean isLocalChecked;

    public String id;

    public String title;

    public String getId() {
        return id;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLocalChecked() {
        return isLocalChecked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalChecked(boolean localChecked) {
        isLocalChecked = localChecked;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
