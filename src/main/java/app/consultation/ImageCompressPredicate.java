/*
 * Compression filter for chat images. It accepts only non-empty paths that do not end in ".gif" in
 * any letter case, so GIFs and empty paths are not compressed.
 */
package app.consultation;

import android.text.TextUtils;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

import top.zibin.luban.CompressionPredicate;

public class ImageCompressPredicate implements CompressionPredicate {
    public final ChatActivity activity;

    public ImageCompressPredicate(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif"));  //图片过滤
    }
}
