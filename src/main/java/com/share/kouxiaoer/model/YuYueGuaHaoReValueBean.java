package com.share.kouxiaoer.model;

/**
 * What the old booking call returns in its Msg (one object in brackets): the order made for the
 * registration, opened next to be paid.
 */
public class YuYueGuaHaoReValueBean {

	private String kxerOrderId;

	public String getKxerOrderId() {
		return kxerOrderId;
	}
}
