/*
 * Stand-in for XBanner (com.stx.xhb.xbanner), which no served registry has. Only the members the
 * app calls.
 */
package com.stx.xhb.xbanner.entity;

/** A banner item that names the image it shows. */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
