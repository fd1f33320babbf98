/*
 * Declares getDetail, whose declared return type is EventBusHelper.
 */
package app.data.holder;

import app.event.EventBusHelper;

public class DetailProvider {
    public EventBusHelper getDetail() {
        throw null;
    }
}
