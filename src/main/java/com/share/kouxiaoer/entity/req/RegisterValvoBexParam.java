/*
 * Gathers registration data in one body: the patient's name, iDNumber, phone, birthday and sex, a
 * guardian's name and ID number, a relation, an address as areaCode plus street, a userId and a
 * validateCode.
 */
package com.share.kouxiaoer.entity.req;

public class RegisterValvoBexParam extends Req {

    /**
     * areaCode and street split one address into two strings, each set on its own.
     */
    public String areaCode;
    /**
     * birthday is a plain String, so no date format is checked here.
     */
    public String birthday;
    /**
     * Guardian fields sit beside the patient fields with nothing linking them; the class does not
     * require either set to be filled.
     */
    public String guardianIDNumber;
    public String guardianName;
    public String iDNumber;
    public String patientName;
    public String patientPhone;
    public String relation;
    /**
     * sex is a primitive int, so an instance whose setter was never called sends 0 rather than
     * leaving the value out.
     */
    public int sex;
    public String street;
    public String userId;
    public String validateCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGuardianIDNumber() {
        return guardianIDNumber;
    }

    public void setGuardianIDNumber(String guardianIDNumber) {
        this.guardianIDNumber = guardianIDNumber;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getIDNumber() {
        return iDNumber;
    }

    public void setIDNumber(String iDNumber) {
        this.iDNumber = iDNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
