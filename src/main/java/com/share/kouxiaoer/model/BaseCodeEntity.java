package com.share.kouxiaoer.model;

/** The envelope of a POST /main reply: code 0 is done, else msg tells why not. */
public class BaseCodeEntity {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
