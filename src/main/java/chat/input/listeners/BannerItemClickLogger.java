/*
 * Carries a chat input menu into an XBanner item click listener; the menu is fixed at construction
 * in a public final field that callers can read.
 */
package chat.input.listeners;

import android.view.View;

import com.share.kouxiaoer.view.ChatInputMenu;
import com.stx.xhb.xbanner.XBanner;

/**
 * Banner 点击监听器
 */
public class BannerItemClickLogger implements XBanner.OnItemClickListener {
    public final ChatInputMenu menu;

    public BannerItemClickLogger(ChatInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
    }
}
