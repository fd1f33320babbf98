/*
 * Turns the keyboard's send action, or a hardware Enter press, into a send on the chat input menu.
 */
package chat.input.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.share.kouxiaoer.view.ChatInputMenu;

/**
 * 编辑器动作处理器
 */
public class EditorActionHandler implements TextView.OnEditorActionListener {
    public final ChatInputMenu menu;

    public EditorActionHandler(ChatInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter counts only on ACTION_DOWN, so the paired key-up does not send a second time; the
        // event may be null for IME actions.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // onSendText gets the input text only when trySendInputStatic returns true and a
            // listener is set.
            if (ChatInputMenu.trySendInputStatic(menu) && ChatInputMenu.getChatInputMenuListener(menu) != null) {
                ChatInputMenu.getChatInputMenuListener(menu).onSendText(ChatInputMenu.getInputText(menu));
            }
            // Returns true even when nothing was sent, so the editor does not also act on the send
            // or Enter itself.
            return true;
        }
        return false;
    }
}
