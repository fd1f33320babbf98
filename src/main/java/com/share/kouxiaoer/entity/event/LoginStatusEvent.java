/*
 * Holds one immutable eventType string; receivers tell cases apart by comparing that string.
 */
package com.share.kouxiaoer.entity.event;

/**
 * 事件总线上的事件，eventType 区分用途
 */
public class LoginStatusEvent {
    private final String eventType;

    public LoginStatusEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
