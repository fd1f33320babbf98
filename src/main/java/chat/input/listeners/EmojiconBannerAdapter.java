/*
 * Fills each page view of the emoji XBanner with a grid of that page's emojis. The page data comes
 * from the menu's emoji page list, indexed by banner position. Each page gets its own
 * ChatEmojiconAdapter and an EmojiconPageCallback that knows the page index.
 */
package chat.input.listeners;

import android.view.View;

import butterknife.ButterKnife;

import com.share.kouxiaoer.adapter.home.ChatEmojiconAdapter;
import com.share.kouxiaoer.entity.resp.emojicon.Emojicon;
import com.share.kouxiaoer.entity.resp.main.home.ChatPageEmojicon;
import com.share.kouxiaoer.view.ChatInputMenu;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

/**
 * 表情 Banner 适配器
 */
public class EmojiconBannerAdapter implements XBanner.XBannerAdapter {
    public final ChatInputMenu menu;

    public EmojiconBannerAdapter(ChatInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The holder is kept in the view's tag, so ButterKnife binds a recycled page view only
        // once, on first use.
        ChatInputMenu.EmojiconViewHolder holder = (ChatInputMenu.EmojiconViewHolder) view.getTag();
        if (holder == null) {
            holder = menu.new EmojiconViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }

        // The banner position must be a valid index into the menu's emoji pages, and each entry
        // must be a ChatPageEmojicon, or the cast fails.
        List<Emojicon> emojiconList = ((ChatPageEmojicon) ChatInputMenu.getEmojiconPages(menu).get(position)).getEmojiconList();
        // If a page has no emoji list, the grid keeps whatever adapter a reused view already had.
        if (emojiconList != null) {
            holder.adapter = new ChatEmojiconAdapter(ChatInputMenu.getActivity(menu), emojiconList);
            holder.gv_emojicon.setAdapter(holder.adapter);
            // The callback records this page's position, so clicks on the grid can later find the
            // right emoji.
            holder.adapter.setListener(new EmojiconPageCallback(this, position));
        }
    }
}
