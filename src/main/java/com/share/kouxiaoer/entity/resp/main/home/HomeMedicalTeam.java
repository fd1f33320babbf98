/*
 * Holds one doctor shown on the home screen: two id fields, name, duty, group name, five picture
 * strings, info text, SMS price and work date, all as strings. Fields are declared after the
 * accessors, which changes nothing in Java. Each getter or setter just reads or assigns its field,
 * and no value is parsed, so prices and dates stay text and unset fields read null.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class HomeMedicalTeam {

    /**
     * The only field declared before the accessors; the rest follow them.
     */
    public String bigPicture;

    public String getBigPicture() {
        return bigPicture;
    }

    /**
     * Returns docId, which is separate from doctorId.
     */
    public String getDocId() {
        return docId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDuty() {
        return duty;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getImID() {
        return imID;
    }

    public String getInfo() {
        return info;
    }

    public String getLargePicture() {
        return largePicture;
    }

    public String getMediumPicture() {
        return mediumPicture;
    }

    public String getSmallPicture() {
        return smallPicture;
    }

    public String getSmsPrice() {
        return smsPrice;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setBigPicture(String bigPicture) {
        this.bigPicture = bigPicture;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public void setImID(String imID) {
        this.imID = imID;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLargePicture(String largePicture) {
        this.largePicture = largePicture;
    }

    public void setMediumPicture(String mediumPicture) {
        this.mediumPicture = mediumPicture;
    }

    public void setSmallPicture(String smallPicture) {
        this.smallPicture = smallPicture;
    }

    public void setSmsPrice(String smsPrice) {
        this.smsPrice = smsPrice;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    /**
     * docId and doctorId are two independent fields; setting one does not fill the other.
     */
    public String docId;
    public String doctorId;
    public String doctorName;
    public String duty;
    public String groupname;
    /**
     * headPicture and the big, large, medium and small pictures are five independent strings;
     * nothing here picks among them or falls back from one to another.
     */
    public String headPicture;
    /**
     * Kept as text; nothing here checks or forms it.
     */
    public String imID;
    public String info;
    public String largePicture;
    public String mediumPicture;
    public String smallPicture;
    /**
     * A String, so comparing or adding prices needs parsing first; it reads null when unset.
     */
    public String smsPrice;
    /**
     * A plain string; nothing here checks its date format.
     */
    public String workDate;
}
