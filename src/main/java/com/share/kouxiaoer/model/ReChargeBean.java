package com.share.kouxiaoer.model;

/** One recharge that Recharge.ashx made: the order to pay and its description. */
public class ReChargeBean {
	private String shareorderid;
	private String contents;

	public String getShareorderid() {
		return shareorderid;
	}

	public String getContents() {
		return contents;
	}
}
