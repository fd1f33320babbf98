/*
 * Holds one doctor's rating summary as thirteen String fields, most annotated with their meaning,
 * each with a getter and setter. Scores and counts are kept as text, so any arithmetic or ordering
 * on them must parse first; compared as strings, "10" sorts before "9".
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class DoctorScoreBean implements Serializable {

	/**
	 * Implements Serializable with version 1; DoctorScoreEntity, which holds lists of these, does
	 * not implement Serializable itself.
	 */
	private static final long serialVersionUID = 1L;

	private String pj1;// 服务态度
	private String pj2;// 专病效果
	private String pj1fs;// 服务得分
	private String pj2fs;// 专病效果得分
	private String fzys;// 有帮助的人数
	private String ksbm;// 科室编码
	private String ysbm;// 医生编码
	private String ysxm;// 医生姓名
	private String zlxg;// 服务总分数
	private String fwtd;// 服务
	private String zdbm;// 诊断编码
	/**
	 * This is the only field without a meaning comment. It shares its name with a field in
	 * DoctorInfoBean, though nothing here links the two.
	 */
	private String groupname;
	private String zybm;// 专业编码

	public String getZybm() {
		return zybm;
	}

	public void setZybm(String zybm) {
		this.zybm = zybm;
	}

	public String getFwtd() {
		return fwtd;
	}
 
	public void setFwtd(String fwtd) {
		this.fwtd = fwtd;
	}

	public String getFzys() {
		return fzys;
	}

	public void setFzys(String fzys) {
		this.fzys = fzys;
	}

	public String getPj1fs() {
		return pj1fs;
	}

	public void setPj1fs(String pj1fs) {
		this.pj1fs = pj1fs;
	}

	public String getPj2fs() {
		return pj2fs;
	}

	public void setPj2fs(String pj2fs) {
		this.pj2fs = pj2fs;
	}

	public String getZlxg() {
		return zlxg;
	}

	public void setZlxg(String zlxg) {
		this.zlxg = zlxg;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public String getYsxm() {
		return ysxm;
	}

	public void setYsxm(String ysxm) {
		this.ysxm = ysxm;
	}

	public String getZdbm() {
		return zdbm;
	}

	public void setZdbm(String zdbm) {
		this.zdbm = zdbm;
	}

	public String getKsbm() {
		return ksbm;
	}

	public void setKsbm(String ksbm) {
		this.ksbm = ksbm;
	}

	public String getPj1() {
		return pj1;
	}

	public void setPj1(String pj1) {
		this.pj1 = pj1;
	}

	public String getPj2() {
		return pj2;
	}

	public void setPj2(String pj2) {
		this.pj2 = pj2;
	}

	public String getYsbm() {
		return ysbm;
	}

	public void setYsbm(String ysbm) {
		this.ysbm = ysbm;
	}

}
