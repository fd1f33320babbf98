/*
 * Holds an image URL, a target url and an empty flag.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class LiliaoTaocanAd implements Serializable {

    public boolean empty;
    public String imgUrl;
    public String url;

    /**
     * Returns the stored flag only; it does not look at imgUrl or url, so both may be null while
     * this reports false.
     */
    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
