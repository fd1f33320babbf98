/*
 * Holds one tile in a photo-upload grid: an image URL and a flag for showing the add tile.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class ConditionReplenishUploadPhoto {
    public String imageUrl;
    /**
     * Starts false. Nothing ties it to imageUrl, so a tile can have both set.
     */
    public boolean isShowAdd;

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isShowAdd() {
        return isShowAdd;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }
}
