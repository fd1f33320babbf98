/*
 * Immutable message for a change in an ad's favourite state: which ad, whether it is now a
 * favourite, and an eventType string that receivers compare to tell events apart.
 */
package com.share.kouxiaoer.entity.event;

/**
 * 广告收藏状态变化的事件
 */
public class AdFavoriteEvent {
    private final String eventType;
    private final String adId;
    private final boolean favorite;

    public AdFavoriteEvent(String eventType, String adId, boolean favorite) {
        this.eventType = eventType;
        this.adId = adId;
        this.favorite = favorite;
    }

    public String getEventType() {
        return eventType;
    }

    public String getAdId() {
        return adId;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
