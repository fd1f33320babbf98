/*
 * Holds one symptom record: its parent id and names, audit fields, display text and a local enable
 * flag. It can cross Android component boundaries as a Parcelable. Every field is public and also
 * has a getter and setter over the same storage. writeToParcel and the Symptom(Parcel) constructor
 * share one fixed field order, and CREATOR connects that constructor to the platform when it
 * rebuilds an instance from a Parcel.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

public class Symptom implements Parcelable {
    /**
     * Starts as true for objects built with the no-argument constructor. The Parcel constructor
     * overwrites it with the flag that was written, so a parceled false comes back false.
     */
    public boolean isLocalEnable = true;
    public String time;        //时间
    public String owner;       //机构ID
    public String note;        //个人描述结果
    public String gradeId;
    public String code;
    public String parentFullName;
    public String modifyUserId;            //修改人ID
    public String fullName;                //病症名名称（含上级病症）
    public String photo;                   //图片
    public String project;
    public String namePyin;
    public String relationId;
    public String type;
    public String leaf;
    public String isEnd;
    /**
     * The only int field, 0 until set. It takes a writeInt slot in the middle of the string
     * sequence, so its position in both parcel methods must stay in step.
     */
    public int parentId;                   //上级症状id
    public String modifyUserName;          //修改人
    public String parentName;              //上级症状名称
    public String modifyTime;              //修改时间
    public String createTime;              //创建时间
    public String projectAmount;           //费用项目
    public String name;                    //病症名称
    public String id;                      //ID
    public String text;                    //病症名称
    public String status;                  //状态

    /**
     * Leaves every String null, parentId at 0 and isLocalEnable true, ready to be filled through
     * setters or direct field access.
     */
    public Symptom() {
    }

    /**
     * Returns the same static CREATOR instance, for code that reaches the creator through a method
     * call.
     */
    public static Parcelable.Creator<Symptom> getCREATOR() {
        return CREATOR;
    }

    public boolean isLocalEnable() {
        return isLocalEnable;
    }

    public void setLocalEnable(boolean localEnable) {
        isLocalEnable = localEnable;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentFullName() {
        return parentFullName;
    }

    public void setParentFullName(String parentFullName) {
        this.parentFullName = parentFullName;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getNamePyin() {
        return namePyin;
    }

    public void setNamePyin(String namePyin) {
        this.namePyin = namePyin;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLeaf() {
        return leaf;
    }

    public void setLeaf(String leaf) {
        this.leaf = leaf;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(String projectAmount) {
        this.projectAmount = projectAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as a single byte: true writes 1, false writes 0.
        dest.writeByte(this.isLocalEnable ? (byte) 1 : (byte) 0);
        // writeString accepts null, so unset string fields round-trip as null rather than as empty
        // text.
        dest.writeString(this.time);
        dest.writeString(this.owner);
        dest.writeString(this.note);
        dest.writeString(this.gradeId);
        dest.writeString(this.code);
        dest.writeString(this.parentFullName);
        dest.writeString(this.modifyUserId);
        dest.writeString(this.fullName);
        dest.writeString(this.photo);
        dest.writeString(this.project);
        dest.writeString(this.namePyin);
        dest.writeString(this.relationId);
        dest.writeString(this.type);
        dest.writeString(this.leaf);
        dest.writeString(this.isEnd);
        dest.writeInt(this.parentId);
        dest.writeString(this.modifyUserName);
        dest.writeString(this.parentName);
        dest.writeString(this.modifyTime);
        dest.writeString(this.createTime);
        dest.writeString(this.projectAmount);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeString(this.status);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. It is
     * public and is also reached through CREATOR.createFromParcel.
     */
    public Symptom(Parcel in) {
        // Any nonzero byte reads as true, so the 1 written for true and the 0 written for false
        // map back exactly.
        this.isLocalEnable = in.readByte() != 0;
        this.time = in.readString();
        this.owner = in.readString();
        this.note = in.readString();
        this.gradeId = in.readString();
        this.code = in.readString();
        this.parentFullName = in.readString();
        this.modifyUserId = in.readString();
        this.fullName = in.readString();
        this.photo = in.readString();
        this.project = in.readString();
        this.namePyin = in.readString();
        this.relationId = in.readString();
        this.type = in.readString();
        this.leaf = in.readString();
        this.isEnd = in.readString();
        // This readInt must line up with the writeInt placed between isEnd and modifyUserName.
        // Reading a string at this slot would misalign every later field.
        this.parentId = in.readInt();
        this.modifyUserName = in.readString();
        this.parentName = in.readString();
        this.modifyTime = in.readString();
        this.createTime = in.readString();
        this.projectAmount = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.text = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks up this static field by name when unparceling, so it must stay public static
     * final and keep the name CREATOR.
     */
    public static final Creator<Symptom> CREATOR = new Creator<Symptom>() {
        @Override
        public Symptom createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the field order is defined only there and in
            // writeToParcel.
            return new Symptom(source);
        }

        @Override
        public Symptom[] newArray(int size) {
            // Returns an array whose slots are all null, for the platform to fill when reading a
            // typed array.
            return new Symptom[size];
        }
    };
}
