package app.widget;

/**
 * Action of one entry of a message's pop-up menu; data is the message.
 */
public interface ChatMenuListener {
    void onMenuAction(int action, Object data);
}
