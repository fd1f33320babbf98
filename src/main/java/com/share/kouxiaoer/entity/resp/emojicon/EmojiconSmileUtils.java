package com.share.kouxiaoer.entity.resp.emojicon;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Turns chat text into a Spannable for display. The emoji of the panel are Unicode characters,
 * which the text views draw themselves, so the text is kept as it is.
 */
public class EmojiconSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
