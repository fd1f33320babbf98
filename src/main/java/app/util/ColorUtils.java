/*
 * Resolves a color resource id to an ARGB int through ContextCompat, which also works on older API
 * levels.
 */
package app.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 按资源 id 取颜色
 */
public class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
