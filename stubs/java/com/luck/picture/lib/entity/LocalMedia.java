/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no served registry has. Only the
 * members the app calls.
 */
package com.luck.picture.lib.entity;

/** One picked file: its path (or content uri), and the compressed copy when one was made. */
public class LocalMedia {
    private final String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /** The picker's compressed copy (compress(true)). */
    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = compressPath != null;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
