/*
 * Represents one question node in a condition-collection form: an id, name, text, edit-type
 * strings, an isend marker and a list of options. Each option in turn holds its own list of
 * questions, so the two types form a tree that can nest to any depth.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.util.List;

public class ConditionConllectPageQuestion {
    public String editType;
    public String id;
    /**
     * Held as a String, not a boolean, so callers compare it against whatever text the data uses;
     * nothing here interprets it.
     */
    public String isend;
    public String name;
    public String subsetEditType;
    public String text;
    /**
     * Child options of this question. It is null when never set, so tree walks must guard against
     * null and empty lists.
     */
    public List<ConditionConllectPageQuestionOption> list;

    public String getEditType() {
        return editType;
    }

    public String getId() {
        return id;
    }

    public String getIsend() {
        return isend;
    }

    public List<ConditionConllectPageQuestionOption> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getSubsetEditType() {
        return subsetEditType;
    }

    public String getText() {
        return text;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsend(String isend) {
        this.isend = isend;
    }

    public void setList(List<ConditionConllectPageQuestionOption> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubsetEditType(String subsetEditType) {
        this.subsetEditType = subsetEditType;
    }

    public void setText(String text) {
        this.text = text;
    }
}
