/*
 * Groups HealthHeadlines under a named category with an id, an integer sort key and a localChecked
 * selection flag. Nothing here orders categories by sort or limits how many are checked; accessors
 * only read or assign.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.util.List;

public class HealthHeadlinesType {
    public String id;
    /**
     * Null until set; getList returns this same list, so edits through it change this category.
     */
    public List<HealthHeadlines> list;
    public String name;
    /**
     * Stored only; no code here sorts by it.
     */
    public int sort;
    /**
     * Starts false on each new instance.
     */
    public boolean localChecked;

    public String getId() {
        return id;
    }

    public List<HealthHeadlines> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public boolean isLocalChecked() {
        return localChecked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<HealthHeadlines> list) {
        this.list = list;
    }

    public void setLocalChecked(boolean localChecked) {
        this.localChecked = localChecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
