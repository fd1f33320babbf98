/*
 * Handles taps inside one emoji grid page by editing the menu's input field. A delete tap sends a
 * synthetic backspace key to the field. An emoji tap looks up the emoji by page index and item
 * index, then appends its text. It reaches the menu through the banner adapter that created it.
 */
package chat.input.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.share.kouxiaoer.adapter.home.ChatEmojiconAdapter;
import com.share.kouxiaoer.entity.resp.emojicon.EmojiconSmileUtils;
import com.share.kouxiaoer.entity.resp.main.home.ChatPageEmojicon;
import com.share.kouxiaoer.view.ChatInputMenu;

/**
 * 表情页回调
 */
public class EmojiconPageCallback implements ChatEmojiconAdapter.OnEmojiconActionListener {
    public final EmojiconBannerAdapter adapterHost;
    /**
     * Index of the emoji page this callback serves, fixed at creation. onItemClick uses it to pick
     * the page, and itemPosition picks the emoji within that page.
     */
    public final int position;

    public EmojiconPageCallback(EmojiconBannerAdapter adapterHost, int position) {
        this.adapterHost = adapterHost;
        this.position = position;
    }

    @Override
    public void onDeleteClick() {
        // A backspace is sent only when the field has text, so a delete tap on an empty field does
        // nothing.
        if (!TextUtils.isEmpty(adapterHost.menu.et_input.getText())) {
            // Only a key-down is sent; the soft-keyboard flag makes the field treat it like a
            // backspace from the on-screen keyboard, which deletes before the cursor.
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            adapterHost.menu.et_input.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onItemClick(int itemPosition) {
        // append always adds at the end of the text, not at the cursor. The emoji text goes
        // through EmojiconSmileUtils.getSmiledText first, for example page 2, item 5 gives the
        // sixth emoji of the third page.
        adapterHost.menu.et_input.append(EmojiconSmileUtils.getSmiledText(ChatInputMenu.getActivity(adapterHost.menu), ((ChatPageEmojicon) ChatInputMenu.getEmojiconPages(adapterHost.menu).get(this.position)).getEmojiconList().get(itemPosition).getEmojiText()));
    }
}
