/*
 * Top-level node of a condition-collection page. It carries the same id, name, text, edit-type and
 * isend strings as the question and option nodes, plus summary text and a list of the page's
 * questions. Those questions hold options, and the options hold further questions, so a full page
 * is walked by alternating between the two node types until a list is null or empty.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.util.List;

public class ConditionConllectPageType {
    public String editType;
    public String id;
    /**
     * A string, not a boolean, and it is never interpreted in this class.
     */
    public String isend;
    public String name;
    public String subsetEditType;
    public String text;
    public String conditionSummaryText; //summary字段
    /**
     * Root questions for this page. No default list is created, so it may be null.
     */
    public List<ConditionConllectPageQuestion> list;

    public String getConditionSummaryText() {
        return conditionSummaryText;
    }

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

    public void setConditionSummaryText(String conditionSummaryText) {
        this.conditionSummaryText = conditionSummaryText;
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
