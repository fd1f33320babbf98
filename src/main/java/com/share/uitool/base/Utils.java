/*
 * Treats null and zero-length text alike as empty; text made only of spaces is not empty.
 */
package com.share.uitool.base;

/**
 * 常用判断
 */
public class Utils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
