/*
 * Carries a list of ConstitutionTestRecord entries and a hasNext flag instead of a page count;
 * hasNext defaults to false, and the list is null until set.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

import java.util.List;

public class ConstitutionTestRecordContent implements Serializable {

    public boolean hasNext;
    public List<ConstitutionTestRecord> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<ConstitutionTestRecord> getList() {
        return list;
    }

    public void setList(List<ConstitutionTestRecord> list) {
        this.list = list;
    }
}
