package app.util;

import android.content.Context;

/**
 * 按名字取资源 id
 */
public class ResourceUtils {

    /** The id of the drawable (or mipmap) of that name in this app, 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        if (TextFormatUtils.isEmpty(name)) {
            return 0;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
