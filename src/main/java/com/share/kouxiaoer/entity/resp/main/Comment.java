/*
 * Holds one comment with its text, its creation time, the patient's name and image URL, and a
 * reply, all as strings; it can travel either by Java serialization or as an Android Parcelable.
 */
package com.share.kouxiaoer.entity.resp.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Comment implements Serializable, Parcelable {

    public String content;
    public String createTime;
    public String patientImageUrl;
    public String patientName;
    public String reply;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPatientImageUrl() {
        return patientImageUrl;
    }

    public void setPatientImageUrl(String patientImageUrl) {
        this.patientImageUrl = patientImageUrl;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    /**
     * Rebuilds a Comment by reading the five strings back in the same order writeToParcel writes
     * them; a mismatch shifts values into the wrong fields without any error.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            Comment comment = new Comment();
            comment.content = in.readString();
            comment.createTime = in.readString();
            comment.patientImageUrl = in.readString();
            comment.patientName = in.readString();
            comment.reply = in.readString();
            return comment;
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special-content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order content, createTime, patientImageUrl, patientName, reply is what CREATOR
        // relies on; a new field must be added at the same position in both places.
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(patientImageUrl);
        dest.writeString(patientName);
        dest.writeString(reply);
    }
}
