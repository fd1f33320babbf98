/*
 * Success is stored but has no getter, so callers can read only Msg and the signed string inside
 * Data.
 */
package com.share.kouxiaoer.model;

/**
 * Reply of PaymentHandler.ashx act=getsign: {"Success":true,"Msg":"...","Data":{"SignStr":"..."}}.
 */
public class OrderPayInfoEntity {
	private boolean Success;
	private String Msg;
	private OrderPayInfoBean Data;

	public String getMsg() {
		return Msg;
	}

	public OrderPayInfoBean getData() {
		return Data;
	}

}
