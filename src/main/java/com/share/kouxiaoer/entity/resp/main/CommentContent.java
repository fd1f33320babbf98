/*
 * Carries one page of Comment objects together with a page count and a total count; both ints
 * default to 0 when never set.
 */
package com.share.kouxiaoer.entity.resp.main;

import java.io.Serializable;

import java.util.List;

public class CommentContent implements Serializable {

    /**
     * Serializing this object also serializes each Comment, which works because Comment is
     * Serializable.
     */
    public List<Comment> list;
    public int pages;
    public int total;

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
