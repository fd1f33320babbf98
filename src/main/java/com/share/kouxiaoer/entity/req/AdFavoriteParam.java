package com.share.kouxiaoer.entity.req;

public class AdFavoriteParam extends Req {

    public String adId;
    public String userId;
    // true adds the ad to the user's favourites, false takes it out
    public boolean favorite;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
