/*
 * Holds one page of orders as a list plus a size, in public fields that also have getters and
 * setters. It implements Serializable so it can be passed in a Bundle.
 */
package com.share.kouxiaoer.bean;

import java.io.Serializable;

import java.util.List;

public class OrderHttpBean implements Serializable {

    public List<OrderBean> list;
    public int size;

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
