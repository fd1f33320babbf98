/*
 * Provides equality and emptiness checks that accept null; equals and isSame are aliases of
 * isEqual.
 */
package app.util;

/**
 * 对象比较与空值判断
 */
public class ObjectUtils {

    public static boolean isEqual(Object a, Object b) {
        // Two nulls are equal. Otherwise a.equals(b) decides, so b is never dereferenced.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isSame(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * null 转为 ""
     */
    public static String sanitize(String s) {
        return s == null ? "" : s;
    }
}
