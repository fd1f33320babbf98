package com.share.kouxiaoer.model;

/**
 * The /main envelope of app.joinActivity: code, msg, and data the reply as a JSON string (EnterBean).
 */
public class EnterEntity {
	private int code;
	private String msg;
	private String data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getData() {
		return data;
	}
}
