package app.data.holder;

import event.EventBusHelper;

public class DetailProvider {
    public EventBusHelper getDetail() {
        throw null;
    }
}
