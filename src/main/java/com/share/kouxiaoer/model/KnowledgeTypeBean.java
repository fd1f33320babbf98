/*
 * Holds one knowledge category record as plain text, with a getter and setter per field and a
 * toString that prints all eleven fields. Every field is a String, including the Is* flags,
 * ParentID and Sort, so the object does no parsing or checking and callers must interpret the
 * values.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class KnowledgeTypeBean implements Serializable {
	/**
	 * Explicit serialization version; changing it stops previously serialized instances from being
	 * read back.
	 */
	private static final long serialVersionUID = 1L;
	private String Name,ID,compId,IsJump,Sort,Description,IsShow,ParentID,IsEdit,IsDel,IsAdd;

	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getCompId() {
		return compId;
	}
	public void setCompId(String compId) {
		this.compId = compId;
	}
	public String getIsJump() {
		return IsJump;
	}
	public void setIsJump(String isJump) {
		IsJump = isJump;
	}
	/**
	 * Sort is text, so comparing it as a String puts "10" before "9".
	 */
	public String getSort() {
		return Sort;
	}
	public void setSort(String sort) {
		Sort = sort;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getIsShow() {
		return IsShow;
	}
	public void setIsShow(String isShow) {
		IsShow = isShow;
	}
	/**
	 * ParentID is stored exactly as given; nothing here links it to another bean's ID.
	 */
	public String getParentID() {
		return ParentID;
	}
	public void setParentID(String parentID) {
		ParentID = parentID;
	}
	public String getIsEdit() {
		return IsEdit;
	}
	public void setIsEdit(String isEdit) {
		IsEdit = isEdit;
	}
	public String getIsDel() {
		return IsDel;
	}
	public void setIsDel(String isDel) {
		IsDel = isDel;
	}
	public String getIsAdd() {
		return IsAdd;
	}
	public void setIsAdd(String isAdd) {
		IsAdd = isAdd;
	}
	@Override
	public String toString() {
		return "KnowledgeTypeBean [Name=" + Name + ", ID=" + ID
				+ ", compId=" + compId + ", IsJump=" + IsJump + ", Sort="
				+ Sort + ", Description=" + Description + ", IsShow=" + IsShow
				+ ", ParentID=" + ParentID + ", IsEdit=" + IsEdit + ", IsDel="
				+ IsDel + ", IsAdd=" + IsAdd + "]";
	}
	
	
}
