/*
 * Holds one consultation record and its reply as strings: id, patient number and name, message id,
 * messaging id, files, status, timestamps and reply content. The accessors only store and return
 * values. Nothing here parses the JSON in content or interprets the status code, so callers must
 * handle both.
 */
package com.share.kouxiaoer.model;

public class ConsultationResultBean {

	private String id; // 问诊ID Path
							// key
	private String patientno; // 患者编号 自动产生，例0000000001,
	private String patientname; // 患者姓名
	private String msgid; // 消息ID
	private String createtime; // 创建时间
	private String imid;
	private String files;
	/**
	 * status is a String, so compare it as text against "0" or "1", not as an int. Values other
	 * than these two are stored unchanged.
	 */
	private String status; // 状态（0，待回复，1，已回复）
	private String modifytime;
	// 医嘱回复
	private String content; // 内容(JSON {Description: "", Result: ""} ]

	public String getImid() {
		return imid;
	}

	public void setImid(String imid) {
		this.imid = imid;
	}

	public String getFiles() {
		return files;
	}

	public void setFiles(String files) {
		this.files = files;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getPatientname() {
		return patientname;
	}

	public void setPatientname(String patientname) {
		this.patientname = patientname;
	}

	public String getModifytime() {
		return modifytime;
	}

	public void setModifytime(String modifytime) {
		this.modifytime = modifytime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getPatientno() {
		return patientno;
	}

	public void setPatientno(String patientno) {
		this.patientno = patientno;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
