/*
 * Stand-in for XBanner (com.stx.xhb.xbanner), which no served registry has. Only the members the
 * app calls.
 */
package com.stx.xhb.xbanner.transformers;

/** How pages change; Default is the ViewPager's own slide. */
public enum Transformer {
    Default
}
