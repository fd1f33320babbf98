/*
 * Carries a list of AdInfo items and a page count; pages defaults to 0, and the list is returned
 * without copying.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

import java.util.List;

public class HealthHeadlinesContent implements Serializable {

    public List<AdInfo> list;
    public int pages;

    public List<AdInfo> getList() {
        return list;
    }

    public void setList(List<AdInfo> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
