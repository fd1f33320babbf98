/*
 * Holds one question with an id, a title, a showTitle and its list of SelfHelpYuzhenAnswers, each
 * of which carries its own checked flag.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.util.List;

public class SelfHelpYuzhenQuestion {

    public String showTitle;

    public String id;

    public String title;

    /**
     * Null until set; setAnswers stores the given list by reference, so later changes to the
     * caller's list are visible here.
     */
    public List<SelfHelpYuzhenAnswers> answers;

    public List<SelfHelpYuzhenAnswers> getAnswers() {
        return answers;
    }

    public String getId() {
        return id;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswers(List<SelfHelpYuzhenAnswers> answers) {
        this.answers = answers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
