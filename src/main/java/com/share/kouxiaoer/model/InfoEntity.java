package com.share.kouxiaoer.model;

/** Reply of MyOrder.ashx's actions (cancelorder, quitmoney): {"State":1,"Msg":"..."}; 1 is done. */
public class InfoEntity {
	private int State;
	private String Msg;

	public int getState() {
		return State;
	}

	public String getMsg() {
		return Msg;
	}
}
