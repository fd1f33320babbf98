/*
 * Holds one line item of an order and is the element type of PhysicalOrderDetailBean's xmlist. All
 * ten fields are Strings, including the sl and je fields, so this class does no numeric check or
 * sum. Any arithmetic on them needs parsing by the caller, and a field never set stays null.
 */
package com.share.kouxiaoer.model;

public class PhysicalOrderXm {
	private String fybm;
	private String xmmc;
	/**
	 * sl and sl2 are set independently; nothing here keeps them in step.
	 */
	private String sl;
	private String sl2;
	private String zxsl; 
	private String tfsl;
	private String jfsl;
	private String sysl;
	private String je; 
	private String dj;


	public String getFybm() {
		return fybm;
	}

	public void setFybm(String fybm) {
		this.fybm = fybm;
	}

	public String getXmmc() {
		return xmmc;
	}

	public void setXmmc(String xmmc) {
		this.xmmc = xmmc;
	}

	public String getSl() {
		return sl;
	}

	public void setSl(String sl) {
		this.sl = sl;
	}

	public String getSl2() {
		return sl2;
	}

	public void setSl2(String sl2) {
		this.sl2 = sl2;
	}

	public String getZxsl() {
		return zxsl;
	}

	public void setZxsl(String zxsl) {
		this.zxsl = zxsl;
	}

	public String getTfsl() {
		return tfsl;
	}

	public void setTfsl(String tfsl) {
		this.tfsl = tfsl;
	}

	public String getJfsl() {
		return jfsl;
	}

	public void setJfsl(String jfsl) {
		this.jfsl = jfsl;
	}

	public String getSysl() {
		return sysl;
	}

	public void setSysl(String sysl) {
		this.sysl = sysl;
	}

	public String getJe() {
		return je;
	}

	public void setJe(String je) {
		this.je = je;
	}

	public String getDj() {
		return dj;
	}

	public void setDj(String dj) {
		this.dj = dj;
	}

}
