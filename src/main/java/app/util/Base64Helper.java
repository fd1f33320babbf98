/*
 * Decodes base64 image text, with or without a data-URI header, into a Bitmap, and picks a file
 * extension from the header.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * base64 图片（可带 data:image/xxx;base64, 前缀）的解码
 */
public class Base64Helper {

    public static Bitmap decode(String data) {
        if (data == null) return null;
        int comma = data.indexOf("base64,");
        // Skips the 7 characters of "base64,": "data:image/png;base64,AAAA" decodes only "AAAA".
        String body = comma >= 0 ? data.substring(comma + 7) : data;
        try {
            byte[] bytes = Base64.decode(body, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            // Invalid base64 gives null here. Bytes that are not an image also give null, from
            // BitmapFactory.
            return null;
        }
    }

    /**
     * data:image/png;base64,... 给出 ".png"，无法判断时为 ".jpg"
     */
    public static String extensionOf(String data) {
        if (data != null && data.startsWith("data:image/")) {
            int end = data.indexOf(';');
            // 11 is the length of "data:image/", so "data:image/png;..." yields ".png".
            // "data:image/;..." has end 11 and falls back to ".jpg".
            if (end > 11) {
                String type = data.substring(11, end);
                return "." + ("jpeg".equals(type) ? "jpg" : type);
            }
        }
        return ".jpg";
    }
}
