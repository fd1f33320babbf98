/*
 * Request parameter carrying a child's basic record: birth address, birth height and weight, birth
 * info and week names, birthday, current height and weight, and a patient id. Every value is a
 * String, and each setter only assigns it, so the class does no conversion between fields.
 */
package com.share.kouxiaoer.entity.req;

public class ChildBodyConstitutionBasicInfoParam extends Req {

    public String birthAddress;
    /**
     * Heights and weights are Strings, so units and decimal format pass through unchanged. A value
     * such as "3.2" is never parsed or range-checked.
     */
    public String birthHeight;
    public String birthInfoName;
    public String birthWeekName;
    public String birthWeight;
    /**
     * birthday is a String with no format check.
     */
    public String birthday;
    public String height;
    /**
     * Links this record to a patient and stays null unless set.
     */
    public String patientId;
    public String weight;

    public String getBirthAddress() {
        return birthAddress;
    }

    public String getBirthHeight() {
        return birthHeight;
    }

    public String getBirthInfoName() {
        return birthInfoName;
    }

    public String getBirthWeekName() {
        return birthWeekName;
    }

    public String getBirthWeight() {
        return birthWeight;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getWeight() {
        return weight;
    }

    public void setBirthAddress(String birthAddress) {
        this.birthAddress = birthAddress;
    }

    public void setBirthHeight(String birthHeight) {
        this.birthHeight = birthHeight;
    }

    public void setBirthInfoName(String birthInfoName) {
        this.birthInfoName = birthInfoName;
    }

    public void setBirthWeekName(String birthWeekName) {
        this.birthWeekName = birthWeekName;
    }

    public void setBirthWeight(String birthWeight) {
        this.birthWeight = birthWeight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
