/*
 * Serializable entry that can nest: projects holds more PhysiotherapyActionContent objects, so
 * entries form a tree of any depth, walked by recursing into getProjects. Each entry carries text
 * fields, two boolean flags and two money amounts kept as Strings. All fields are public, and the
 * getters and setters pass values through unchanged.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;
import java.util.List;

public class PhysiotherapyActionContent implements Serializable {

    /**
     * Both boolean flags, action and localEnable, default to false when never set.
     */
    public boolean action;
    public String content;
    public String fybm;
    public String fybmName;
    public String id;
    /**
     * Amounts are text, not numbers, so comparing initialMoney with money needs parsing first; as
     * text, "9.90" and "9.9" differ.
     */
    public String initialMoney;
    public boolean localEnable;
    public String money;
    public String name;
    /**
     * Null when no children were set, so a leaf may hold either null or an empty list; recursion
     * has to stop on both.
     */
    public List<PhysiotherapyActionContent> projects;

    public boolean isAction() {
        return action;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFybm() {
        return fybm;
    }

    public void setFybm(String fybm) {
        this.fybm = fybm;
    }

    public String getFybmName() {
        return fybmName;
    }

    public void setFybmName(String fybmName) {
        this.fybmName = fybmName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInitialMoney() {
        return initialMoney;
    }

    public void setInitialMoney(String initialMoney) {
        this.initialMoney = initialMoney;
    }

    public boolean isLocalEnable() {
        return localEnable;
    }

    public void setLocalEnable(boolean localEnable) {
        this.localEnable = localEnable;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PhysiotherapyActionContent> getProjects() {
        return projects;
    }

    public void setProjects(List<PhysiotherapyActionContent> projects) {
        this.projects = projects;
    }
}
