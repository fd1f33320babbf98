/*
 * Runnable that, when run, tells the chat input listener that scrolling has ended; it does nothing
 * if no listener is set.
 */
package chat.input.listeners;

import com.share.kouxiaoer.view.ChatInputMenu;

/**
 * 滚动结束任务
 */
public class ScrollEndDelayTask implements Runnable {
    public final ChatInputMenu menu;

    public ScrollEndDelayTask(ChatInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        if (ChatInputMenu.getChatInputMenuListener(menu) != null) {
            ChatInputMenu.getChatInputMenuListener(menu).onScrollEnd();
        }
    }
}
