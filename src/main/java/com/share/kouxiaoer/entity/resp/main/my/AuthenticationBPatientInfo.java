/*
 * Describes one family member returned after user authentication. It holds identity, guardian,
 * contact, address and chat fields as Strings, two push flags, an untyped infos list, and two
 * fields for client-side UI state. The accessors only store and return values, and the iDNumber
 * field is reached by two getter and setter pairs.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import java.util.List;

/**
 * 用户认证回去得到的家庭成员
 */

public class AuthenticationBPatientInfo {

    /**
     * Starts false. The class keeps no rule that only one member is checked, so callers must clear
     * the others themselves.
     */
    public boolean isChecked;  //是否是默认展开，用来标识哪个家庭成员展开

    /**
     * Starts at -1, not the int default of 0. Only direct field writes change it, since no setter
     * is declared.
     */
    public int patientImageUrl = -1;  //存储患者头像

    public String areaCode;
    public String birthday;
    public String cardNo;
    public String chatP;
    public String chatU;
    /**
     * guardianName and guardianIDNumber sit beside the member's own name and ID fields; nothing
     * here decides which pair applies.
     */
    public String guardianIDNumber;
    public String guardianName;
    public String head;
    /**
     * getIDNumber/setIDNumber and getiDNumber/setiDNumber both read and write this one field, so
     * either pair sees the other's changes.
     */
    public String iDNumber;
    public String nickname;
    public String pass;
    public String patientName;
    public String patientNo;
    public String patientPhone;
    /**
     * relation and sex are free strings, and no set of allowed values is enforced here.
     */
    public String relation;
    public String sex;
    public String street;
    public String userId;
    public String validateCode;
    /**
     * A wildcard list, so callers can read its elements only as Object and cannot add anything but
     * null. setInfos stores the given reference.
     */
    public List<?> infos;
    /**
     * fyPush and twPush stay false until set.
     */
    public boolean fyPush;
    public boolean twPush;



    /**
     * Most accessors follow alphabetical order; those for patientImageUrl, infos and the push
     * flags come at the end.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getChatP() {
        return chatP;
    }

    public String getChatU() {
        return chatU;
    }

    public String getGuardianIDNumber() {
        return guardianIDNumber;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public String getHead() {
        return head;
    }

    public String getIDNumber() {
        return iDNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPass() {
        return pass;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getRelation() {
        return relation;
    }

    public String getSex() {
        return sex;
    }

    public String getStreet() {
        return street;
    }

    public String getUserId() {
        return userId;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getiDNumber() {
        return iDNumber;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setChatP(String chatP) {
        this.chatP = chatP;
    }

    public void setChatU(String chatU) {
        this.chatU = chatU;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setGuardianIDNumber(String guardianIDNumber) {
        this.guardianIDNumber = guardianIDNumber;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIDNumber(String iDNumber) {
        this.iDNumber = iDNumber;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setiDNumber(String iDNumber) {
        this.iDNumber = iDNumber;
    }

    /**
     * Returns the int held in patientImageUrl, which is -1 if it was never assigned.
     */
    public int getPatientImageUrl() {
        return patientImageUrl;
    }

    public List<?> getInfos() {
        return infos;
    }

    public void setInfos(List<?> infos) {
        this.infos = infos;
    }

    public boolean isFyPush() {
        return fyPush;
    }

    public void setFyPush(boolean fyPush) {
        this.fyPush = fyPush;
    }

    public boolean isTwPush() {
        return twPush;
    }

    public void setTwPush(boolean twPush) {
        this.twPush = twPush;
    }
}
