/*
 * Supplies one tab's title and its unselected and selected icon resource ids to the FlycoTabLayout
 * library through its CustomTabEntity interface.
 */
package com.share.kouxiaoer.entity.resp.main;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 主界面底部tab：标题和未选中/选中图标
 */
public class TabEntity implements CustomTabEntity {
    public String title;
    public int unSelectedIcon;
    public int selectedIcon;

    /**
     * The argument order is title, unselected icon, selected icon; swapping the two ints still
     * compiles but gives each state the other state's icon.
     */
    public TabEntity(String title, int unSelectedIcon, int selectedIcon) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
