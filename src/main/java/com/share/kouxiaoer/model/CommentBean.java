/*
 * Holds one comment record in plain fields with pass-through accessors and no logic. It carries
 * the comment text, a reply text, the commenter's patient id, name and card id, a source id and a
 * creation time. Row is an int and reads 0 until set; every other field is a String and reads null
 * until set.
 */
package com.share.kouxiaoer.model;

public class CommentBean {
	private int Row;
	private String ID;
	private String CommentInfo;
	private String IP;
	private String ReplyContent;
	private String PatientID;
	private String PatientName;
	private String SourceID;
	private String CardID;
	private String CreateTime;

	public int getRow() {
		return Row;
	}

	public void setRow(int row) {
		Row = row;
	}

	public String getID() {
		return ID;
	}

	/**
	 * The parameter has the same name as the field, so this. is needed to reach the field. The
	 * other setters use parameter names with different case and assign the field directly.
	 */
	public void setID(String ID) {
		this.ID = ID;
	}

	public String getPatientID() {
		return PatientID;
	}

	public void setPatientID(String patientID) {
		PatientID = patientID;
	}

	public String getCardID() {
		return CardID;
	}

	public void setCardID(String cardID) {
		CardID = cardID;
	}

	public String getPatientName() {
		return PatientName;
	}

	public void setPatientName(String patientName) {
		PatientName = patientName;
	}

	public String getSourceID() {
		return SourceID;
	}

	public void setSourceID(String sourceID) {
		SourceID = sourceID;
	}

	public String getCommentInfo() {
		return CommentInfo;
	}

	public void setCommentInfo(String commentInfo) {
		CommentInfo = commentInfo;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String iP) {
		IP = iP;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getReplyContent() {
		return ReplyContent;
	}

	public void setReplyContent(String replyContent) {
		ReplyContent = replyContent;
	}

}
