/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which no served registry has.
 * Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
