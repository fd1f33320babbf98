/*
 * Profile record of one user: identity and contact strings, guardian details, an IM user name, a
 * list of ValvoBex entries and three push flags. Every value is a public field with getters and
 * setters that pass it in or out unchanged. Unlike several neighbouring response classes, it does
 * not implement Serializable.
 */
package com.share.kouxiaoer.entity.resp;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;

import java.util.List;

public class UserInfo {
    public String areaCode;
    public String cardNo;
    public String chatP;
    public String chatU;
    /**
     * guardianIDNumber and guardianName are separate from iDNumber and patientName, and nothing
     * here requires any of them to be present together.
     */
    public String guardianIDNumber;
    public String guardianName;
    public String head;
    public String iDNumber;
    public String imUsername;
    /**
     * setInfos stores the caller's list reference and getInfos returns that same list, so a change
     * made through either side is visible to both; it stays null until set.
     */
    public List<ValvoBex> infos;
    public String nickname;
    /**
     * pass, validateCode, chatP and chatU are plain strings returned as stored; no encoding or
     * masking happens in this class.
     */
    public String pass;
    public String patientName;
    public String patientNo;
    public String phone;
    public String relation;
    public String street;
    public String userId;
    public String validateCode;
    public String wxUnionid;
    /**
     * The three push flags default to false and are set independently; allPush is not derived from
     * fyPush or twPush, and setting it does not update them.
     */
    public boolean allPush;
    public boolean fyPush;
    public boolean twPush;

    public boolean isAllPush() {
        return allPush;
    }

    public void setAllPush(boolean allPush) {
        this.allPush = allPush;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getChatP() {
        return chatP;
    }

    public void setChatP(String chatP) {
        this.chatP = chatP;
    }

    public String getChatU() {
        return chatU;
    }

    public void setChatU(String chatU) {
        this.chatU = chatU;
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

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * getIDNumber/setIDNumber and getiDNumber/setiDNumber further down all read and write the
     * single field iDNumber. Under JavaBeans decapitalization the first pair names a property
     * IDNumber and the second a property iDNumber, so property-based tools see two properties
     * backed by one value, and writing either changes both.
     */
    public String getIDNumber() {
        return iDNumber;
    }

    public void setIDNumber(String iDNumber) {
        this.iDNumber = iDNumber;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }

    public List<ValvoBex> getInfos() {
        return infos;
    }

    public void setInfos(List<ValvoBex> infos) {
        this.infos = infos;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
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

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }

    /**
     * Second accessor pair for iDNumber; see getIDNumber above.
     */
    public String getiDNumber() {
        return iDNumber;
    }

    public void setiDNumber(String iDNumber) {
        this.iDNumber = iDNumber;
    }
}
