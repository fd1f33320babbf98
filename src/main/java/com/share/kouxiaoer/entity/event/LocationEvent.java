/*
 * Same shape as AppEvent: an immutable eventType string is the only thing receivers get.
 */
package com.share.kouxiaoer.entity.event;

/**
 * 事件总线上的事件，eventType 区分用途
 */
public class LocationEvent {
    private final String eventType;

    public LocationEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
