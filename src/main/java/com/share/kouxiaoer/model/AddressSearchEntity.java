/*
 * Read-only envelope whose private fields, State, Msg and Data, are capitalised and exposed by
 * getters; getData returns null if no Data list was filled in.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

/** Reply of SysAddress.aspx act=getaddress: {"State":1,"Msg":"...","Data":[...]}. */
public class AddressSearchEntity {
	private int State;
	private String Msg;
	private ArrayList<AddressSearchBean> Data;

	public int getState() {
		return State;
	}

	public String getMsg() {
		return Msg;
	}

	public ArrayList<AddressSearchBean> getData() {
		return Data;
	}
}
