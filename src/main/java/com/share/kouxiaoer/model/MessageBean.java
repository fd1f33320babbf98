package com.share.kouxiaoer.model;

/**
 * One pushed message: its type, the pushed item's id, the related record's id, its state and
 * title.
 */
public class MessageBean {
	private String typeid;
	private String propelid;
	private String CorrelativeID;
	private String state;
	private String ptitle;

	public String getTypeid() {
		return typeid;
	}

	public String getPropelid() {
		return propelid;
	}

	public String getCorrelativeID() {
		return CorrelativeID;
	}

	public String getState() {
		return state;
	}

	public String getPtitle() {
		return ptitle;
	}

}
