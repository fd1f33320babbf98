/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which no served registry has.
 * Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A footer shown below the content while it is pulled up and while it loads more. */
public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshState state);
}
