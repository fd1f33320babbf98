/*
 * Represents one option inside a condition-collection question. It has the same descriptive string
 * fields as a question plus a checked flag, and it holds a list of follow-up questions. This lets
 * question and option nodes alternate down a tree of any depth.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.util.List;

public class ConditionConllectPageQuestionOption {
    public String editType;
    public String id;
    public String isend;
    public String name;
    /**
     * Follow-up questions under this option. It may be null or empty, and that is where a
     * recursive walk must stop.
     */
    public List<ConditionConllectPageQuestion> list;
    public String subsetEditType;
    public String text;
    /**
     * Client-side selection state that starts false, as Java's default, and is read through
     * isLocalChecked.
     */
    public boolean isLocalChecked;

    public String getEditType() {
        return editType;
    }

    public String getId() {
        return id;
    }

    public String getIsend() {
        return isend;
    }

    public List<ConditionConllectPageQuestion> getList() {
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

    public boolean isLocalChecked() {
        return isLocalChecked;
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

    public void setList(List<ConditionConllectPageQuestion> list) {
        this.list = list;
    }

    /**
     * Bean setter for the property localChecked; it writes the is-prefixed field.
     */
    public void setLocalChecked(boolean localChecked) {
        isLocalChecked = localChecked;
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
