/*
 * Holds one record's fields as a plain Serializable object: twenty-two String fields plus the int
 * pjfs, each with a getter and setter that do no checking or conversion, and a toString for
 * logging. Values go in and come out unchanged, so callers must parse any value that is held as
 * text.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

/**
 * 病历
 */
public class MedicalRecordBean implements Serializable {
	/**
	 * Explicit serialization version; changing it stops earlier serialized copies from being read
	 * back.
	 */
	private static final long serialVersionUID = 103L;
	private String xh;
	private String fzrq;
	private String pj_fwtd;
	private String pj_zlxg;
	/**
	 * pjfs is the only primitive field, so it reads as 0 before it is set, while every other
	 * getter returns null.
	 */
	private int pjfs;
	private String ksbm;
	private String fktp;
	private String fknr;
	private String xbs;
	private String m_bah;
	private String ysbm;
	private String jzrq;
	private String pjnr;
	private String zd;
	private String zs;
	/**
	 * zd and zd2 are independent fields; setting one leaves the other as it was.
	 */
	private String zd2;
	private String jws;
	/**
	 * HeadPicture is kept exactly as set; nothing here builds or checks it.
	 */
	private String HeadPicture;
	/**
	 * DoctorId and DocId are separate fields, and neither setter touches the other, so code must
	 * set and read the one it means.
	 */
	private String DoctorId;
	private String DocId;
	private String DepartmentName;
	private String DoctorName;
	private String DiseaseTypeName;
	public String getPj_fwtd() {
		return pj_fwtd;
	}
	public void setPj_fwtd(String pj_fwtd) {
		this.pj_fwtd = pj_fwtd;
	}
	public String getPj_zlxg() {
		return pj_zlxg;
	}
	public void setPj_zlxg(String pj_zlxg) {
		this.pj_zlxg = pj_zlxg;
	}
	public String getXh() {
		return xh;
	}
	public void setXh(String xh) {
		this.xh = xh;
	}
	public String getFzrq() {
		return fzrq;
	}
	public void setFzrq(String fzrq) {
		this.fzrq = fzrq;
	}
	public int getPjfs() {
		return pjfs;
	}
	/**
	 * Stores any int, including negatives; no range is enforced.
	 */
	public void setPjfs(int pjfs) {
		this.pjfs = pjfs;
	}
	public String getKsbm() {
		return ksbm;
	}
	public void setKsbm(String ksbm) {
		this.ksbm = ksbm;
	}
	public String getFktp() {
		return fktp;
	}
	public void setFktp(String fktp) {
		this.fktp = fktp;
	}
	public String getFknr() {
		return fknr;
	}
	public void setFknr(String fknr) {
		this.fknr = fknr;
	}
	public String getXbs() {
		return xbs;
	}
	public void setXbs(String xbs) {
		this.xbs = xbs;
	}
	public String getM_bah() {
		return m_bah;
	}
	public void setM_bah(String m_bah) {
		this.m_bah = m_bah;
	}
	public String getYsbm() {
		return ysbm;
	}
	public void setYsbm(String ysbm) {
		this.ysbm = ysbm;
	}
	public String getJzrq() {
		return jzrq;
	}
	public void setJzrq(String jzrq) {
		this.jzrq = jzrq;
	}
	public String getPjnr() {
		return pjnr;
	}
	public void setPjnr(String pjnr) {
		this.pjnr = pjnr;
	}
	public String getZd() {
		return zd;
	}
	public void setZd(String zd) {
		this.zd = zd;
	}
	public String getZs() {
		return zs;
	}
	public void setZs(String zs) {
		this.zs = zs;
	}
	public String getZd2() {
		return zd2;
	}
	public void setZd2(String zd2) {
		this.zd2 = zd2;
	}
	public String getJws() {
		return jws;
	}
	public void setJws(String jws) {
		this.jws = jws;
	}
	public String getHeadPicture() {
		return HeadPicture;
	}
	public void setHeadPicture(String headPicture) {
		HeadPicture = headPicture;
	}
	public String getDoctorId() {
		return DoctorId;
	}
	public void setDoctorId(String doctorId) {
		DoctorId = doctorId;
	}
	public String getDocId() {
		return DocId;
	}
	public void setDocId(String docId) {
		DocId = docId;
	}
	public String getDepartmentName() {
		return DepartmentName;
	}
	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}
	public String getDoctorName() {
		return DoctorName;
	}
	public void setDoctorName(String doctorName) {
		DoctorName = doctorName;
	}
	public String getDiseaseTypeName() {
		return DiseaseTypeName;
	}
	public void setDiseaseTypeName(String diseaseTypeName) {
		DiseaseTypeName = diseaseTypeName;
	}
	/**
	 * Lists every field except pj_fwtd and pj_zlxg, so log output does not show those two values.
	 */
	@Override
	public String toString() {
		return "MedicalRecordBean [xh=" + xh + ", fzrq=" + fzrq
				+ ", pjfs=" + pjfs + ", ksbm=" + ksbm + ", fktp=" + fktp
				+ ", fknr=" + fknr + ", xbs=" + xbs + ", m_bah=" + m_bah
				+ ", ysbm=" + ysbm + ", jzrq=" + jzrq + ", pjnr=" + pjnr
				+ ", zd=" + zd + ", zs=" + zs + ", zd2=" + zd2 + ", jws=" + jws
				+ ", HeadPicture=" + HeadPicture + ", DoctorId=" + DoctorId
				+ ", DocId=" + DocId + ", DepartmentName=" + DepartmentName
				+ ", DoctorName=" + DoctorName + ", DiseaseTypeName="
				+ DiseaseTypeName + "]";
	}
	
}
