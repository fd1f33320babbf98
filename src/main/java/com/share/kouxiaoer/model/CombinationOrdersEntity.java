package com.share.kouxiaoer.model;

/** POST /main reply of erp.getOrders; data holds CombinationOrdersEntity2 as a JSON string. */
public class CombinationOrdersEntity extends BaseCodeEntity {
	private String data;

	public String getData() {
		return data;
	}
}
