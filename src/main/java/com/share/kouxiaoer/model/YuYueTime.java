package com.share.kouxiaoer.model;

/**
 * One bookable time of a doctor's visit day (the old time list): start and end (kssj, jssj,
 * "yyyy-MM-dd HH:mm:ss"), the visit date (jzrq), the numbers in all (sl) and still free (sysl).
 */
public class YuYueTime {

	private String id;
	private String kssj;
	private String jssj;
	private String jzrq;
	private String sl;
	private String sysl;

	public String getId() {
		return id;
	}

	public String getKssj() {
		return kssj;
	}

	public String getJssj() {
		return jssj;
	}

	public String getJzrq() {
		return jzrq;
	}

	public String getSl() {
		return sl;
	}

	public String getSysl() {
		return sysl;
	}
}
