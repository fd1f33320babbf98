package com.share.kouxiaoer.entity.resp.emojicon;

/**
 * The emoji offered by the chat's emoji panel: Unicode emoji, shown by the text views as they are.
 */
public class EmojiconDatas {

    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F60E, 0x1F60F, 0x1F612, 0x1F614, 0x1F622, 0x1F62D,
            0x1F621, 0x1F631, 0x1F633, 0x1F637, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764,
    };

    public static Emojicon[] getData() {
        Emojicon[] data = new Emojicon[CODE_POINTS.length];
        for (int i = 0; i < CODE_POINTS.length; i++) {
            data[i] = new Emojicon();
            data[i].setEmojiText(new String(Character.toChars(CODE_POINTS[i])));
        }
        return data;
    }
}
