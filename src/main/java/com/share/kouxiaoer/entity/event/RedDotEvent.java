/*
 * Event whose three constructors fill more fields each time: eventType alone; then type and
 * relationId; then category as well. Any field a constructor skips stays 0 or null. Only eventType
 * is final.
 */
package com.share.kouxiaoer.entity.event;

/**
 * 推送红点数变化的事件，订单推送带上订单的分类、类型与关联 id
 */
public class RedDotEvent {
    private final String eventType;
    private int category;
    private int type;
    private String relationId;

    public RedDotEvent(String eventType) {
        this.eventType = eventType;
    }

    public RedDotEvent(String eventType, int type, String relationId) {
        this.eventType = eventType;
        this.type = type;
        this.relationId = relationId;
    }

    /**
     * Delegates to the three-argument form, then sets category; for example ("x", 2, 5, "r") gives
     * category 2, type 5 and relationId "r".
     */
    public RedDotEvent(String eventType, int category, int type, String relationId) {
        this(eventType, type, relationId);
        this.category = category;
    }

    public String getEventType() {
        return eventType;
    }

    public int getType() {
        return type;
    }
}
