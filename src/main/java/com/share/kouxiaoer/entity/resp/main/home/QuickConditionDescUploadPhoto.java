/*
 * Pairs an image URL with an isShowAdd flag; setShowAdd writes that flag, and nothing in the class
 * ties the two values together.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class QuickConditionDescUploadPhoto {

    public boolean isShowAdd;

    public String imageUrl;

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
