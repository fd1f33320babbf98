/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which no served registry has.
 * Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A header shown above the content while it is pulled down and while it refreshes. */
public interface RefreshHeader {
    View getView();

    void onStateChanged(RefreshState state);
}
