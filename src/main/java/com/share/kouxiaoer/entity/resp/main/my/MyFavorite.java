/*
 * Serializable page whose items use the home package's AdInfo type, named by its full path rather
 * than imported, together with an int pages count. The accessors pass both through unchanged.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.io.Serializable;

import java.util.List;

public class MyFavorite implements Serializable {

    public List<com.share.kouxiaoer.entity.resp.main.home.AdInfo> list;
    public int pages;

    public List<com.share.kouxiaoer.entity.resp.main.home.AdInfo> getList() {
        return list;
    }

    public void setList(List<com.share.kouxiaoer.entity.resp.main.home.AdInfo> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
