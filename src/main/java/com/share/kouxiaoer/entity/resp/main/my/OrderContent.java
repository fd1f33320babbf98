/*
 * Serializable page of Order items plus a pages count, both public with pass-through accessors; an
 * unset list is null and pages is 0.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.io.Serializable;

import java.util.List;

public class OrderContent implements Serializable {

    public List<Order> list;
    public int pages;

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
