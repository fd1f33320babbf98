package com.share.kouxiaoer.model;

/**
 * The reply of app.joinActivity: status 0 when the sign-up is saved.
 */
public class EnterBean {
	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
