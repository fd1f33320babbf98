/*
 * Passes every touch event on a bound view straight to the chat input menu's onTouch method.
 */
package chat.input.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.share.kouxiaoer.view.ChatInputMenu;
import com.share.kouxiaoer.view.ChatInputMenu_ViewBinding;

public class BindingTouchListenerOne implements View.OnTouchListener {
    public final ChatInputMenu_ViewBinding binding;
    public final ChatInputMenu menu;

    public BindingTouchListenerOne(ChatInputMenu_ViewBinding binding, ChatInputMenu menu) {
        this.binding = binding;
        this.menu = menu;
    }

    /**
     * The menu's result is returned unchanged; true tells Android the touch was consumed, so the
     * view's own touch handling and later listeners do not act on it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return menu.onTouch(view, motionEvent);
    }
}
