/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which no served registry has. Only the
 * members the app calls.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was tapped and is now selected. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
