package com.share.kouxiaoer.model;

/** POST /main reply of getTzglOrders; data holds TakecareOrdersEntity2 as a JSON string. */
public class TakecareOrdersEntity extends BaseCodeEntity {
	private String data;

	public String getData() {
		return data;
	}
}
