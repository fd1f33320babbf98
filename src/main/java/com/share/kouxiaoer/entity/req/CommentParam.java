/*
 * Request parameter for posting a comment on an ad, carrying the ad id, content, patient number,
 * commenter name and an optional user id.
 */
package com.share.kouxiaoer.entity.req;

public class CommentParam extends Req {

    public String adId;
    /**
     * Content is stored as given, with no length limit or trimming applied here.
     */
    public String content;
    public String patientNo;
    public String patientName;//	评论人名称
    /**
     * Stays null when not supplied, which the field comment allows.
     */
    public String userId;//	非必填


    public String getAdId() {
        return adId;
    }

    public String getContent() {
        return content;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
