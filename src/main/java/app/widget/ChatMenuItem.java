package app.widget;

/**
 * One entry of a message's pop-up menu: its title and what it does.
 */
public class ChatMenuItem {
    private String title;
    private ChatMenuListener listener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ChatMenuListener getListener() {
        return listener;
    }

    public void setListener(ChatMenuListener listener) {
        this.listener = listener;
    }
}
