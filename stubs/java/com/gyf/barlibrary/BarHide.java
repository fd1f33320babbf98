/*
 * Stand-in for ImmersionBar's BarHide (com.gyf.barlibrary), which no served registry has: which
 * system bars to hide.
 */
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR
}
