package com.share.kouxiaoer.bean;

public class OrderHttpBean {

    public String list;
    public String size;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
