/*
 * Serializable wrapper around one public list of PhysiotherapyActionContent; getList returns that
 * same list object.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

import java.util.List;

public class PhysiotherapyAction implements Serializable {

    public List<PhysiotherapyActionContent> list;

    public List<PhysiotherapyActionContent> getList() {
        return list;
    }

    public void setList(List<PhysiotherapyActionContent> list) {
        this.list = list;
    }
}
