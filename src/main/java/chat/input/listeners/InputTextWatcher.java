/*
 * Keeps the chat input controls in step with the text field. On every text change it hides the
 * menu panel, shows either the send button or the more icon, and tells the chat listener that
 * scrolling has ended.
 */
package chat.input.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.share.kouxiaoer.view.ChatInputMenu;

/**
 * 输入框文本变化监听器实现
 */
public class InputTextWatcher implements TextWatcher {
    public final ChatInputMenu menu;

    public InputTextWatcher(ChatInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing always closes any open menu panel first.
        menu.hideMenuIfVisible();
        // Exactly one of the two controls is visible: non-empty text shows send, while empty or
        // null text shows the more icon.
        if (!TextUtils.isEmpty(s)) {
            menu.iv_more.setVisibility(View.GONE);
            menu.btn_send.setVisibility(View.VISIBLE);
        } else {
            menu.iv_more.setVisibility(View.VISIBLE);
            menu.btn_send.setVisibility(View.GONE);
        }
        // The listener hears onScrollEnd on every change, not only when the text goes from empty
        // to non-empty.
        if (ChatInputMenu.getChatInputMenuListener(menu) != null) {
            ChatInputMenu.getChatInputMenuListener(menu).onScrollEnd();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
