/*
 * Describes one home menu entry: an image URL, a title, a target URL and a red-dot count that
 * starts at 0. Accessors only read or assign; the count accepts any int, including negative
 * values.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class HomeMenu {

    public String imgUrl;
    public String title;
    public String url;
    /**
     * The explicit 0 matches the default for an int; setRedDotCount replaces it with no range
     * check.
     */
    public int redDotCount=0;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getRedDotCount() {
        return redDotCount;
    }

    public void setRedDotCount(int redDotCount) {
        this.redDotCount = redDotCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
