/*
 * Percent-encodes characters such as spaces in a URL while leaving its separators and existing %
 * escapes intact.
 */
package app.util;

import android.net.Uri;

public final class UrlEncoder {
    public static String encodeUrl(final String url) {
        String newUrl = url;
        if (ObjectUtils.isEmpty(url)) {
            return newUrl;
        }
        newUrl = Uri.encode(url, "-![.:/,%?&=]");
        return newUrl;
    }
}
