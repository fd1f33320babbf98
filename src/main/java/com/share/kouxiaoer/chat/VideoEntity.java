/*
 * Plain holder of a video's title, file path, size, duration and ID.
 */
package com.share.kouxiaoer.chat;

public class VideoEntity {
    public String title, filePath;
    public int size;
    public int duration;
    public int ID;

}
