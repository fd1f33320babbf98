/*
 * Bridges a ButterKnife view binding to the chat input menu, so that a bound view's debounced
 * clicks reach the menu's own click handler.
 */
package chat.input.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.view.ChatInputMenu;
import com.share.kouxiaoer.view.ChatInputMenu_ViewBinding;

public class BindingClickListenerTwo extends DebouncingOnClickListener {
    public final ChatInputMenu_ViewBinding binding;
    public final ChatInputMenu menu;

    public BindingClickListenerTwo(ChatInputMenu_ViewBinding binding, ChatInputMenu menu) {
        this.binding = binding;
        this.menu = menu;
    }

    /**
     * Runs only for clicks that get past the DebouncingOnClickListener gate, so rapid repeat taps
     * do not reach the menu.
     */
    @Override
    public void doClick(View view) {
        menu.onClick(view);
    }
}
