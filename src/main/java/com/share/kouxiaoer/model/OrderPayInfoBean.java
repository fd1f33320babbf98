package com.share.kouxiaoer.model;

/**
 * The signed order string that the Alipay client is started with.
 */
public class OrderPayInfoBean {
	private String SignStr;

	public String getSignStr() {
		return SignStr;
	}

}
