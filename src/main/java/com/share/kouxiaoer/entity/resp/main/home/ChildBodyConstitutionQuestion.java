/*
 * Holds one question from a child body-constitution questionnaire: id, name, remark, a sort value,
 * five int fields named always, nots, often, only and sometimes, and a list of answer options. All
 * members are public with plain accessors. The class does not connect the five ints to the option
 * list, so any code that scores answers must link them itself.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.util.List;

public class ChildBodyConstitutionQuestion {

    /**
     * These five ints are stored separately and never added up or compared here; each one is 0
     * until it is set.
     */
    public int always;
    public String id;
    public String name;
    public int nots;
    public int often;
    public int only;
    public String remark;
    public int sometimes;
    /**
     * Only stored; nothing in this class sorts by it, so ordering is up to whoever reads the
     * questions.
     */
    public int sort;
    /**
     * May be null until setTempOptionList runs, because no default list is created.
     */
    public List<ChildBodyConstitutionQuestionOption> tempOptionList;

    public int getAlways() {
        return always;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNots() {
        return nots;
    }

    public int getOften() {
        return often;
    }

    public int getOnly() {
        return only;
    }

    public String getRemark() {
        return remark;
    }

    public int getSometimes() {
        return sometimes;
    }

    public int getSort() {
        return sort;
    }

    public List<ChildBodyConstitutionQuestionOption> getTempOptionList() {
        return tempOptionList;
    }

    public void setAlways(int always) {
        this.always = always;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNots(int nots) {
        this.nots = nots;
    }

    public void setOften(int often) {
        this.often = often;
    }

    public void setOnly(int only) {
        this.only = only;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSometimes(int sometimes) {
        this.sometimes = sometimes;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTempOptionList(List<ChildBodyConstitutionQuestionOption> tempOptionList) {
        this.tempOptionList = tempOptionList;
    }
}
