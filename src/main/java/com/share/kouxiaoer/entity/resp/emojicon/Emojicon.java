/*
 * Describes one emoji with its emojiText and two icon references, the int icon and the String
 * iconPath, and implements Serializable.
 */
package com.share.kouxiaoer.entity.resp.emojicon;

import java.io.Serializable;

public class Emojicon implements Serializable {

    public String emojiText;
    /**
     * A primitive int, so an Emojicon built without setIcon holds 0 here.
     */
    public int icon;
    public String iconPath;

    public String getEmojiText() {
        return emojiText;
    }

    public void setEmojiText(String emojiText) {
        this.emojiText = emojiText;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }
}
