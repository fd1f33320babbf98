/*
 * Decodes a disk-cached image file with the caller's options passed through unchanged, so settings
 * such as sampling apply as given.
 */
package com.share.uitool.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 从磁盘缓存的文件解码图片
 */
public class BitmapHelper {

    /**
     * path 为 null 或无法解码时为 null
     */
    public static Bitmap getBitmap(String path, BitmapFactory.Options options) {
        return path == null ? null : BitmapFactory.decodeFile(path, options);
    }
}
