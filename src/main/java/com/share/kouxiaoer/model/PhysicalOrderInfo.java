/*
 * Holds the header fields of one order as plain strings, each with a getter and setter and no
 * checks, so a field reads null until it is set. PhysicalOrderDetailBean holds one of these as its
 * info.
 */
package com.share.kouxiaoer.model;

public class PhysicalOrderInfo {
	private String xm;
	private String xb;
	private String nl;
	/**
	 * Stored as a String while PhysicalOrderDetailBean.getCfztStr takes an int, so this value must
	 * be parsed before it can be turned into a label.
	 */
	private String cfzt;
	private String zlfhj;
	private String cfrq;
	private String sfbs;
	private String securitycode;
	private String zllx;
	

	public String getXm() {
		return xm;
	}
	
	public void setXm(String xm) {
		this.xm = xm;
	}
	
	public String getXb() {
		return xb;
	}
	
	public void setXb(String xb) {
		this.xb = xb;
	}
	
	public String getNl() {
		return nl;
	}
	
	public void setNl(String nl) {
		this.nl = nl;
	}
	
	public String getCfzt() {
		return cfzt;
	}
	
	public void setCfzt(String cfzt) {
		this.cfzt = cfzt;
	}
	
	public String getZlfhj() {
		return zlfhj;
	}
	
	public void setZlfhj(String zlfhj) {
		this.zlfhj = zlfhj;
	}
	
	public String getCfrq() {
		return cfrq;
	}
	
	public void setCfrq(String cfrq) {
		this.cfrq = cfrq;
	}
	
	public String getSfbs() {
		return sfbs;
	}
	
	public void setSfbs(String sfbs) {
		this.sfbs = sfbs;
	}

	public String getSecuritycode() {
		return securitycode;
	}

	public void setSecuritycode(String securitycode) {
		this.securitycode = securitycode;
	}

	public String getZllx() {
		return zllx;
	}

	public void setZllx(String zllx) {
		this.zllx = zllx;
	}
	
}
