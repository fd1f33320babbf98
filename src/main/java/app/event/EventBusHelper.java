/*
 * Two static accessors that both return the same process-wide EventBus.getDefault() instance.
 */
package app.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用内事件总线
 */
public class EventBusHelper {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
