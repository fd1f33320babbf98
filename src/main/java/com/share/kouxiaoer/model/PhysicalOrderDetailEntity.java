/*
 * Has getters only, and nothing here compares State with 1. Deciding success and reading Data are
 * therefore separate steps for the caller.
 */
package com.share.kouxiaoer.model;

/** Reply of MyOrder.ashx action=getorderinfo: {"State":1,"Msg":"...","Data":{"info":...,"xmlist":[...]}}. */
public class PhysicalOrderDetailEntity {
	private int State;
	private String Msg;
	private PhysicalOrderDetailBean Data;

	public int getState() {
		return State;
	}

	public String getMsg() {
		return Msg;
	}

	public PhysicalOrderDetailBean getData() {
		return Data;
	}
}
