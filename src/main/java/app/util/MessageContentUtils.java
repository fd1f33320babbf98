/*
 * Cleans message text by unifying line breaks and trimming whitespace at both ends.
 */
package app.util;

/**
 * 聊天与推送消息的文字整理
 */
public class MessageContentUtils {

    /**
     * 去掉首尾空白，统一换行为 \n；null 为 ""
     */
    public static String normalizeContent(String content) {
        if (content == null) return "";
        // CRLF is replaced before a lone CR, so "a\r\nb" becomes "a\nb" and not "a\n\nb".
        return content.replace("\r\n", "\n").replace('\r', '\n').trim();
    }
}
