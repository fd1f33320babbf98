package com.share.kouxiaoer.model;

import java.util.ArrayList;

/** Reply of Recharge.ashx act=add: {"data":[recharge]}. */
public class ReChargeEntity {
	private ArrayList<ReChargeBean> data;

	public ArrayList<ReChargeBean> getData() {
		return data;
	}
}
