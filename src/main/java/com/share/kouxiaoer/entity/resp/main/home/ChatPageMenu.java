/*
 * Wraps one page of chat menu entries for a banner-style pager: a page index and that page's
 * ChatMenu list.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class ChatPageMenu extends SimpleBannerInfo {
    public List<ChatMenu> menuList;
    public int page;

    public List<ChatMenu> getMenuList() {
        return menuList;
    }

    public int getPage() {
        return page;
    }

    public void setMenuList(List<ChatMenu> menuList) {
        this.menuList = menuList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns null because the page supplies a menu list, not an image URL.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }
}
