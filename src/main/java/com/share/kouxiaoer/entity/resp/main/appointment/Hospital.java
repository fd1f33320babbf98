/*
 * Holds one hospital record as public String fields plus two boolean flags, and lets it be passed
 * between Android components as a Parcelable. writeToParcel flattens every field in a fixed order,
 * the Parcel constructor reads them back in that same order, and CREATOR is the entry point
 * Android calls to rebuild single instances and arrays. The getters and setters only read and
 * assign fields; nothing is computed, converted or checked.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医院实体
 */
public class Hospital implements Parcelable{

    /**
     * Every String field may be null; Parcel's writeString and readString carry null through
     * unchanged, so a null here comes back as null after a round trip.
     */
    public String distance;
    /**
     * Starts true, and isLocalChecked starts false, only for objects made with the no-argument
     * constructor; the Parcel constructor overwrites both with the bytes it reads, because field
     * initializers run before the constructor body.
     */
    public boolean isLocalEnable = true;
    public boolean isLocalChecked = false;
    public String note;
    public String createUserId;
    public String code;
    public String parentFullName;
    public String modifyUserId;
    public String createUserName;
    public String type;
    public String wd;
    public String modifyUserName;
    public String commonUsed;
    public String modifyTime;
    public String delimiter;
    public String id;
    public String text;
    public String ll_early;
    public String owner;
    public String gradeId;
    public String ll_night;
    public String fullName;
    public String photo;
    public String namePyin;
    public String relationId;
    public String leaf;
    public String isEnd;
    public String parentId;
    public String ssdq;
    public String areaName;
    public String xxdz;
    public String parentName;
    public String createTime;
    public String name;
    public String jd;
    public String status;

    /**
     * Leaves every String null and keeps the two flag defaults; setters or direct field writes
     * must fill in the rest.
     */
    public Hospital() {
    }

    /**
     * Accessors below read and assign the public fields directly, with no checks or conversion;
     * because the fields are public, callers can also bypass them, so any rule added to a setter
     * would not cover direct field writes.
     */
    public String getAreaName() {
        return areaName;
    }

    public String getCode() {
        return code;
    }

    public String getCommonUsed() {
        return commonUsed;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public String getDistance() {
        return distance;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getId() {
        return id;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public String getJd() {
        return jd;
    }

    public String getLeaf() {
        return leaf;
    }

    public String getLl_early() {
        return ll_early;
    }

    public String getLl_night() {
        return ll_night;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public String getName() {
        return name;
    }

    public String getNamePyin() {
        return namePyin;
    }

    public String getNote() {
        return note;
    }

    public String getOwner() {
        return owner;
    }

    public String getParentFullName() {
        return parentFullName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getSsdq() {
        return ssdq;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getWd() {
        return wd;
    }

    public String getXxdz() {
        return xxdz;
    }

    /**
     * The boolean accessors share their names with the fields; a method and a field may have the
     * same name because Java keeps them in separate namespaces.
     */
    public boolean isLocalChecked() {
        return isLocalChecked;
    }

    public boolean isLocalEnable() {
        return isLocalEnable;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommonUsed(String commonUsed) {
        this.commonUsed = commonUsed;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setLeaf(String leaf) {
        this.leaf = leaf;
    }

    public void setLl_early(String ll_early) {
        this.ll_early = ll_early;
    }

    public void setLl_night(String ll_night) {
        this.ll_night = ll_night;
    }

    public void setLocalChecked(boolean localChecked) {
        isLocalChecked = localChecked;
    }

    public void setLocalEnable(boolean localEnable) {
        isLocalEnable = localEnable;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePyin(String namePyin) {
        this.namePyin = namePyin;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setParentFullName(String parentFullName) {
        this.parentFullName = parentFullName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setSsdq(String ssdq) {
        this.ssdq = ssdq;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild objects.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested length, so size 3 gives three null slots.
     */
    public static final Creator<Hospital> CREATOR = new Creator<Hospital>() {
        @Override
        public Hospital createFromParcel(Parcel in) {
            return new Hospital(in);
        }

        @Override
        public Hospital[] newArray(int size) {
            return new Hospital[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no flag bits are set, in particular not CONTENTS_FILE_DESCRIPTOR, which
        // matches that only strings and bytes are written.
        return 0;
    }

    /**
     * The write order is the wire format: the Parcel constructor must read exactly these 36 values
     * in exactly this order, so a new field has to go in at the same position in both places or
     * every later read picks up the wrong value. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(distance);
        // Each flag is stored as one byte, 1 for true and 0 for false, so an isLocalEnable of
        // false is written as 0.
        dest.writeByte((byte) (isLocalEnable ? 1 : 0));
        dest.writeByte((byte) (isLocalChecked ? 1 : 0));
        dest.writeString(note);
        dest.writeString(createUserId);
        dest.writeString(code);
        dest.writeString(parentFullName);
        dest.writeString(modifyUserId);
        dest.writeString(createUserName);
        dest.writeString(type);
        dest.writeString(wd);
        dest.writeString(modifyUserName);
        dest.writeString(commonUsed);
        dest.writeString(modifyTime);
        dest.writeString(delimiter);
        dest.writeString(id);
        dest.writeString(text);
        dest.writeString(ll_early);
        dest.writeString(owner);
        dest.writeString(gradeId);
        dest.writeString(ll_night);
        dest.writeString(fullName);
        dest.writeString(photo);
        dest.writeString(namePyin);
        dest.writeString(relationId);
        dest.writeString(leaf);
        dest.writeString(isEnd);
        dest.writeString(parentId);
        dest.writeString(ssdq);
        dest.writeString(areaName);
        dest.writeString(xxdz);
        dest.writeString(parentName);
        dest.writeString(createTime);
        dest.writeString(name);
        dest.writeString(jd);
        dest.writeString(status);
    }

    /**
     * Mirrors writeToParcel step for step; reading out of order would, for example, put the note
     * value into createUserId and shift every later field by one.
     */
    public Hospital(Parcel in) {
        distance = in.readString();
        // Any nonzero byte maps to true, so the 1 written for true reads back as true and the 0
        // written for false reads back as false.
        isLocalEnable = in.readByte() != 0;
        isLocalChecked = in.readByte() != 0;
        note = in.readString();
        createUserId = in.readString();
        code = in.readString();
        parentFullName = in.readString();
        modifyUserId = in.readString();
        createUserName = in.readString();
        type = in.readString();
        wd = in.readString();
        modifyUserName = in.readString();
        commonUsed = in.readString();
        modifyTime = in.readString();
        delimiter = in.readString();
        id = in.readString();
        text = in.readString();
        ll_early = in.readString();
        owner = in.readString();
        gradeId = in.readString();
        ll_night = in.readString();
        fullName = in.readString();
        photo = in.readString();
        namePyin = in.readString();
        relationId = in.readString();
        leaf = in.readString();
        isEnd = in.readString();
        parentId = in.readString();
        ssdq = in.readString();
        areaName = in.readString();
        xxdz = in.readString();
        parentName = in.readString();
        createTime = in.readString();
        name = in.readString();
        jd = in.readString();
        status = in.readString();
    }
}
