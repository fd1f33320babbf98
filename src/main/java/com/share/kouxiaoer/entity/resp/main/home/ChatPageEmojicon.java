/*
 * Wraps one page of emoji for a banner-style pager: the page index plus that page's Emojicon list.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import com.share.kouxiaoer.entity.resp.emojicon.Emojicon;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class ChatPageEmojicon extends SimpleBannerInfo {
    public List<Emojicon> emojiconList;
    public int page;

    public List<Emojicon> getEmojiconList() {
        return emojiconList;
    }

    public int getPage() {
        return page;
    }

    public void setEmojiconList(List<Emojicon> emojiconList) {
        this.emojiconList = emojiconList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns null because each page carries an emoji list, not an image URL.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }
}
