package com.share.kouxiaoer.model;

/**
 * Outer reply of the old service calls: {"Success":true,"Msg":"..."}.
 */
public class BaseEntity {
	private boolean Success;
	private String Msg;

	public boolean getSuccess() {
		return Success;
	}

	public String getMsg() {
		return Msg;
	}

}
