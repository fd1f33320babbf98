/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which no served registry has. Only the
 * members the app calls.
 */
package com.gyf.barlibrary;

import android.content.res.Configuration;
import android.support.v4.app.Fragment;

/**
 * Follows a fragment's lifecycle and visibility: when it becomes visible (resumed, not hidden and
 * visible to the user) it calls onVisible and, if enabled, initImmersionBar; when it stops being
 * visible, onInvisible; on destroy the fragment's bar settings are dropped.
 */
public class ImmersionProxy {

    private final Fragment fragment;
    private final ImmersionOwner owner;
    private boolean visible;

    public ImmersionProxy(Fragment fragment) {
        this.fragment = fragment;
        this.owner = (ImmersionOwner) fragment;
    }

    private void update() {
        boolean now = fragment.isResumed() && !fragment.isHidden() && fragment.getUserVisibleHint();
        if (now == visible) return;
        visible = now;
        if (now) {
            if (owner.immersionBarEnabled()) owner.initImmersionBar();
            owner.onVisible();
        } else {
            owner.onInvisible();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        update();
    }

    public void onHiddenChanged(boolean hidden) {
        update();
    }

    public void onResume() {
        update();
    }

    public void onPause() {
        if (visible) {
            visible = false;
            owner.onInvisible();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (visible && owner.immersionBarEnabled()) owner.initImmersionBar();
    }

    public void onDestroy() {
        if (fragment.getActivity() != null) ImmersionBar.with(fragment).destroy();
    }
}
