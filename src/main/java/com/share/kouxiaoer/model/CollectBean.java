/*
 * Holds one record with a title, content, image URL, counts, patient and source ids and creation
 * times, using plain fields and pass-through accessors with no logic. ID and id1 are separate
 * fields, as are CreateTime and CreateTime1, so setting one never updates the other. Row and
 * Comments are ints and read 0 until set, while the String fields read null.
 */
package com.share.kouxiaoer.model;

public class CollectBean
{
	private String Content;
	private String CreateTime1;
	/**
	 * Reads is a String while Comments is an int, so arithmetic on Reads needs parsing first.
	 */
	private String Reads;
	private String Type;
	private int Comments;
	private String ImgUrl;
	private int Row;
	private String ID;
	private String PatientID;
	private String SourceID;
	private String CreateTime;
	private String Title;
	private String id1;

	public int getRow() {
		return Row;
	}

	public void setRow(int row) {
		Row = row;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getPatientID() {
		return PatientID;
	}

	public void setPatientID(String patientID) {
		PatientID = patientID;
	}

	public String getSourceID() {
		return SourceID;
	}

	public void setSourceID(String sourceID) {
		SourceID = sourceID;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getId1() {
		return id1;
	}

	public void setId1(String id1) {
		this.id1 = id1;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getCreateTime1() {
		return CreateTime1;
	}

	public void setCreateTime1(String createTime1) {
		CreateTime1 = createTime1;
	}

	public String getReads() {
		return Reads;
	}

	public void setReads(String reads) {
		Reads = reads;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public int getComments() {
		return Comments;
	}

	public void setComments(int comments) {
		Comments = comments;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

}
