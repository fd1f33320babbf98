/*
 * Holds one advertised item: two ids, a title and subtitle, four image-related strings, a url, the
 * ints openType and keep, and the flags comment, favorite and param.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;

public class AdInfo implements Serializable {

    /**
     * adId and id are separate fields; neither is derived from the other.
     */
    public String adId;
    /**
     * comment, favorite and param are booleans that default to false, so an unset flag reads the
     * same as an explicit false.
     */
    public boolean comment;
    public boolean favorite;
    public String id;
    /**
     * imageUrl, img, localImageUrl and titleImg are independent strings; no method here falls back
     * from one to another when one is null or empty.
     */
    public String imageUrl;
    public String img;
    public int keep;
    public String localImageUrl;
    /**
     * openType and keep default to 0; the class gives them no named constants, so the meaning of
     * each value rests with the callers.
     */
    public int openType;
    public boolean param;
    public String subtitle;
    public String title;
    public String titleImg;
    public String url;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getKeep() {
        return keep;
    }

    public void setKeep(int keep) {
        this.keep = keep;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public boolean isParam() {
        return param;
    }

    public void setParam(boolean param) {
        this.param = param;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
