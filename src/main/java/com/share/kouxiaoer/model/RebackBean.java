/*
 * Carries one record of eleven String fields through plain getters and setters, with no
 * validation, defaults or derived values, so an unset field reads as null.
 */
package com.share.kouxiaoer.model;

public class RebackBean {

	/**
	 * id is a String, so any ordering or comparison done on it is textual rather than numeric.
	 */
	private String id;
	/**
	 * The underscore in m_bah carries into the accessor names getM_bah and setM_bah, so code that
	 * looks the property up by name must use that exact spelling.
	 */
	private String m_bah;
	private String xh;
	private String rq;
	private String fknr;
	private String clqk;
	private String fkzt;
	private String bz;
	private String clr;
	private String tp;
	private String clsj;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getM_bah() {
		return m_bah;
	}

	public void setM_bah(String m_bah) {
		this.m_bah = m_bah;
	}

	public String getXh() {
		return xh;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}

	public String getRq() {
		return rq;
	}

	public void setRq(String rq) {
		this.rq = rq;
	}

	public String getFknr() {
		return fknr;
	}

	public void setFknr(String fknr) {
		this.fknr = fknr;
	}

	public String getClqk() {
		return clqk;
	}

	public void setClqk(String clqk) {
		this.clqk = clqk;
	}

	public String getFkzt() {
		return fkzt;
	}

	public void setFkzt(String fkzt) {
		this.fkzt = fkzt;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getClr() {
		return clr;
	}

	public void setClr(String clr) {
		this.clr = clr;
	}

	public String getTp() {
		return tp;
	}

	public void setTp(String tp) {
		this.tp = tp;
	}

	public String getClsj() {
		return clsj;
	}

	public void setClsj(String clsj) {
		this.clsj = clsj;
	}
}
