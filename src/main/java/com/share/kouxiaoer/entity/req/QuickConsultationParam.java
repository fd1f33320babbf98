/*
 * Carries a quick consultation request: patient number, doctor id, text content, a files string
 * and two int codes. All of them can be set directly or through the accessors.
 */
package com.share.kouxiaoer.entity.req;

public class QuickConsultationParam extends Req {

    public String patientNo;
    public String doctorID;
    public String content;
    public String files;
    public int type;//订单的咨询类型 0:图文，1:电话，2:视频
    /**
     * entrance counts from 1 while type counts from 0, so a phone consultation is type 1 but
     * entrance 2. An unset int is 0, which type reads as image-text and which entrance gives no
     * meaning.
     */
    public int entrance;//快速咨询入口类型  1-图文 2-电话 3-视频

    public String getContent() {
        return content;
    }

    public String getDoctorID() {
        return doctorID;
    }

    public int getEntrance() {
        return entrance;
    }

    public String getFiles() {
        return files;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
