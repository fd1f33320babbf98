package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * Reply of the address search: {"state":1,"msg":"..","data":[addresses]}; state 1 is success.
 */
public class AddressSearchEntity {
	private int state;
	private String msg;
	private ArrayList<AddressSearchBean> data;

	public int getState() {
		return state;
	}

	public String getMsg() {
		return msg;
	}

	public ArrayList<AddressSearchBean> getData() {
		return data;
	}
}
