/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no served registry has. Only the
 * members the app calls.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
