/*
 * Describes one selectable answer for a constitution question: a sort label, display name, numeric
 * value and a local checked flag.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class ChildBodyConstitutionQuestionOption {

    public String sortStr ;
    public String name ;
    public int value;
    /**
     * Client-side selection state that starts false on every new option; no constructor argument
     * sets it.
     */
    public boolean localChecked=false;

    /**
     * Because this constructor is declared, Java generates no no-arg constructor, so every
     * instance needs all three values. The checked flag stays false until setLocalChecked is
     * called.
     */
    public ChildBodyConstitutionQuestionOption(String sortStr, String name, int value) {
        this.sortStr = sortStr;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getSortStr() {
        return sortStr;
    }

    public int getValue() {
        return value;
    }

    public boolean isLocalChecked() {
        return localChecked;
    }

    public void setLocalChecked(boolean localChecked) {
        this.localChecked = localChecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortStr(String sortStr) {
        this.sortStr = sortStr;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
