/*
 * Holds one evaluation record as thirteen String fields, each with a getter and setter. It is not
 * Serializable, and values are kept as text with no parsing or checks.
 */
package com.share.kouxiaoer.model;

public class EvaluateBean {

	/**
	 * Declared apart from the other fields, which follow its accessors. Java lets methods refer to
	 * fields declared anywhere in the class, so this layout has no effect on behaviour.
	 */
	private String zs;

	/**
	 * @return the zs
	 */
	public String getZs() {
		return zs;
	}

	/**
	 * @param zs
	 *            the zs to set
	 */
	public void setZs(String zs) {
		this.zs = zs;
	}

	private String reply;
	private String ksbm;
	/**
	 * Names with underscores, such as m_bah and pj_zlxg, give accessors like getM_bah, so any code
	 * that maps property names to getters must keep the underscores.
	 */
	private String m_bah;
	private String pj_zlxg;
	private String pj_fwtd;
	private String pjnr;
	private String zd;
	private String jzrq;
	private String xh;
	private String ys_card_info_xm;
	/**
	 * ksbm and ysbm also appear in DoctorScoreBean, but no code here relates records of the two
	 * classes.
	 */
	private String ysbm;
	private String createtime;

	public String getPj_fwtd() {
		return pj_fwtd;
	}

	public void setPj_fwtd(String pj_fwtd) {
		this.pj_fwtd = pj_fwtd;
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

	public String getJzrq() {
		return jzrq;
	}

	public void setJzrq(String jzrq) {
		this.jzrq = jzrq;
	}

	public String getXh() {
		return xh;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}

	public String getKsbm() {
		return ksbm;
	}

	public void setKsbm(String ksbm) {
		this.ksbm = ksbm;
	}

	public String getYs_card_info_xm() {
		return ys_card_info_xm;
	}

	public void setYs_card_info_xm(String ys_card_info_xm) {
		this.ys_card_info_xm = ys_card_info_xm;
	}

	public String getYsbm() {
		return ysbm;
	}

	public void setYsbm(String ysbm) {
		this.ysbm = ysbm;
	}

	public String getPj_zlxg() {
		return pj_zlxg;
	}

	public void setPj_zlxg(String pj_zlxg) {
		this.pj_zlxg = pj_zlxg;
	}

	public String getM_bah() {
		return m_bah;
	}

	public void setM_bah(String m_bah) {
		this.m_bah = m_bah;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	/**
	 * @return the createtime
	 */
	public String getCreatetime() {
		return createtime;
	}

	/**
	 * @param createtime
	 *            the createtime to set
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

}
